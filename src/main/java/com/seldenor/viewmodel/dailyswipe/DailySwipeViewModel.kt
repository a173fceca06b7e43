/*
 * Loads the daily recommendation profiles and sends the member's actions on them (interest or
 * message, photo access grant, shortlist, viewed-profile record and a matches count request). Each
 * action becomes an asynchronous call queued through RetroConnectNew with this object as the
 * listener. Every request starts from the parameter map built by getDefaultParams and carries a
 * request type. onReceiveResult uses that type to parse the response into the matching LiveData
 * that callers observe. Only errors of the daily recommendations load are passed on, through
 * mErrorData. makeApiCall records the start time that onReceiveResult later uses for the
 * loading-time timing.
 */
package com.seldenor.viewmodel.dailyswipe

import com.seldenor.AppState
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.view.matches.MatchesApiUtil

import d.RequestManager

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Response

import s.DailyRecommendationsResponse
import s.EditResponse
import s.InterestResponse
import s.SearchCountResponse
import s.PhotoAccessResponse

import u.Prefs

/**
 * Implements NetRequestListenerNew so that calls it enqueues with `this` report their results back
 * to onReceiveResult and onReceiveError.
 */
class DailySwipeViewModel : ViewModel(), NetRequestListenerNew {

    /**
     * Exposed through getSwipeDataList and filled only by parsed DAILY_YETTOVIEW responses.
     */
    private var mSwipeDataList: MutableLiveData<DailyRecommendationsResponse> = MutableLiveData()
    /**
     * Receives parsed responses of both request types 17 and 30, so an observer cannot tell which
     * branch of interestApiCall produced a value.
     */
    var mInterestSuccessRes: MutableLiveData<InterestResponse> = MutableLiveData()
    var mGrantPhotoAcceptData: MutableLiveData<PhotoAccessResponse> = MutableLiveData()
    var mShortListData:MutableLiveData<EditResponse> = MutableLiveData()

    private var mRetrofitApiCall: ApiInterface? = null
    /**
     * Assigned once in init and used only by viewProfileInsert when the NodeCallFromApi pref is 1.
     */
    private val RetroApiCall_ForNode:ApiInterface?
    var mErrorData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Filled by responses tagged 1403, the type that callMatchesApi requests.
     */
    var mMatchesListData: MutableLiveData<SearchCountResponse> = MutableLiveData()
    private var mLanguage:String = ""
    /**
     * Holds a System.currentTimeMillis() value set by makeApiCall; if it is set at 1000 and the
     * result arrives at 3500, a timing of 2500 is sent.
     */
    private var mLoadTimeSec:Long =0
    init {
        // The ?. leaves this null when retrofit() gives null, and every request method then builds
        // no call and enqueues nothing.
        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
        RetroApiCall_ForNode = RequestManager.getInstance().nodeRetrofit().create(ApiInterface::class.java)
        mLanguage = Constants.getcurrentlocaleofdevice(0)
    }

    fun getSwipeDataList(): MutableLiveData<DailyRecommendationsResponse> {
        return mSwipeDataList
    }

    /**
     * A fresh map is built on each call, so keys that one request adds never reach another. Values
     * are read from AppState and the "RememberPassword" Prefs at call time; TIMECREATED falls back
     * to "0" and the token to an empty string.
     */
    private fun getDefaultParams(): ArrayMap<String, String> {
        val mParams = ArrayMap<String, String>()
        mParams.put("ID", AppState.getInstance().memberMatriID)
        mParams.put("APPTYPE", Constants.APPTYPE.toString())
        mParams.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
        mParams.put("OUTPUTTYPE", "2")
        mParams.put("APPVERSION", Constants.APPVERSION)
        mParams.put("LOGINGEN", AppState.getInstance().memberGender)
        mParams.put("TOKENID", Prefs("RememberPassword").get("User_Token", "") as String)
        mParams.put("ENCID", v.UrlParams.urlEncode(Prefs("RememberPassword").get("UserMatriId", "") as String))
        mParams.put("TIMECREATED", Prefs("RememberPassword").get("TIMECREATED", "0") as String)
        return mParams
    }

    /**
     * Updates the stored daily swipe counter, then sends one of two requests chosen by the
     * member's gender. For "F" it calls appeisend2 tagged 17 with the stored counter as
     * DAILY6COUNT. For every other gender it calls sendmsg tagged 30 with operatorValue as
     * DAILY6COUNT.
     */
    fun interestApiCall(matriId: String, name: String, operatorValue: Int) {
        // Dates are compared as dd/MM/yyyy strings, so the counter restarts when the formatted
        // calendar day changes. For example, a stored count of 4 with today's date becomes 5,
        // while a different stored date gives 1.
        val formatter = SimpleDateFormat("dd/MM/yyyy")
        val dateNow = Date()
        val previousDate = Prefs("RememberPassword").get("DAILYSWIPEDDATE", "")
        var count: Int = Prefs("RememberPassword").get("DAILYSWIPEPOSITION", 0) as Int
        var call: Call<InterestResponse>? = null
        // Store today's date on the first swipe of a new day and start the swipe counter again at 1;
        // later swipes of the day bump it
        if (formatter.format(dateNow) != previousDate) {
            Prefs("RememberPassword").put("DAILYSWIPEDDATE", formatter.format(dateNow))
            count = 1
            Prefs("RememberPassword").put("DAILYSWIPEPOSITION", count)
        } else {
            count++
            Prefs("RememberPassword").put("DAILYSWIPEPOSITION", count)
        }
        if (AppState.getInstance().memberGender == "F") {
            var mParams = getDefaultParams()
            mParams.put("DAILY6", "1")
            mParams.put("EISENDFROM", "1")
            // Reads back the value stored just above, so it equals count.
            mParams.put("DAILY6COUNT", Prefs("RememberPassword").get("DAILYSWIPEPOSITION", 0).toString())
            mParams.put("RATEPOPUPDATE", Prefs("RememberPassword").get("RATINGDATE", "") as String)
            mParams.put("RATING", Prefs("RememberPassword").get("RATING", "").toString())
            mParams.put("USERTIMEDET", System.currentTimeMillis().toString())
            mParams.put("EIOPTID", "1")
            mParams.put("BLOCKFLAG", "1")
            mParams.put("RECEIVERID", matriId)
            mParams.put("IGNOREFLAG", "1")
            mParams.put("ACTION", "1")
            mParams.put("LASTLOGIN", AppState.getInstance().lastLogin)
            mParams.put("INSTLDATE", AppState.getInstance().installedDate)
            mParams.get(mLanguage)
            if(mRetrofitApiCall != null){
                // Passes the bare member ID as the first argument, whereas the photo, shortlist
                // and view requests pass ID~APPVERSIONCODE.
                call = mRetrofitApiCall?.appeisend2(AppState.getInstance().memberMatriID, mParams)
            }
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, 17)
            }
        } else {
            var mParams = getDefaultParams()
            // Only members whose memberType is "P" get a message body set here, taken from the
            // saved draft or else from the fixed default text. For any other type, MESSAGE carries
            // whatever t.InterestMessage.text already held.
            if (AppState.getInstance().memberType!!.contentEquals("P")) {
                // Reads the draft from the default Prefs(), not the "RememberPassword" one used
                // elsewhere.
                val message = Prefs().get("MAIL_DRAFT", "") as String
                if (!message.equals("")) {
                    t.InterestMessage.text = message
                } else {
                    t.InterestMessage.text = "Hi, I am interested in your profile. Would you like to communicate further?"
                }
            }
            mParams.put("ACTION", "11")
            mParams.put("DAILY6", "1")
            mParams.put("DAILY6COUNT", operatorValue.toString())
            mParams.put("RATEPOPUPDATE", Prefs("RememberPassword").get("RATINGDATE", "") as String)
            mParams.put("RATING", Prefs("RememberPassword").get("RATING", "").toString())
            mParams.put("RECEIVERID", matriId)
            // Read after the "P" block, so for "P" members it is the draft or the default text
            // just set.
            mParams.put("MESSAGE", t.InterestMessage.text)
            mParams.put("LASTLOGIN", AppState.getInstance().lastLogin)
            mParams.put("INSTLDATE", AppState.getInstance().installedDate)
            if (mRetrofitApiCall != null) {
                call = mRetrofitApiCall!!.sendmsg(AppState.getInstance().memberMatriID, mParams)
            }
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, 30)
            }
        }
    }

    /**
     * Requests the daily recommendations; the result or error comes back tagged DAILY_YETTOVIEW.
     */
    fun makeApiCall(): Unit {
        var mParams = getDefaultParams()
        // The same timestamp is kept for the timing in onReceiveResult and sent as USERTIMEDET.
        mLoadTimeSec = System.currentTimeMillis()
        mParams.put("DAILY6", "1")
        mParams.put("USERTIMEDET", mLoadTimeSec.toString())
        mParams.put("MEMBERID", AppState.getInstance().memberMatriID)
        mParams.get(mLanguage)
        var call: Call<DailyRecommendationsResponse>? = null
        if(mRetrofitApiCall != null){
            call = mRetrofitApiCall?.yetTobeViewed(AppState.getInstance().memberMatriID, mParams)
        }
        if(call != null){
            RetroConnectNew.INSTANCE.addToEnqueue(call!!, this, RequestTypeNew.DAILY_YETTOVIEW)
        }
    }

    /**
     * Errors of every other request type are dropped. Observers of mErrorData receive the request
     * type, which here is always DAILY_YETTOVIEW.
     */
    override fun onReceiveError(requestType: Int, error: String, apiurl: String) {
        if(requestType == RequestTypeNew.DAILY_YETTOVIEW){
            mErrorData.setValue(requestType)
        }
    }

    /**
     * Routes each response by its request type to the LiveData of the call that made it; types
     * that match no branch are ignored.
     */
    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        if(requestType == RequestTypeNew.DAILY_YETTOVIEW){
            // Measures from the latest makeApiCall, so overlapping loads share one start time.
            AnalyticsManager.sendTiming("Loading Time", System.currentTimeMillis()-mLoadTimeSec, "Time taken for Daily Recommendations")
            RetroConnectNew.INSTANCE.onParseResult(response,mSwipeDataList,DailyRecommendationsResponse::class.java)
        }else if (requestType == 17 || requestType == 30) {
            RetroConnectNew.INSTANCE.onParseResult(response, mInterestSuccessRes, InterestResponse::class.java)
        }else if(requestType == RequestTypeNew.GRANT_PHOTO_ACCESS){
            RetroConnectNew.INSTANCE.onParseResult(response,mGrantPhotoAcceptData,PhotoAccessResponse::class.java)
        } else if(requestType == RequestTypeNew.DAILY6_NO) {
            // Result of the viewed-profile insert is ignored.
        }else if(requestType ==  RequestTypeNew.SHORTLIST_PROFILE){
            RetroConnectNew.INSTANCE.onParseResult(response,mShortListData,EditResponse::class.java)
        }else if(requestType == 1403) {
            RetroConnectNew.INSTANCE.onParseResult(response,mMatchesListData,SearchCountResponse::class.java)
        }
    }

    /**
     * Registers this as the callback, so the matches result reaches onReceiveResult under type
     * 1403 and lands in mMatchesListData.
     */
    fun callMatchesApi() : Unit {
        var matchesApiUtil = MatchesApiUtil()
        matchesApiUtil.setMatchesApiUtilCallback(this)
        matchesApiUtil.callMatchesAPI(1403, 0, 8, ArrayMap(), "")
    }

    fun getError(): MutableLiveData<Int> {
        return mErrorData
    }

    fun photoAllowApi(viewId: String) {
        var mParams = getDefaultParams()
        mParams.put("PhotoAccess","1")
        mParams.put("matriId",AppState.getInstance().memberMatriID)
        mParams.put("viewid",viewId)
        mParams.put("mode","1")
        mParams.put("map",Constants.APPTYPE.toString())
        var call: Call<PhotoAccessResponse>? = null
        if (mRetrofitApiCall != null) {
            // The path argument is "ID~APPVERSIONCODE", built from the member ID at call time.
            call = mRetrofitApiCall!!.grantPhotoAccess("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",mParams)
        }
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.GRANT_PHOTO_ACCESS)
        }


    }

    /**
     * Shortlists matriID with empty COMMENTS; the parsed EditResponse goes to mShortListData.
     */
    fun profileShortList(matriID : String){

        var mParams = getDefaultParams()
        mParams.put("SHLSTID", matriID)
        mParams.put("USERTIMEDET", System.currentTimeMillis().toString())
        mParams.put("COMMENTS", "")
        mParams.put("DAILY6","1")
        var call: Call<EditResponse>? = null
        if (mRetrofitApiCall != null) {
            call = mRetrofitApiCall!!.shortlistProfile("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",mParams)
        }
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SHORTLIST_PROFILE)
        }

    }

    /**
     * Kept in memory for the life of this ViewModel. An ID is added before its request is sent, so
     * a view whose request fails is never sent again for that ID.
     */
    private var mViewedIDsList : ArrayList<String> = ArrayList()

    fun viewProfileInsert(matriId:String) {

        if(!mViewedIDsList.contains(matriId)) {
            mViewedIDsList.add(matriId)
            var mPramas = getDefaultParams()
            mPramas.put("VIEWEDID",matriId)
            mPramas.put("DAILY6","1")

            var call: Call<EditResponse>? = null

            // NodeCallFromApi is read from the default Prefs(). A value of 1 sends through the
            // node interface; any other value, including the default 0, uses appviewprofile.
            if (Prefs().get("NodeCallFromApi", 0) as Int == 1) {
                if (RetroApiCall_ForNode != null) {
                    call = RetroApiCall_ForNode!!.appviewedprofileinsertNode("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}", mPramas)
                }
                if (call != null) {
                    RetroConnectNew.INSTANCE.addToEnqueue(call!!, this, RequestTypeNew.DAILY6_NO)
                }
            } else {
                // ACTION is added only on this path; the node request carries no ACTION key.
                mPramas.put("ACTION", "3")
                if (mRetrofitApiCall != null) {
                    call = mRetrofitApiCall!!.appviewprofile("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}", mPramas)
                }
                if (call != null) {
                    // Both paths use DAILY6_NO, whose result onReceiveResult does not parse.
                    RetroConnectNew.INSTANCE.addToEnqueue(call!!, this, RequestTypeNew.DAILY6_NO)
                }
            }
        }
    }
}
