package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import com.seldenor.ExploreWebViewActivity;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.home.HomeScreen;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import g.m.a.k_2;

import j.f.b.d.f.a.j_2;
import j.f.b.d.k.e_2;
import j.f.b.d.k.f_2;
import j.f.b.d.r.i_2;
import j.f.b.e.f.h_2;
import j.f.b.f.a.a.l_2;
import j.f.b.f.a.a.p_2;
import j.f.b.f.a.a.s_2;
import j.f.b.f.a.h.o_2;
import java.util.ArrayList;
import org.json.JSONObject;

public class WebAppsFragment extends k_2 implements d.b_2 {
    public FragmentWebAppsBinding mBinding;

    public JSONObject mVoipObject;
    public String PAGE_DATA, CalldUrl, PAGE_LOAD;
    public int PaymentGoBack = 0, bywhom = 0, pckid = 0, pckrate = 0, LocationEnabled = 0, user_temp_photo = 0;
    public String pckname, pckgdiscountrate;
    public String url;
    public static ProgressDialog dialog = null;
    public WebAppsFragmentCallback mActivityCallback;
    public int mUpdateValuePos;
    public static String UPIFailureReason = "";
    public static String landingMailTab = "";
    public static String landingPrimeTab = "";

    public LocationRequest mLocationRequest = null;
    public e_2 mLocationSettingsRequest = null;
    public j.f.b.d.k.a_2 mFusedLocationClient = null;
    public boolean isLocPermissionCalled = false;
    public j.f.b.d.k.b_2 mLocationCallback = null;
    public Location mCurrentLocation = null;
    public double userLat = 0.0, userLng = 0.0;

    /**
     * The callback is stored only in a field, not in the fragment arguments.
     */
    public static WebAppsFragment getInstance(WebAppsFragmentCallback activityCallback) {
        WebAppsFragment fragment = new WebAppsFragment();
        fragment.mActivityCallback = activityCallback;
        return fragment;
    }

    /**
     * Only calledPlace 0 clears the flags. Any other value leaves every flag and static as it is.
     */
    private void ResetWebAppsFlag(int calledPlace) {
        if (calledPlace == 0) {

            LocationEnabled = 0;
            Constants.UserInWebApps = 0;
            Constants.WebAppsFullyLoaded = 0;

            // These HomeScreen values are static, so clearing them affects every screen that reads
            // them, not only this fragment.
            HomeScreen.moveToMailbox = false;
            HomeScreen.MovetoMailboxAccept = false;
            HomeScreen.MovetoMailboxpending = false;
            HomeScreen.moveToInAppNotify = false;
            HomeScreen.MovetoMailboxSent = false;
            HomeScreen.explorePrime = false;
            HomeScreen.mailboxBundle = null;
        }
    }

    public static j.f.b.f.a.a.b_2 mAppUpdateManager;
    public static j.f.b.f.a.a.a_2 mAppUpdateInfo;
    public static j.f.b.f.a.d.c_2 installStateUpdatedListener;

    public final Handler weakHandler = new Handler();

    public interface WebAppsFragmentCallback {
        void finishActivity();

        void changeBottomView();
    }

    public String RetailURL = "";
    public boolean isLocationPermissionNeed = false;
    public int LOADED_PAGE_FINISH = 0;
    public BmApiInterface RetroApiCall = (BmApiInterface) j.a.b.a.a_2.a(BmApiInterface.class);
    public d.b_2 mListener = this;
    public String QueryString = "";
    public String PCSEventName_IO = "";
    public boolean isFirstLaunch = true;


    public Bundle getBundle;

    public static WebView WebAppsWebView;

    public boolean pageRendered = false;

    public static void Check_Update(Activity activity, String fromWhere) {
        try {
            mAppUpdateManager = j.f.b.e.n.c_2.a(activity).
                    f.a();
            // With an existing listener, that listener goes to b(...). Otherwise one is built
            // first and handed to a(...). Either way, the same static listener object is reused
            // across calls.
            if (installStateUpdatedListener != null) {
                ((j.f.b.f.a.a.e_2) mAppUpdateManager).b(installStateUpdatedListener);
            } else {
                if (installStateUpdatedListener == null) {
                    listen_state(activity);
                }
                ((j.f.b.f.a.a.e_2) mAppUpdateManager).a(installStateUpdatedListener);
            }
            ((j.f.b.f.a.a.e_2) mAppUpdateManager).a().a(new j.f.b.f.a.h.b_2<j.f.b.f.a.a.a_2>() {
                @Override
                public void onSuccess(j.f.b.f.a.a.a_2 appUpdateInfo) {
                    WebAppsFragment.mAppUpdateInfo = appUpdateInfo;
                    s_2 appUpdateImpl = (s_2) appUpdateInfo;
                    // 2: update available, 1: immediate update type
                    if (appUpdateImpl.c == 2
                            && appUpdateInfo.a(1)) {
                        try {
                            Log.d("INAPPUPDATE", "update available");
                            if (fromWhere.equals("HOME")) {
                                WebAppsFragment.inappEvent("1");
                                Update_Dialog(activity);
                            } else {
                                ((j.f.b.f.a.a.e_2) mAppUpdateManager).a(mAppUpdateInfo, 0, activity, 1510);
                                WebAppsFragment.inappEvent("1");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateImpl.d == 11) {
                        // 11: update downloaded
                        Log.d("INAPPUPDATE", "update downloaded");
                        install_Update(activity, mAppUpdateManager);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class AppUpdateEventRender extends AsyncTask<String, String, String> {

        public AppUpdateEventRender() {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... objEvent) {
            return objEvent[0];
        }

        @Override
        public void onProgressUpdate(String... values) {

        }

        @Override
        public void onPostExecute(String result) {
            // The result is the JSON text spliced in unquoted, so the page receives an object
            // literal, e.g. InappUpdateProgress({"event_name":"inapp_update","status":"4"}). It
            // uses the static WebAppsWebView, which must already be assigned when any update event
            // fires. onPostExecute runs on the main thread, as WebView calls require.
            WebAppsWebView.loadUrl("javascript:InappUpdateProgress(" + result + ")");
        }
    }


    public static void listen_state(Activity activity) {
        try {
            installStateUpdatedListener = new j.f.b.f.a.d.c_2() {
                @Override
                public void onStateUpdate(j.f.b.f.a.d.b_2 installState) {
                    // 11: downloaded, 4: installed
                    if (((j.f.b.f.a.d.d_2) installState).a == 11) {
                        Log.d("INAPPUPDATE", "update Downloaded");

                        install_Update(activity, mAppUpdateManager);
                        WebAppsFragment.inappEvent("4");

                    } else if (((j.f.b.f.a.d.d_2) installState).a == 4) {
                        Log.d("INAPPUPDATE", "update install");
                        WebAppsFragment.inappEvent("4");
                        // After install, the listener is handed to b(...) on the stored manager.
                        // This is skipped if no manager was kept.
                        if (mAppUpdateManager != null) {
                            j.f.b.f.a.a.b_2 appUpdateManager1 = mAppUpdateManager;
                            j.f.b.f.a.d.c_2 listener1 = installStateUpdatedListener;
                            ((j.f.b.f.a.a.e_2) appUpdateManager1).b(listener1);
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void install_Update(Activity activity, j.f.b.f.a.a.b_2 appUpdateManagerInstance) {

        try {
            final Dialog dialog = new h_2(activity, R.style.D1NoTitleDimCardView);
            dialog.setContentView(R.layout.inapp_update_install);
            final Button update = dialog.findViewById(R.id.button_install);
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a manager instance, the click only dismisses the dialog.
                    if (appUpdateManagerInstance != null) {
                        // completes the downloaded update
                        j.f.b.f.a.a.e_2 updateManager = (j.f.b.f.a.a.e_2) appUpdateManagerInstance;
                        p_2 updateService = updateManager.a;
                        String packageName = updateManager.c.getPackageName();
                        // When c is null, p_2.a() is called and no completion request is made. The
                        // dialog is dismissed in both branches.
                        if (updateService.c == null) {
                            p_2.a();
                        } else {
                            p_2.a.a(4, "completeUpdate(%s)", new Object[]{packageName});
                            j.f.b.f.a.h.k_2 taskSource = new j.f.b.f.a.h.k_2<>();
                            updateService.c.a(new l_2(updateService, taskSource, taskSource, packageName));
                            o_2 updateTask = taskSource.a;
                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Update_Dialog(Activity activity) {
        try {
            final Dialog dialog = new h_2(activity, R.style.D1NoTitleDimCardView);
            dialog.setContentView(R.layout.inapp_update);
            dialog.setTitle("Update Available...");
            final Button update = dialog.findViewById(R.id.button_install);
            final TextView sub_head = dialog.findViewById(R.id.text_sub_header);
            update.setText("Update " + activity.getResources().getString(R.string.app_name) + " App");
            sub_head.setText(activity.getResources().getString(R.string.app_update_sub_content) + activity.getResources().getString(R.string.app_name) + ".");
            // IN_APP_UPDATE_COUNT steps 0 → 1 → 2 each time the Home dialog is built and then
            // stays at "2". With line 290, this caps the Home prompt at two showings.
            if ((new u.a_2().a("IN_APP_UPDATE_COUNT", "0").equals("0"))) {
                new u.a_2().a("IN_APP_UPDATE_COUNT", "1", new int[0]);
            } else if ((new u.a_2().a("IN_APP_UPDATE_COUNT", "0").equals("1"))) {
                new u.a_2().a("IN_APP_UPDATE_COUNT", "2", new int[0]);
            }
            update.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    // A failure to start the flow is logged, and the dialog is dismissed anyway.
                    try {

                        ((j.f.b.f.a.a.e_2) WebAppsFragment.mAppUpdateManager).a(mAppUpdateInfo, 0, activity, 1510);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void inappUpdate() {
        try {
            int loginCount = 0;
            // The whole check runs only when the Inapp_update preference is exactly "1".
            if (((String) new u.a_2().a("Inapp_update", "0")).equals("1")) {
                loginCount = (Integer) new u.a_2().a("PREF_TOTAL_LAUNCH_COUNT", Integer.valueOf(0));
                final int finalLoginCount = loginCount;
                // A 100 ms delay on a Handler bound to the calling thread. getActivity() is read
                // when the Runnable runs, not when it is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Even launch counts offer the update only while IN_APP_UPDATE_COUNT is
                        // "0" or "1". Once it reaches "2", or on any odd launch, only
                        // Check_Update_Status runs. For example, launch 4 with count "1" offers
                        // it, and launch 5 does not.
                        if ((finalLoginCount % 2 == 0) && (new u.a_2().a("IN_APP_UPDATE_COUNT", "0").equals("0"))) {
                            Check_Update(getActivity(), "HOME");
                        } else if ((finalLoginCount % 2 == 0) && (new u.a_2().a("IN_APP_UPDATE_COUNT", "0").equals("1"))) {
                            Check_Update(getActivity(), "HOME");
                        } else if (new u.a_2().a("IN_APP_UPDATE_COUNT", "0").equals("2")) {
                            Check_Update_Status(getActivity());
                        } else {
                            Check_Update_Status(getActivity());
                        }
                    }
                }, 100);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * This produces {"event_name":"inapp_update","status":<status>}. Here "1" marks an update
     * being offered and "4" a downloaded or installed update. If put() throws, a partly filled
     * object is still sent.
     */
    public static void inappEvent(String status) {
        JSONObject json_obj = new JSONObject();
        try {
            json_obj.put("event_name", "inapp_update");
            json_obj.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AppUpdateEventRender().execute(json_obj.toString());

    }

    private void checkLocationSettings() {
        // The request object is kept between calls, and its settings are reapplied each time.
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
        }
        mLocationRequest.i(10000L);
        mLocationRequest.h(5000L);
        mLocationRequest.i(100);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (mLocationRequest != null) {
            requests.add(mLocationRequest);
        }
        mLocationSettingsRequest = new e_2(requests, true, false, null);
        // The callback is created once and reused on later calls. This keeps repeated checks from
        // building a second callback object.
        if (mLocationCallback == null) {
            mLocationCallback = new j.f.b.d.k.b_2() {
                @Override
                public void onLocationResult(LocationResult result) {
                    // A null location is ignored and updates keep running until a usable fix
                    // arrives.
                    mCurrentLocation = result.m();
                    if (mCurrentLocation != null) {
                        userLat = mCurrentLocation.getLatitude();
                        userLng = mCurrentLocation.getLongitude();
                        Log.e("LATLANGVAL", "" + LocationEnabled + " = > " + userLat + " / " + userLng);
                        // A non-empty RetailURL takes priority over LocationEnabled. The fix is
                        // appended as query parameters, e.g. "&LATVAL=12.97&LONGVAL=77.59", so
                        // RetailURL must already contain a "?" query.
                        if (!RetailURL.equals("")) {
                            Intent intent = new Intent(getActivity(), ExploreWebViewActivity.class);
                            intent.putExtra("ExploreUrlData", RetailURL + "&LATVAL=" + userLat + "&LONGVAL=" + userLng);
                            intent.putExtra("WebViewTymlivepe", 1613);
                            startActivity(intent);
                        } else if (LocationEnabled == 1) {
                            mBinding.wvWebApps.loadUrl("javascript:nearyouPermission(" + userLat + ", " + userLng + ")");
                        } else if (LocationEnabled == 2) {
                            mBinding.wvWebApps.loadUrl("javascript:PayBranchLocation(" + userLat + ", " + userLng + ")");
                        }
                        // Updates stop after the first non-null location, so each settings check
                        // leads to a single page or activity action.
                        stopLocationUpdates();
                    }
                }
            };
        }
        j.f.b.d.f.a.e_2.a_2 apiClientBuilder = new j.f.b.d.f.a.e_2.a_2(getActivity());
        apiClientBuilder.a(j.f.b.d.k.d_2.c);
        apiClientBuilder.a().a();
        new LocationRequest().i(100);
        j.f.b.d.k.d_2.b(getActivity()).a(mLocationSettingsRequest).a(getActivity(), new j.f.b.d.r.d_2<f_2>() {
            @Override
            public void onComplete(i_2<f_2> task) {
                try {
                    // A settings failure comes through here as the caught exception type. Only
                    // success reaches the request on line 367.
                    task.a(j.f.b.d.f.a.b_2.class);
                    mFusedLocationClient.a(mLocationRequest, mLocationCallback, Looper.myLooper());
                } catch (j.f.b.d.f.a.b_2 exception) {
                    int statusCode = exception.a.g_4;
                    // 6: resolution required, 8502: settings change unavailable
                    if (statusCode != 6) {
                        if (statusCode == 8502) {
                            stopLocationUpdates();
                        }
                    } else {
                        j_2 resolvable = (j_2) exception;
                        try {
                            // The resolution dialog uses request code 125. Coordinates are zeroed
                            // and updates are requested right away, without waiting for the user's
                            // answer, so the first callback may arrive only after settings change.
                            resolvable.a(getActivity(), 125);
                            userLat = 0.0;
                            userLng = 0.0;
                            isLocationPermissionNeed = false;
                            mFusedLocationClient.a(mLocationRequest, mLocationCallback, Looper.myLooper());
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        } catch (ClassCastException e) {
                            exception.printStackTrace();
                        }
                    }
                }
            }
        });
    }

}
