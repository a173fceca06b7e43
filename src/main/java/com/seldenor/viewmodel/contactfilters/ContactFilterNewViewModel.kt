/*
 * Loads and saves the member's contact filter and requests caste, subcaste/gothra and city lists,
 * all through RetroConnectNew with this object as the listener. Successful responses are wrapped
 * in CommonResult and passed to java.util.Observable observers, and click views go to observers
 * too; errors go only to the optional OnReceiveErrorUpdate callback. The helper methods write
 * shared static fields of FetchParams, and loadCityFromWebService fills them before it schedules
 * its delayed request.
 */
package com.seldenor.viewmodel.contactfilters

import android.os.Handler
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface

import java.util.ArrayList
import java.util.Observable

import retrofit2.Call
import retrofit2.Response

import s.CasteResponse

import t.FetchParams

class ContactFilterNewViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    /**
     * Null when RetroConnectNew has no Retrofit instance; every request method then builds no call
     * and sends nothing.
     */
    private var retrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null

    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(retroRequestId: Int, errorMsg: String, appfunction: String)
    }

    /**
     * Runs only once this object is added as a lifecycle observer and ON_CREATE is reached;
     * without a network, nothing is requested.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        if (ConstantsNew.isNetworkAvailable()) {

            val API_URL = UrlparserNew().getAPIParam(RequestTypeNew.SELECTCONTACTFILTER, arrayOf(""))

            var call = retrofitApiCall?.selectcontactfilterinfo(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, API_URL)

            if (call != null) {

                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SELECTCONTACTFILTER)
            }
        }
    }

    override fun onReceiveError(retroRequestId: Int, Error: String, apiurl: String) {
        onReceiveErrorUpdate?.updateOnreceiveError(retroRequestId, Error, apiurl)
    }

    override fun onReceiveResult(retroRequestId: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(retroRequestId, response, apiurl, 1, ""))
    }

    fun updateFilter(selectedoption: String, selectedEducationsList: ArrayList<Int>, subcaste: String) {
        try {
            if (ConstantsNew.isNetworkAvailable()) {

                var constants = StringBuilder()

                // Every id is followed by "~", including the last: [2, 5] gives "2~5~", and an
                // empty list gives "".
                for (educationId in selectedEducationsList) {
                    constants.append(educationId)
                    constants.append("~")
                }

                val API_URL = UrlparserNew().getAPIParam(RequestTypeNew.UPDATECONTACTFILTER, arrayOf(selectedoption, constants.toString(), subcaste))

                var call: Call<*>? = null
                retrofitApiCall?.let {

                    call = it.updatecontactfilterinfo(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, API_URL)
                }

                if (call != null) {

                    RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.UPDATECONTACTFILTER)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun constructUrlForFetchCity() {
        FetchParams.countryParam =  "98"
        FetchParams.stateParam = ""
        // Joins FetchParams.stateIds with "~" and no trailing separator into FetchParams.stateParam, and
        // overwrites any previous value.
        for (i in FetchParams.stateIds.indices) {
            FetchParams.stateParam = FetchParams.stateParam + FetchParams.stateIds[i]
            if (i < FetchParams.stateIds.size - 1) {
                FetchParams.stateParam = FetchParams.stateParam + "~"
            }
        }
    }

    fun callSubcasteGothraWebService() {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed({
            // The network check runs when the delayed block executes, 500 ms after the call, not
            // when the method is called.
            if (ConstantsNew.isNetworkAvailable()) {
                val apiUrl = UrlparserNew().getAPIParam(RequestTypeNew.SUBCASTE_GOTHRA_LOAD, arrayOf("1"))
                val call = retrofitApiCall?.getCityEducationAPI(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiUrl)

                if (call != null) {
                    RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SUBCASTE_GOTHRA_LOAD)
                }

            }
        }, 500)
    } // CallSubcasteGothraWebService

    fun constructUrlForFetchSubcasteAndGothra(castID: Int, MOTHERTONGUE: ArrayList<Int>, CASTEHAVINGSUBCASTE: ArrayList<Int>) {
        // castID is stored as the religion parameter, and casteParam is built from
        // CASTEHAVINGSUBCASTE.
        FetchParams.religionParam =   castID.toString()
        FetchParams.casteParam = ""
        FetchParams.motherTongueParam = ""
        // Both lists are joined with "~" and no trailing separator: [1, 4, 6] gives "1~4~6", and
        // an empty list leaves the field as "".
        for (i in 0 until MOTHERTONGUE.size) {
            FetchParams.motherTongueParam = FetchParams.motherTongueParam + MOTHERTONGUE[i]
            if (i < MOTHERTONGUE.size - 1) {
                FetchParams.motherTongueParam = FetchParams.motherTongueParam + "~"
            }
        }
        for (i in CASTEHAVINGSUBCASTE.indices) {
            FetchParams.casteParam = FetchParams.casteParam + CASTEHAVINGSUBCASTE[i]
            if (i < CASTEHAVINGSUBCASTE.size - 1) {
                FetchParams.casteParam = FetchParams.casteParam + "~"
            }
        }
    }

    fun getCasteList() {

        val mtongId: IntArray
        var religionId: Int
        // Mother Tongue
        if (FetchParams.motherTongueIds != null && FetchParams.motherTongueIds!!.size != 0) {

            mtongId = IntArray(FetchParams.motherTongueIds!!.size)

            for (i in FetchParams.motherTongueIds!!.indices) {

                mtongId[i] = FetchParams.motherTongueIds!![i]
            }
        } else {

            mtongId = IntArray(AppState.getInstance().Member_PP_MotherTongue
                    .size)

            for (i in AppState.getInstance().Member_PP_MotherTongue
                    .indices) {
                mtongId[i] = AppState.getInstance().Member_PP_MotherTongue[i] as Int
            }
        }

        // Religion
        if (FetchParams.religionIds != null && FetchParams.religionIds!!.size != 0) {
            religionId = FetchParams.religionIds!![0]
        } else {
            religionId = AppState.getInstance().Member_PP_Religion
        }
        // A religion id of 0 is replaced by 9 before the request.
        if (religionId == 0)
            religionId = 9

        // CASTE LOAD webservice
        var motherTongueIds = ""

        // Joined without a trailing "~": ids [4, 11] give "4~11", and no ids give "".
        for (i in mtongId.indices)
            motherTongueIds = motherTongueIds + mtongId[i].toString() + if (i != mtongId.size - 1) "~" else ""

        val motherTongueValue = "" + AppState.getInstance().MotherTongueValue

        var call: Call<CasteResponse>? = null

        retrofitApiCall?.let {

            val API_URL = v.UrlParams().add("GetCasteCluster", arrayOf(religionId.toString(), motherTongueIds, motherTongueValue))
            call = it.getCasteCluster(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(API_URL))
        }

        // The listener receives the literal 1615 as the request id rather than a RequestTypeNew
        // constant, and this request has no network check.
        if (call != null) RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1615)
    }

    fun loadCityFromWebService() {
        // FetchParams.stateParam and FetchParams.countryParam are set immediately, before the delayed
        // request is built 500 ms later.
        // Unlike the other calls, this request is not guarded by a network check.
        constructUrlForFetchCity()
        // Like callSubcasteGothraWebService, this needs a calling thread with a Looper.
        val handler = Handler()
        handler.postDelayed({
            val apiUrl = UrlparserNew().getAPIParam(RequestTypeNew.CITY_LOAD, arrayOf(""))
            val call = retrofitApiCall?.getregisterfieldsdet(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiUrl)

            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.CITY_LOAD)
            }

        }, 500)
    }

}
