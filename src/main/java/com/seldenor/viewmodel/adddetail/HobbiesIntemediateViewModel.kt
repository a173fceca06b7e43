/*
 * Gathers the selected hobbies from nine sections and sends them in one update request, reporting
 * back through java.util.Observable. Click views and successful responses (wrapped in
 * CommonResult) go to observers, while errors go only to the optional OnReceiveErrorUpdate
 * callback. setParams and updateHobbies share array_pos, so updateHobbies resets it before the
 * nine setParams calls.
 */
package com.seldenor.viewmodel.adddetail

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.ui.addhobbies.HobbiesModel
import com.seldenor.view.AddDetail.HobbiesIntermediateActivity

import java.util.ArrayList
import java.util.Observable

import retrofit2.Call
import retrofit2.Response

import s.EditResponse

import v.UrlParams

class HobbiesIntemediateViewModel(activity: Activity): Observable(), LifecycleObserver, NetRequestListenerNew{

    /**
     * Becomes true once any section yields at least one selected id; nothing in this class sets it
     * back to false.
     */
    var is_hobbies_added = false
    /**
     * Index of the section the next setParams call reads; each call advances it by one.
     */
    var array_pos = 0
    var RetrofitApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    val mListener: NetRequestListenerNew = this

    /**
     * When null, request errors are passed to no one.
     */
    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null

    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    interface OnReceiveErrorUpdate{
        fun updateOnreceiveError(retroRequestId: Int, errorMsg: String, appfunction: String)
    }

    override fun onReceiveError(retroRequestId : Int, Error : String, apiurl: String) {
        onReceiveErrorUpdate?.updateOnreceiveError(retroRequestId, Error, apiurl)
    }

    override fun onReceiveResult(retroRequestId : Int, response : Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(retroRequestId, response, apiurl, 1, ""))
    }

    fun updateHobbies(hobbiesArray: ArrayList<HobbiesIntermediateActivity.HobbiesIntermediateModel>){
        // Reset so that the nine setParams calls below, evaluated left to right, read sections 0
        // to 8 in order; hobbiesArray therefore needs at least nine entries, or list[array_pos]
        // throws IndexOutOfBoundsException.
        array_pos = 0
        var call: Call<EditResponse>? = null
        RetrofitApiCall?.let {

            val API_URL = UrlParams().add("requestupdate", arrayOf(
                    "5",
                    setParams(hobbiesArray), setParams(hobbiesArray), setParams(hobbiesArray),
                    setParams(hobbiesArray), setParams(hobbiesArray), setParams(hobbiesArray), setParams(hobbiesArray),
                    setParams(hobbiesArray), setParams(hobbiesArray),
                    "hobbiesdetupdate", Integer.toString(8))
            )


            call = it.editrequestcall(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, API_URL)

        }
        // call stays null when the Retrofit service could not be created, and then no request is
        // sent.
        if(call!=null){

            RetroConnectNew.INSTANCE.addToEnqueue(call, mListener, RequestTypeNew.REQUEST_UPDATE)
        }
    }

    // Joins the selected hobby ids of the current section with "~" and moves on to the next section
    private fun setParams(list: ArrayList<HobbiesIntermediateActivity.HobbiesIntermediateModel>): String {
        val constants = StringBuilder()
        var once = false
        // Each entry is cast to HobbiesModel; for example, selected ids 3 and 7 give "3~7".
        for(j in list[array_pos].hobbiesViewList.indices){
            if((list[array_pos].hobbiesViewList[j] as HobbiesModel).isSelected){
                if(once)                constants.append("~")
                constants.append((list[array_pos].hobbiesViewList[j] as HobbiesModel).hobbiesId)
                once = true
            }
        }
        // Advanced even when nothing is selected, so an empty section still uses up its slot and
        // returns "".
        array_pos+=1

        if(constants.toString().isNotEmpty()){
            is_hobbies_added = true
            return constants.toString()
        }

        return ""
    }
}
