package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.home.IntermediateDisplay;
import com.seldenor.photo.AddPhotoAfterRegistration;
import com.seldenor.settings.AdvancedSettings;

import g.k.g_2;
import g.m.a.k_2;

import java.io.IOException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import s.ma;
import s.w;
import s.wa;

public class WebAppsFragment extends k_2/*fragment*/ implements d.b_2/*callbackview*/ {

    public FragmentWebAppsBinding mBinding;

    public static WebView WebAppsWebView;
    public String QueryString = "";
    public String PCSEventName_IO = "";
    public int mUpdateValuePos;
    public d.b_2 mListener = this;
    public BmApiInterface RetroApiCall = (BmApiInterface) j.a.b.a.a_2.a(BmApiInterface.class);
    public WebAppsFragmentCallback mActivityCallback;
    public boolean isLocationPermissionNeed = false;
    public static ProgressDialog dialog;
    public boolean pageRendered = false;
    public int user_temp_photo;
    public int PaymentGoBack, LOADED_PAGE_FINISH = 0;

    public static String UPIFailureReason = "";


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is reported to inappEvent as "2", and anything else, including cancel, as "1".
        if (requestCode == 1510) {
            if (resultCode == Activity.RESULT_OK) {
                inappEvent("2");
            } else {
                inappEvent("1");
            }
        } else if (requestCode == 125) {
            if (resultCode == Activity.RESULT_OK) {
                isLocationPermissionNeed = true;
                checkLocationSettings();
            } else {
                isLocationPermissionNeed = false;
                // A location of zero means none was found. Both page handlers get it so neither
                // waits for a position.
                mBinding.wvWebApps.loadUrl("javascript:PayBranchLocation(0,0)"); //0 for current location not found
                mBinding.wvWebApps.loadUrl("javascript:nearyouPermission(0.0,0.0)");
            }

        }else if (requestCode == 111) {
            if(data != null && data.getExtras() != null){
                if(data.getExtras().getString("QueryString","").contains("annualincome")){
                    new u.a_2("RememberPassword").a("Annual_income", Long.valueOf(1L), new int[0]);
                }
            }
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = g_2.a(inflater, R.layout.fragment_web_apps, container, false);
        Constants.transparentStatusbar(getActivity());
        return mBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        mCalled = true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // When PaymentGoBack is 1, Back moves through the WebView history. Otherwise the page
            // decides through JavaScript, and the handler name depends on whether
            // LOADED_PAGE_FINISH is 1.
            if (PaymentGoBack == 1) {
                mBinding.wvWebApps.goBack();
            } else {
                if (LOADED_PAGE_FINISH == 1) {
                    mBinding.wvWebApps.loadUrl("javascript:Php_BackEventHandler()");
                } else {
                    mBinding.wvWebApps.loadUrl("javascript:appBackEventHandler()");
                }
            }
            // Returning true stops the host from handling Back itself.
            return true;//Consumed
        } else
            return false; //Not consumed
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 125:
                // An empty grantResults means the request was interrupted, and it counts as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // location permission granted
                    isLocationPermissionNeed = true;
                    checkLocationSettings();
                } else {
                    // location permission denied
                    isLocationPermissionNeed = false;
                    mBinding.wvWebApps.loadUrl("javascript:nearyouPermission(0.0, 0.0)"); //0 for current location not found
                    mBinding.wvWebApps.loadUrl("javascript:PayBranchLocation(0,0)"); //0 for current location not found
                }
                Constants.permissionsList.clear();
                break;
            case 129:
                boolean isPermissionDenied = false;
                // grantResults is indexed by the permission positions, and one denial is enough to
                // stop the check.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isPermissionDenied = true;
                        break;
                    }
                }

                // Empty arrays also lead to the promo screen. The activity is finished on both
                // paths.
                if (grantResults.length == 0 || permissions.length == 0 || (isPermissionDenied == true)) {
                    IntermediateDisplay.navigateIntermediatePromo(2, getActivity(), null, null);
                } else {
                    Intent iEvidence = new Intent(getActivity(), AddPhotoAfterRegistration.class);
                    startActivity(iEvidence);
                }
                Constants.permissionsList.clear();
                mActivityCallback.finishActivity();
                break;
            case 131:
                boolean voicePermDenied = false;
                // There is no break here, so every result is checked. The permission list is
                // cleared only when all are granted.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        voicePermDenied = true;
                    }
                }
                if (voicePermDenied == true) {
                    Constants.showPermissionpathpopup(getActivity(),"VOICE");
                } else {
                    moveVoiceCallActivity();
                    Constants.permissionsList.clear();
                }
                break;
            case 132:
                boolean videoPermDenied = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        videoPermDenied = true;
                    }
                }
                if (videoPermDenied == true) {
                    Constants.showPermissionpathpopup(getActivity(),"VIDEO");
                } else {
                    // Video grants lead to the same moveVoiceCallActivity as voice.
                    moveVoiceCallActivity();
                    Constants.permissionsList.clear();
                }
                break;
        }
    }


    class RenderTask extends AsyncTask<String, String, String> {
        public RenderTask() {}

        @Override
        public String doInBackground(String... params) {
            // The value just passes through. The work is done in onPostExecute on the UI thread.
            return params[0];
        }

        @Override
        public void onPostExecute(String resultString) {
            // This hides the loading template and dismisses the shared static dialog if it is
            // still showing.
            mBinding.template.webTemplate.setVisibility(View.GONE);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onReceiveError(int requestId, String errorMsg) { //Error Response
        if (requestId == 1383) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // The payment form is cleared on error as well as on success, so the page
                    // never stays in a pending state.
                    mBinding.wvWebApps.loadUrl("javascript:ClearPayment()");
                }
            });
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response mApiResponse, String errorMsg) {
        switch (requestId) {
            case 1190: {
                w mEditRes = null;
                try {
                    mEditRes = d.i_2.d().a(mApiResponse, w.class);
                    if (mEditRes.RESPONSECODE == 1 && mEditRes.ERRCODE == 0) {

                        String mRequestType = "";
                        // The type follows which kind of record updateField last built: 108 for
                        // college, 119 for organisation.
                        if (QueryString.contains("college")) {
                            mRequestType = "108";
                        } else {
                            mRequestType = "119";
                        }

                        Intent mBulkAccept = new Intent(getActivity(), BulkAcceptActivity.class);
                        mBulkAccept.putExtra("reqType", "other");
                        mBulkAccept.putExtra("reqDetail", mRequestType);
                        mBulkAccept.putExtra("FromSource", "MailBox");
                        mBulkAccept.putExtra("FullFillMent", ConstantsNew.Companion.getREQMATRIID());
                        // Request code 111 brings the result back to onActivityResult, which
                        // checks the returned QueryString for "annualincome".
                        startActivityForResult(mBulkAccept, 111);

                        try {
							// tell the web app that the college/work record has been updated
							JSONObject payloadData = new JSONObject();
							// PCSEventName_IO was set by the latest updateField, e.g.
							// {"event_name":"add_institution","value":"1"}.
							payloadData.put("event_name", PCSEventName_IO);
							payloadData.put("value", "1");
							mBinding.wvWebApps.loadUrl("javascript:appCallbackFunc(" + payloadData.toString() + ")");
						} catch (JSONException e) {
							e.printStackTrace();
						}

                        Toast.makeText(getActivity(), Constants.fromAppHtml(mEditRes.SUCCESSCONTENT), Toast.LENGTH_LONG).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1259:{
                try {
                    if (mApiResponse != null)
                        subscribeMemberShip(d.i_2.d().a(mApiResponse, ma.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1383:{
                try {
                    wa mResponseWrapper = d.i_2.d().a(mApiResponse, wa.class);
                    // API callbacks may arrive off the main thread, and WebView calls must run on
                    // the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mBinding.wvWebApps.loadUrl("javascript:ClearPayment()");
                        }
                    });
                    if (mResponseWrapper != null && mResponseWrapper.RESPONSECODE == 1 && mResponseWrapper.ERRCODE == 0) {
                        startUPIPayment(mResponseWrapper);
                    } else {
                        // This branch also runs when mResponseWrapper is null.
                        Toast.makeText(getActivity(), mResponseWrapper.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class WebAppEvents {
        public WebAppEvents() {}
    }

    public void setWebAppsFragmentCallback(WebAppsFragmentCallback callBack) {
        mActivityCallback = callBack;
    }

    public interface WebAppsFragmentCallback {
        void finishActivity();
        void changeBottomView();
    }

    static class EventRender extends AsyncTask<String, String, String> {
        public EventRender() {}

        @Override
        public String doInBackground(String... params) {
            return params[0];
        }

        @Override
        public void onPostExecute(String resultString) {
            // resultString is spliced into the script unquoted, so it must already be a valid
            // JavaScript literal or JSON object. This uses the static WebAppsWebView, which must
            // be set before the task runs.
            WebAppsFragment.WebAppsWebView.loadUrl("javascript:WebAppsInfoLoad(" + resultString.toString() + ")");
        }

        @Override
        public void onPreExecute() {}

        @Override
        public void onProgressUpdate(String... values) {}
    }

    static class AppUpdateEventRender extends AsyncTask<String, String, String> {
        public AppUpdateEventRender() {}

        @Override
        public String doInBackground(String... params) {
            return params[0];
        }

        @Override
        public void onPostExecute(String resultString) {
            // resultString is spliced into the script unquoted, so callers must pass a number or
            // JSON that is valid JavaScript.
            WebAppsFragment.WebAppsWebView.loadUrl("javascript:InappUpdateProgress(" + resultString + ")");
        }

        @Override
        public void onPreExecute() {}

        @Override
        public void onProgressUpdate(String... values) {}
    }

    @Override
    public void onResume() {
        mCalled = true;
        // PCS and trust badge data are sent only after the page has rendered at least once, so the
        // page is ready for them.
        if (pageRendered) {
            sendPCSData();
            sendTrustbadgeData();
        }


        if(AdvancedSettings.isConfimEIChanged){
            try{
                int confirmeiValue = (Integer)new u.a_2().a("confirm_EI_falg", 0);
                JSONObject obj = new JSONObject();
                obj.put("confirmEiFlag" , confirmeiValue);
                mBinding.wvWebApps.loadUrl("javascript:confirmEI(" + obj + ")");
                // The flag is cleared only after a successful send, so a JSON failure leaves it
                // set and the send is retried on the next resume.
                AdvancedSettings.isConfimEIChanged = false;
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        // An empty string means there is no pending UPI failure to report.
        if(!UPIFailureReason.equalsIgnoreCase("")){
            // UPIFailureReason goes into the call unquoted, so it must already be a JavaScript
            // literal. It is reset right after, so each failure reaches the page only once.
            mBinding.wvWebApps.loadUrl("javascript:PaymentFailure(" + UPIFailureReason + ")");
            UPIFailureReason = "";
        }
        if (Constants.isIdBadgeAdded){
            // The flag is cleared before the call, so the dashboard landing runs once per badge
            // added.
            Constants.isIdBadgeAdded=false;
            mBinding.wvWebApps.loadUrl("javascript:dashboardLanding()");
        }
    }

    public void profiledata(String profile_data) {
        try {
            String pdata = profile_data;
            JSONObject jsonObject = new JSONObject(pdata);
            String MatriId = jsonObject.optString("matriId", "");
            String Name = jsonObject.optString("name", "");
            String ImageUrl = jsonObject.optString("photo", "");
            String Age = jsonObject.optString("age", "");
            String Height = jsonObject.optString("height", "");
            String Location = jsonObject.optString("state", "");
            jsonObject.optString("gender", "");
            String curproname = MatriId;

            // The placeholder avatar is the opposite gender of the member, since the profile shown
            // is a match.
            if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                user_temp_photo = R.drawable.ic_female_avatarvc;
            } else {
                user_temp_photo = R.drawable.ic_male_avatarvc;
            }
            Constants.loadGlideImage(getActivity(), ImageUrl, mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
            // Example text: "M123 25 yrs, 5ft 6in Kerala". Missing keys become empty strings, not
            // nulls.
            mBinding.template.viewprofile.vpIdTxt.setText(MatriId + " " + Age + " yrs" + ", " + Height + " " + Location);
            mBinding.template.viewprofile.vpNameTxt.setText(Name);
            mBinding.template.viewprofile.vpTxtChat.setText(curproname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateField(int mValuePos, String mValueId, String mValueName, int mProfilePos) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mUpdateValuePos = mProfilePos;
        // mValuePos 0 means an organisation and any other value means a college. The event name
        // chosen here is echoed back to the page after request 1190 succeeds.
        if (mValuePos == 0) {
            PCSEventName_IO = "add_organization";
            // Pairs are joined with '^', e.g.
            // "organisation=ABC^organisationid=12^collegeAvail=1^profilemodFlg=1".
            QueryString = "organisation=" + mValueName + "^organisationid=" + mValueId + "^collegeAvail=1^profilemodFlg=1";
        } else {
            PCSEventName_IO = "add_institution";
            QueryString = "college=" + mValueName + "^collegeid=" + mValueId + "^collegeAvail=1^profilemodFlg=1";
        }

        // QueryString is read when the posted Runnable runs, not when updateField is called. A
        // second call before then changes the request.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                StringBuilder versionBuilder = new StringBuilder();
                j.a.b.a.a_2.c(versionBuilder, "~");
                Call<w> RegEditRequest = RetroApiCall.editrequestcall(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new v.a_2().a("requestupdate", new String[]{QueryString, ConstantsNew.Companion.getREQMATRIID(), "", "5"})));
                // The result comes back through mListener to onReceiveResult with request id 1190.
                d.i_2.d().a(RegEditRequest, mListener, 1190);
            }
        });

    }
}
