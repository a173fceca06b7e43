/*
 * Hosts a WebView that loads a web-app page, taking the URL and page type from the fragment
 * arguments, and shows a native placeholder for that page type until the page reports it has
 * rendered. It also turns the JSON events posted by the page into native actions. onCreateView
 * inflates the binding; onActivityCreated then configures the WebView, registers two JavaScript
 * bridges (onWebAppsClick and onAddonStatusClick), reads the arguments and calls loadPage. Bridge
 * events open activities, set static HomeScreen and Constants flags before asking the host to
 * switch tabs, and start location lookups, permission-gated calls and payment requests whose
 * replies come back through onReceiveResult by request id. Answers go back to the page as
 * javascript: URLs, posted to the main thread because bridge methods run off it. The static
 * WebView, progress dialog and update-manager fields are shared with the static in-app update
 * helpers, so those helpers rely on onActivityCreated having run.
 */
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
import android.text.TextUtils;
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
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import java.util.ArrayList;
import org.json.JSONObject;

import android.content.pm.PackageManager;
import android.net.Uri;
import com.seldenor.AppState;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Config;
import com.seldenor.login.SplashScreen;
import java.net.URLEncoder;
import java.util.Calendar;
import org.json.JSONException;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Telephony;
import com.seldenor.AppRate;
import com.seldenor.common.WebAppClient;
import com.seldenor.upgrade.PaymentOptions;
import java.util.List;
import retrofit2.Call;
import s.MemberDashboardResponse;
import s.PaymentOrderResponse;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;
import com.seldenor.common.ConstantsNew;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.home.IntermediateDisplay;
import com.seldenor.photo.AddPhotoAfterRegistration;
import com.seldenor.settings.AdvancedSettings;
import java.io.IOException;
import retrofit2.Response;
import s.EditResponse;

import android.content.ActivityNotFoundException;
import android.webkit.JavascriptInterface;
import com.seldenor.BmAppstate;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.editprof.ProfileContactInfo;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.ChangePasswordActivity;
import com.seldenor.home.HelpCenterActivity;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.home.SettingsFragment;
import com.seldenor.home.SuccessStories;
import com.seldenor.modifiedunified.UniMoreConversationActivity;
import com.seldenor.notification.NotificationUtil;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.photo.ManagePhotos;
import com.seldenor.quicktour.DemoView;
import com.seldenor.rewards.RewardsActivity;
import com.seldenor.safematrimony.ReportAbuseActivity;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.services.ServicesActivity;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.socketchat.SocketChatWindow;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.seldenor.ui.discover.DiscoverActivity;
import com.seldenor.ui.myChats.MyChatActivity;
import com.seldenor.ui.videocallhistory.CallHistoryLogActivity;
import com.seldenor.upgrade.UpgradeMain;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.contactfilters.ContactFilterNew;
import com.seldenor.view.notes.NotesActivity;
import com.seldenor.view.privacy.PrivacyTab;
import com.seldenor.weddingpartner.WeddingPartnerActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.gamooga.livechat.client.LiveChatActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.razorpay.BaseRazorpay;
import e.InstitutionPicker;
import androidx.fragment.app.Fragment;
import org.json.JSONArray;

/**
 * Implements ResponseListener so the fragment itself receives the replies to the requests it sends
 * through RequestManager. mListener passes this instance, and onReceiveResult and onReceiveError
 * branch on the request id (1190, 1259, 1383) chosen at send time.
 */
public class WebAppsFragment extends Fragment implements d.ResponseListener {
    /**
     * Assigned in onCreateView. Every view access below goes through it, so loadPage, the location
     * callback and the bridge handlers all need onCreateView to have run first.
     */
    public FragmentWebAppsBinding mBinding;

    /**
     * Holds the payload of the last videoChat or VOIP event. It is stored before the permission
     * check so that, once permission is granted, the 131 and 132 branches of
     * onRequestPermissionsResult can still call moveVoiceCallActivity with the same data.
     */
    public JSONObject mVoipObject;
    /**
     * PAGE_LOAD and PAGE_DATA come from the arguments in onActivityCreated. PAGE_LOAD picks the
     * placeholder in loadPage and onLoadResource, and PAGE_DATA fills the profile placeholder.
     * CalldUrl keeps the first URL: its host decides which links stay inside the WebView, and the
     * try-again button reopens it.
     */
    public String PAGE_DATA, CalldUrl, PAGE_LOAD;
    /**
     * PaymentGoBack is toggled by the PaymentBack and PaymentBackClear events and read by
     * onKeyDown. The pck fields are filled by the add-on payment events and read later by
     * subscribeMemberShip. LocationEnabled tells the location callback which page function gets
     * the coordinates: 1 for nearyouPermission, 2 for PayBranchLocation.
     */
    public int PaymentGoBack = 0, bywhom = 0, pckid = 0, pckrate = 0, LocationEnabled = 0, user_temp_photo = 0;
    /**
     * Package name and discounted rate, kept as received from the page and passed unchanged to
     * PaymentOptions.
     */
    public String pckname, pckgdiscountrate;
    /**
     * Page URL read from the arguments and loaded at the end of loadPage. The LoadBmUrl event
     * assigns a local variable of the same name, not this field.
     */
    public String url;
    /**
     * Static so the anonymous WebViewClient, RenderTask and the bridge handlers can reach it. It
     * is replaced in onActivityCreated before loadPage runs, and loadPage's fallback branch uses
     * it without a null check, so that order must hold.
     */
    public static ProgressDialog dialog = null;
    /**
     * Host callback given to getInstance or setWebAppsFragmentCallback. The bridge handlers call
     * it without a null check, either to close the host or to switch its bottom tab.
     */
    public WebAppsFragmentCallback mActivityCallback;
    /**
     * Last profile position passed to updateField.
     */
    public int mUpdateValuePos;
    /**
     * When non-empty, onResume passes this text unquoted as the argument of PaymentFailure(...)
     * and then clears it. It must therefore already be a valid script value, and each reason
     * reaches the page only once.
     */
    public static String UPIFailureReason = "";
    /**
     * Set by the PRIME_MAILBOX and mailbox events; static so the value outlives this fragment
     * instance.
     */
    public static String landingMailTab = "";
    public static String landingPrimeTab = "";

    /**
     * Location state shared by checkLocationSettings, its callback and stopLocationUpdates. The
     * request and the callback are built once and reused on later lookups. The client is created
     * lazily by the PayBranchLocation and near_you_popup events before checkLocationSettings runs.
     */
    public LocationRequest mLocationRequest = null;
    public LocationSettingsRequest mLocationSettingsRequest = null;
    public FusedLocationProviderClient mFusedLocationClient = null;
    public boolean isLocPermissionCalled = false;
    public LocationCallback mLocationCallback = null;
    public Location mCurrentLocation = null;
    /**
     * Coordinates of the last fix. Both are reset to 0.0 when a settings resolution dialog is
     * launched.
     */
    public double userLat = 0.0, userLng = 0.0;

    /**
     * Shared by the static update helpers. Check_Update stores the manager and the latest update
     * info here, and Update_Dialog reads both when its button is tapped. The install listener is
     * built once and reused across calls.
     */
    public static AppUpdateManager mAppUpdateManager;
    public static AppUpdateInfo mAppUpdateInfo;
    public static InstallStateUpdatedListener installStateUpdatedListener;

    /**
     * Bound to the looper of the thread that constructs the fragment. Bridge handlers, which run
     * off the main thread, use it to post badge updates 500 ms later.
     */
    public final Handler weakHandler = new Handler();

    /**
     * When non-empty, the first location fix opens ExploreWebViewActivity with the coordinates
     * appended, instead of calling a page function.
     */
    public String RetailURL = "";
    /**
     * True after location permission or settings were granted, false after a denial.
     */
    public boolean isLocationPermissionNeed = false;
    /**
     * Set by the LoadBmInnerPage event. When it equals 1, the back key calls Php_BackEventHandler
     * instead of appBackEventHandler; PageClose resets it to 0.
     */
    public int LOADED_PAGE_FINISH = 0;
    /**
     * Retrofit service used for the edit, subscription, member dashboard and order requests sent
     * from this fragment.
     */
    public BmApiInterface RetroApiCall = j.a.b.a.Helpers.createService(BmApiInterface.class);
    /**
     * Passed as the reply receiver for every request sent here, so replies arrive in
     * onReceiveResult and onReceiveError.
     */
    public d.ResponseListener mListener = this;
    /**
     * Built by updateField and read twice: by the request posted there, and by the 1190 reply,
     * where a value starting with college selects request type 108 and any other value selects
     * 119.
     */
    public String QueryString = "";
    /**
     * Event name echoed to the page through appCallbackFunc once the 1190 update succeeds.
     */
    public String PCSEventName_IO = "";
    /**
     * Cleared on the first page_rendered event. That first render sends enableLog(0) and skips the
     * PCS and trust badge push; later dashboard renders send both.
     */
    public boolean isFirstLaunch = true;


    /**
     * Arguments captured in onActivityCreated. The try-again listener reads it without a null
     * check, while the Chat event checks for null.
     */
    public Bundle getBundle;

    /**
     * Static copy of the WebView, so static code (AppUpdateEventRender and EventRender) can call
     * page functions without a fragment instance. It points at the WebView of whichever fragment
     * ran onActivityCreated most recently.
     */
    public static WebView WebAppsWebView;

    /**
     * Set by page_rendered. onResume re-sends PCS and trust badge data only once the page has
     * rendered at least once.
     */
    public boolean pageRendered = false;

    /**
     * Factory that wires the host callback before the fragment is attached. onActivityCreated
     * still needs an arguments bundle, which this factory does not set.
     */
    public static WebAppsFragment getInstance(WebAppsFragmentCallback activityCallback) {
        WebAppsFragment fragment = new WebAppsFragment();
        fragment.mActivityCallback = activityCallback;
        return fragment;
    }

    /**
     * Only calledPlace 0 has an effect, and every call in this file passes 0. It clears the
     * location mode, the global in-web-app and fully-loaded flags, and every HomeScreen landing
     * flag, so a navigation started by one event does not carry a landing left over from an
     * earlier one. Handlers that need a landing set their flag after calling this.
     */
    private void ResetWebAppsFlag(int calledPlace) {
        if (calledPlace == 0) {

            LocationEnabled = 0;
            Constants.UserInWebApps = 0;
            Constants.WebAppsFullyLoaded = 0;

            HomeScreen.moveToMailbox = false;
            HomeScreen.MovetoMailboxAccept = false;
            HomeScreen.MovetoMailboxpending = false;
            HomeScreen.moveToInAppNotify = false;
            HomeScreen.MovetoMailboxSent = false;
            HomeScreen.explorePrime = false;
            HomeScreen.mailboxBundle = null;
        }
    }

    /**
     * Host hooks: finishActivity closes the hosting screen, and changeBottomView asks it to switch
     * tabs after the HomeScreen flags have been set.
     */
    public interface WebAppsFragmentCallback {
        void finishActivity();

        void changeBottomView();
    }

    /**
     * A new manager is created on every call and stored statically, because the install listener
     * and Update_Dialog's button use that field later. For fromWhere HOME the prompt dialog is
     * shown. Any other value starts the update flow at once with request code 1510, whose result
     * onActivityResult reports as status 2 or 1. A null fromWhere throws inside the success
     * callback's try and is only logged.
     */
    public static void Check_Update(Activity activity, String fromWhere) {
        try {
            mAppUpdateManager = AppUpdateManagerFactory.
                    create(activity);
            // With an existing listener, that listener is unregistered and registered again.
            // Otherwise one is built first and registered. Either way, the same static listener
            // object is reused across calls.
            if (installStateUpdatedListener != null) {
                mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                mAppUpdateManager.registerListener(installStateUpdatedListener);
            } else {
                if (installStateUpdatedListener == null) {
                    // listen_state assigns the static field, which the registerListener call below
                    // needs to be non-null.
                    listen_state(activity);
                }
                mAppUpdateManager.registerListener(installStateUpdatedListener);
            }
            // The info arrives asynchronously. It is stored statically because Update_Dialog's
            // button later passes it to startUpdateFlowForResult.
            mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    WebAppsFragment.mAppUpdateInfo = appUpdateInfo;
                    // 2: update available, 0: flexible update type, the flow started below
                    if (appUpdateInfo.updateAvailability() == 2
                            && appUpdateInfo.isUpdateTypeAllowed(0)) {
                        try {
                            Log.d("INAPPUPDATE", "update available");
                            if (fromWhere.equals("HOME")) {
                                // Status 1 reaches the page before the dialog is shown.
                                WebAppsFragment.inappEvent("1");
                                Update_Dialog(activity);
                            } else {
                                // 1510 is the request code matched in onActivityResult. This path
                                // reports status 1 right after starting the flow.
                                mAppUpdateManager.startUpdateFlowForResult(mAppUpdateInfo, 0, activity, 1510);
                                WebAppsFragment.inappEvent("1");

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (appUpdateInfo.installStatus() == 11) {
                        // 11: update downloaded
                        Log.d("INAPPUPDATE", "update downloaded");
                        // An update that was downloaded earlier is offered for install straight
                        // away.
                        install_Update(activity, mAppUpdateManager);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The background step only returns its argument. The task exists so that onPostExecute runs on
     * the main thread, where the WebView may be touched, which lets inappEvent be called from
     * update callbacks. WebAppsWebView must already be set.
     */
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
            // The argument is the JSON text itself, so status 1 becomes
            // InappUpdateProgress({"event_name":"inapp_update","status":"1"}).
            WebAppsWebView.loadUrl("javascript:InappUpdateProgress(" + result + ")");
        }
    }


    /**
     * Builds the listener but does not register it; Check_Update does that. The listener captures
     * the activity of the first call, and because Check_Update reuses an existing listener, later
     * calls keep that first activity. Both the downloaded and the installed states report status 4
     * to the page.
     */
    public static void listen_state(Activity activity) {
        try {
            installStateUpdatedListener = new InstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(InstallState installState) {
                    // 11: downloaded, 4: installed
                    if (installState.installStatus() == 11) {
                        Log.d("INAPPUPDATE", "update Downloaded");

                        // A finished download shows the install prompt using the stored static
                        // manager.
                        install_Update(activity, mAppUpdateManager);
                        WebAppsFragment.inappEvent("4");

                    } else if (installState.installStatus() == 4) {
                        Log.d("INAPPUPDATE", "update install");
                        WebAppsFragment.inappEvent("4");
                        // After install, the listener is unregistered from the stored manager.
                        // This is skipped if no manager was kept.
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a one-button dialog. Tapping the button completes the flexible update through the
     * given manager and closes the dialog; with a null manager, the tap only closes it.
     */
    public static void install_Update(Activity activity, AppUpdateManager appUpdateManagerInstance) {

        try {
            final Dialog dialog = new AppCompatDialog(activity, R.style.D1NoTitleDimCardView);
            dialog.setContentView(R.layout.inapp_update_install);
            final Button update = dialog.findViewById(R.id.button_install);
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appUpdateManagerInstance != null) {
                        // completes the downloaded update
                        appUpdateManagerInstance.completeUpdate();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the prompt that starts the flexible update. The counter advances when the dialog is
     * built, not when the user taps, so a prompt that is dismissed still counts toward the limit
     * of two.
     */
    public static void Update_Dialog(Activity activity) {
        try {
            final Dialog dialog = new AppCompatDialog(activity, R.style.D1NoTitleDimCardView);
            dialog.setContentView(R.layout.inapp_update);
            dialog.setTitle("Update Available...");
            final Button update = dialog.findViewById(R.id.button_install);
            final TextView sub_head = dialog.findViewById(R.id.text_sub_header);
            // The button text and subtitle are built from the app name resource.
            update.setText("Update " + activity.getResources().getString(R.string.app_name) + " App");
            sub_head.setText(activity.getResources().getString(R.string.app_update_sub_content) + activity.getResources().getString(R.string.app_name) + ".");
            // IN_APP_UPDATE_COUNT steps 0 → 1 → 2 each time the Home dialog is built and then
            // stays at "2". With inappUpdate's check of the count, this caps the Home prompt at
            // two showings.
            if ((new u.Prefs().get("IN_APP_UPDATE_COUNT", "0").equals("0"))) {
                new u.Prefs().put("IN_APP_UPDATE_COUNT", "1");
            } else if ((new u.Prefs().get("IN_APP_UPDATE_COUNT", "0").equals("1"))) {
                new u.Prefs().put("IN_APP_UPDATE_COUNT", "2");
            }
            update.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    try {

                        // Uses the info stored by Check_Update's success listener, with the same
                        // update type 0 and request code 1510 as the direct path.
                        WebAppsFragment.mAppUpdateManager.startUpdateFlowForResult(mAppUpdateInfo, 0, activity, 1510);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog closes whether or not the flow could start; failures are only
                    // logged.
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when Inapp_update is 1, 100 ms after being called from the dashboard's
     * page_rendered. An even launch count with IN_APP_UPDATE_COUNT at 0 or 1 shows the prompt
     * through Check_Update HOME; every other case only reports status to the page. Example: launch
     * count 4 with counter 1 shows the prompt and moves the counter to 2, so launch 6 only
     * reports. Launch 3 with counter 0 also only reports.
     */
    private void inappUpdate() {
        try {
            int loginCount = 0;
            if (((String) new u.Prefs().get("Inapp_update", "0")).equals("1")) {
                // The stored launch count must be an Integer for this cast.
                loginCount = (Integer) new u.Prefs().get("PREF_TOTAL_LAUNCH_COUNT", 0);
                final int finalLoginCount = loginCount;
                // The Handler uses the looper of the calling thread; page_rendered calls this from
                // its main-thread runnable.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((finalLoginCount % 2 == 0) && (new u.Prefs().get("IN_APP_UPDATE_COUNT", "0").equals("0"))) {
                            Check_Update(getActivity(), "HOME");
                        } else if ((finalLoginCount % 2 == 0) && (new u.Prefs().get("IN_APP_UPDATE_COUNT", "0").equals("1"))) {
                            Check_Update(getActivity(), "HOME");
                        } else if (new u.Prefs().get("IN_APP_UPDATE_COUNT", "0").equals("2")) {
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
     * Wraps a status into an inapp_update event and hands it to AppUpdateEventRender, so the page
     * call happens on the main thread. Callers send 1 when an update is available or the flow was
     * declined, 2 when the flow was accepted, and 4 from the install listener and
     * Check_Update_Status.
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

    /**
     * One-shot location lookup. It asks for high-accuracy updates every 10 s (at most every 5 s),
     * checks the device location settings, and starts updates on success. The callback stops
     * updates after the first non-null fix, so each call yields at most one answer to the page.
     * The request and the callback are reused across calls, and mFusedLocationClient must be set
     * first, which the triggering events do.
     */
    private void checkLocationSettings() {
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();
        }
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The list feeds the settings request builder. The request is non-null here because it was
        // created above.
        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (mLocationRequest != null) {
            requests.add(mLocationRequest);
        }
        mLocationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();
        // Built only once, so stopLocationUpdates removes the same object that was registered.
        if (mLocationCallback == null) {
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    mCurrentLocation = result.getLastLocation();
                    if (mCurrentLocation != null) {
                        userLat = mCurrentLocation.getLatitude();
                        userLng = mCurrentLocation.getLongitude();
                        Log.e("LATLANGVAL", "" + LocationEnabled + " = > " + userLat + " / " + userLng);
                        // A non-empty RetailURL takes priority over LocationEnabled. Example: a
                        // fix at 12.9, 77.6 with LocationEnabled 1 calls nearyouPermission(12.9,
                        // 77.6); with 2 it calls PayBranchLocation instead; with 0 the fix is only
                        // logged before updates stop.
                        if (!RetailURL.equals("")) {
                            Intent intent = new Intent(getActivity(), ExploreWebViewActivity.class);
                            intent.putExtra("ExploreUrlData", RetailURL + "&LATVAL=" + userLat + "&LONGVAL=" + userLng);
                            // 1613 is the same view type value that the Dash_FemaleSafty event
                            // passes to this screen.
                            intent.putExtra("WebViewTymlivepe", 1613);
                            startActivity(intent);
                        } else if (LocationEnabled == 1) {
                            mBinding.wvWebApps.loadUrl("javascript:nearyouPermission(" + userLat + ", " + userLng + ")");
                        } else if (LocationEnabled == 2) {
                            mBinding.wvWebApps.loadUrl("javascript:PayBranchLocation(" + userLat + ", " + userLng + ")");
                        }
                        // Removing the callback after the first fix turns the repeating request
                        // into a single lookup.
                        stopLocationUpdates();
                    }
                }
            };
        }
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(getActivity());
        apiClientBuilder.addApi(LocationServices.API);
        apiClientBuilder.build().connect();
        new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The listener is tied to the activity, so it runs on the main thread and is removed when
        // the activity stops. Looper.myLooper() below therefore delivers fixes on the main thread.
        LocationServices.getSettingsClient(getActivity()).checkLocationSettings(mLocationSettingsRequest).addOnCompleteListener(getActivity(), new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // A settings failure comes through here as the caught exception type. Only
                    // success reaches requestLocationUpdates below.
                    task.getResult(ApiException.class);
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
                } catch (ApiException exception) {
                    int statusCode = exception.getStatusCode();
                    // 6: resolution required, 8502: settings change unavailable
                    if (statusCode != 6) {
                        // Any other failure code ends the lookup silently, so the page gets no
                        // callback.
                        if (statusCode == 8502) {
                            stopLocationUpdates();
                        }
                    } else {
                        // The resolution dialog is launched with request code 125, the same code
                        // that onActivityResult handles by rerunning this method on success.
                        // Coordinates are cleared and updates are requested right away, before the
                        // user answers.
                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                        try {
                            resolvable.startResolutionForResult(getActivity(), 125);
                            userLat = 0.0;
                            userLng = 0.0;
                            isLocationPermissionNeed = false;
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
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

    /**
     * Shows the native placeholder that matches PAGE_LOAD, then starts loading url. Dashboard,
     * profile, matches, payment and search each reveal their own skeleton inside webTemplate,
     * which page_rendered hides later. Any other non-empty type hides the template and shows the
     * blocking progress dialog instead, which onPageFinished or page_rendered dismisses. A null or
     * empty PAGE_LOAD shows no placeholder at all.
     */
    private void loadPage() {
        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
            mBinding.template.rlTryAgain.getRoot().setVisibility(View.GONE);

            if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.progressLayout.setVisibility(View.GONE);
                mBinding.template.dashlayout.dashboardheader.setVisibility(View.VISIBLE);
                // The four placeholder rows animate while the page loads.
                mBinding.template.dashlayout.l1.startAnimation();
                mBinding.template.dashlayout.l4.startAnimation();
                mBinding.template.dashlayout.l2.startAnimation();
                mBinding.template.dashlayout.l3.startAnimation();

                // setProfilePic also fills in the header greeting and the member name through
                // setHederPromoText.
                setProfilePic();
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.viewprofile.viewParent.setVisibility(View.VISIBLE);
                // Profile data from the arguments takes precedence. The own-preview flag is
                // checked next, and a generic placeholder is the last resort.
                if (PAGE_DATA != null && !PAGE_DATA.equals("")) {
                    profiledata(PAGE_DATA);
                } else if (Constants.OWN_PROFILE_PREVIEW_FLAG == 1) {

                    // Own preview: the member's thumbnail is loaded, with the avatar for the
                    // member's own gender as the fallback.
                    String havePhoto = j.a.b.a.Helpers.memberStat("PHOTOTHUMB");

                    if(j.a.b.a.Helpers.isGender("M")) {
                        this.user_temp_photo = R.drawable.ic_male_avatarvc;
                    } else {
                        this.user_temp_photo = R.drawable.ic_female_avatarvc;
                    }

                    if (AppState.getInstance().getMemberStats() != null && j.a.b.a.Helpers.memberStat("PHOTOAVAILABLE").equals("Y")) { // Photo available
                        if (havePhoto.contains("/tmp/")) {// Photo Not approved
                            Constants.loadGlideImage(getActivity(), havePhoto, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);
                        } else {
                            Constants.loadGlideImage(getActivity(), havePhoto, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);
                        }
                    } else {
                        Constants.loadGlideImage(getActivity(), "", mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
                    }
                    // The preview flag is consumed here, so it applies to one load only.
                    Constants.OWN_PROFILE_PREVIEW_FLAG = 0;
                } else {
                    // Another member's profile without data: the avatar is the opposite of the
                    // member's gender, as in profiledata, so a male member sees the female avatar.
                    if(j.a.b.a.Helpers.isGender("M")) {
                        this.user_temp_photo = R.drawable.ic_female_avatarvc;
                    } else {
                        this.user_temp_photo = R.drawable.ic_male_avatarvc;
                    }
                    Constants.loadGlideImage(getActivity(), "", mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);

                }

            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.matches.matchesview.setVisibility(View.VISIBLE);
                mBinding.template.matches.rlTryAgain.getRoot().setVisibility(View.GONE);
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.pay.payment.setVisibility(View.VISIBLE);
                mBinding.template.progressLayout.setBackgroundColor(getResources().getColor(R.color.bm_gray));
                // While the payment page is open and the gamooga timer is positive, the stored
                // show flag is switched off.
                if (AppState.getInstance().gamoogaT2Timer > 0) {
                    new u.Prefs().put("GamoogaShow", false);
                }
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.search.searchView.setVisibility(View.VISIBLE);
            } else {
                mBinding.template.webTemplate.setVisibility(View.GONE);
                //progress loading
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.load_pls_we));
                if (isAdded()) {
                    dialog.show();
                }

            }

        }
        // The page URL is loaded whichever placeholder branch ran; a null or empty url leaves the
        // WebView blank.
        if (url != null && !url.equals("")) {
            mBinding.wvWebApps.loadUrl(url);
        }

    }

    /**
     * Starts a voice or video call screen from mVoipObject, and does nothing when offline or when
     * no event was stored. The room id joins own id, receiver id and the current time in ms, then
     * adds a type suffix: own id A1, receiver B2 at 1234 gives A1_B21234_voice. A missing key in
     * the stored JSON throws JSONException, which is logged, and no screen opens.
     */
    private void moveVoiceCallActivity() {

        if (Config.getInstance().isNetworkAvailable()) {
            if (mVoipObject != null) {
                try {
                    boolean isVideoChat = mVoipObject.getString("event_name").equalsIgnoreCase("videoChat");
                    Constants.VOIP_RECEIVER_ID = mVoipObject.getString("receiverId");
                    Constants.VOIP_RECEIVER_NAME = mVoipObject.getString("MemName");
                    Constants.VOIP_RECEIVER_IMAGE = mVoipObject.getString("Image");

                    Intent voiceCallIntent = new Intent(getActivity(), WebViewActivity.class);
                    if (isVideoChat)
                        voiceCallIntent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + Constants.VOIP_RECEIVER_ID + System.currentTimeMillis() + "_video");
                    else
                        voiceCallIntent.putExtra("EXTRA_ROOMID", AppState.getInstance().getMemberMatriID() + "_" + Constants.VOIP_RECEIVER_ID + System.currentTimeMillis() + "_voice");

                    voiceCallIntent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().getMemberMatriID()); //own matri _id;
                    voiceCallIntent.putExtra("EXTRA_RECEIVER_ID", Constants.VOIP_RECEIVER_ID);       // receiver Matri id
                    voiceCallIntent.putExtra("EXTRA_PARTNER_REG_ID", mVoipObject.getString("RegId"));  // Partner Reg id
                    voiceCallIntent.putExtra("EXTRA_PARTNER_APP_TYPE", mVoipObject.getString("appType"));  // Partner app type
                    voiceCallIntent.putExtra("EXTRA_PARTNER_ID", Constants.VOIP_RECEIVER_ID);  // Partner id
                    voiceCallIntent.putExtra("EXTRA_USER_NAME", mVoipObject.getString("MemName"));  // Partner name
                    voiceCallIntent.putExtra("WebViewTymlivepe", 1406);
                    voiceCallIntent.putExtra("DISPLAYPOP", false);
                    if (isVideoChat) {

                        voiceCallIntent.putExtra("VoipCallType", "3");
                    } else {
                        voiceCallIntent.putExtra("VoipCallType", "Voice");
                    }
                    if (mVoipObject.getString("Image") != null && !mVoipObject.getString("Image").equalsIgnoreCase(""))
                        voiceCallIntent.putExtra("EXTRA_USER_IMG", mVoipObject.getString("Image"));
                    else {
                        voiceCallIntent.putExtra("EXTRA_USER_IMG", "");
                    }
                    startActivity(voiceCallIntent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }


    /**
     * Opens a chat with the given number in the com.whatsapp app. The package check runs first: if
     * the app is missing, a toast is shown and nothing else happens. With bEncrypt, the number and
     * country code are decrypted and the code is prefixed with +; without it, the number is used
     * as given and no code is added. A number equal to the text null, or empty, stops silently.
     */
    private void openWhatsApp(String CountryCode, String PhoneNumber, String Message, boolean bEncrypt) {
        String prependCode = "";
        PackageManager pm = getActivity().getPackageManager();
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            if (bEncrypt)
                PhoneNumber = Config.getInstance().getDecryptedPhoneDetails(PhoneNumber);
            if (PhoneNumber.equalsIgnoreCase("null")) {
                return;
            } else if (PhoneNumber.equalsIgnoreCase("")) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Config.getInstance().showToast(getActivity(), getResources().getString(R.string.whatsApp_not_installed));
            return;
        }

        try {
            // The country code is only sent along with an encrypted number
            if (bEncrypt) {
                prependCode = "+" + Config.getInstance().getDecryptedPhoneDetails(CountryCode);
            }

            String mRawUrl;
            // A message from the page goes into the URL as it is; only the default message, built
            // from the app name and member id, is URL-encoded. Example: decrypted code 44 and
            // number 12345 give phone=+4412345.
            if (!Message.isEmpty()) {
                mRawUrl = "https://api.whatsapp.com/send?phone=" + prependCode + PhoneNumber + "&text=" + Message;
            } else {
                mRawUrl = "https://api.whatsapp.com/send?phone=" + prependCode + PhoneNumber + "&text="
                        + URLEncoder.encode(String.format(getResources().getString(R.string.chat_via_msg),
                        getResources().getString(R.string.app_name), AppState.getInstance().getMemberMatriID()), "UTF-8");
            }
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(mRawUrl));
            // If no activity resolves the intent, nothing happens.
            if (sendIntent.resolveActivity(pm) != null) {
                startActivity(sendIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * The clear flags leave the splash screen as the only activity, in a new task.
     */
    private void movetoSplash() {
        Intent intent = new Intent(getActivity(), SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Runs on a new thread. It reads five badge flags from the RememberPassword store, keeps those
     * that are neither empty nor 0, and sends the remaining ones to appCallbackFunc. Example: if
     * only Identity is 1, the call is
     * appCallbackFunc({"event_name":{"Identity":"1"},"value":"1"}). When every flag is 0, nothing
     * is sent.
     */
    private void sendTrustbadgeData() {
        final Runnable trustBadgePCSEvents = new Runnable() {

            @Override
            public void run() {


                String IdentityBadgeVerified = (String) new u.Prefs("RememberPassword").get("IdentityBadgeVerified", "0");
                String TrustBadgeVerified = (String) new u.Prefs("RememberPassword").get("TrustBadgeVerified", "0");
                String ProfileBadgeVerified = (String) new u.Prefs("RememberPassword").get("ProfileBadgeVerified", "0");
                String EducationBadgeVerified = (String) new u.Prefs("RememberPassword").get("EducationBadgeVerified", "0");
                String SalaryBadgeVerified = (String) new u.Prefs("RememberPassword").get("SalaryBadgeVerified", "0");

                JSONObject trustbadgeJsonArray = null;

                try {
                    trustbadgeJsonArray = new JSONObject();

                    if ((!IdentityBadgeVerified.equals("")) && (!IdentityBadgeVerified.equals("0"))) {
                        trustbadgeJsonArray.put("Identity", IdentityBadgeVerified);
                    }
                    if ((!TrustBadgeVerified.equals("")) && (!TrustBadgeVerified.equals("0"))) {
                        trustbadgeJsonArray.put("TrustBadge", TrustBadgeVerified);
                    }
                    if ((!ProfileBadgeVerified.equals("")) && (!ProfileBadgeVerified.equals("0"))) {
                        trustbadgeJsonArray.put("ProfileBadge", ProfileBadgeVerified);
                    }
                    if ((!EducationBadgeVerified.equals("")) && (!EducationBadgeVerified.equals("0"))) {
                        trustbadgeJsonArray.put("EducationBadge", EducationBadgeVerified);
                    }
                    if ((!SalaryBadgeVerified.equals("")) && (!SalaryBadgeVerified.equals("0"))) {
                        trustbadgeJsonArray.put("SalaryBadge", SalaryBadgeVerified);
                    }
                    // The event is sent only when at least one badge is set.
                    if (trustbadgeJsonArray.length() > 0) {

                        final JSONObject trustbadgeJsonObject = new JSONObject();
                        trustbadgeJsonObject.put("event_name", trustbadgeJsonArray);
                        trustbadgeJsonObject.put("value", "1");
                        Log.e("Trustbadge-ALLEVENT", trustbadgeJsonArray.toString());


                        // The WebView may only be touched on the UI thread. getActivity() returns
                        // null once the fragment is detached, and a late finish then sends nothing.
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            public void run() {
                                mBinding.wvWebApps.loadUrl(j.a.b.a.Helpers.newBuilder("javascript:appCallbackFunc(").append(trustbadgeJsonObject.toString()).append(")").toString());
                            }
                        });

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        Thread thread = new Thread(trustBadgePCSEvents);
        thread.start();
    }

    /**
     * With no stored festival line, the greeting follows the hour: 0 to 11 morning, 12 to 15
     * afternoon, 16 to 20 evening, 21 to 23 night. For example, at 14 the afternoon text is shown.
     * A stored line is rendered as HTML instead. The member name is set in both cases, and any
     * exception is only logged.
     */
    private void setHederPromoText() {
        try {
            String promoLine = (String) new u.Prefs().get("FESTIVALCONENT_DASHBOARD", "");
            if (promoLine != null && promoLine.equals("")) {
                int greetingNum = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (greetingNum >= 0 && greetingNum < 12) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_morning));
                } else if (greetingNum >= 12 && greetingNum < 16) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_aftenoon));
                } else if (greetingNum >= 16 && greetingNum < 21) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_evening));
                } else if (greetingNum >= 21 && greetingNum < 24) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_night));
                }
            } else {
                mBinding.template.dashlayout.tvPromoLbl.setText(Constants.fromAppHtml(promoLine));
            }
            mBinding.template.dashlayout.tvName.setText(AppState.getInstance().getMemberName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the dashboard avatar. The fallback drawable depends on gender and on whether the
     * thumbnail path contains /tmp/, which selects the under_val images. With a photo available
     * and frommobverifyskip not 1, a /tmp/ thumbnail shows only the fallback, while any other
     * thumbnail is loaded. With no photos the fallback is shown; otherwise a plain gender avatar.
     * A gender other than M or F leaves the fallback at 0.
     */
    private void setProfilePic() {
        int default_image_male_female = 0;
        if (AppState.getInstance().getMemberStats() != null) {
            String havePhoto = j.a.b.a.Helpers.memberStat("PHOTOTHUMB");
            if (j.a.b.a.Helpers.isGender("M")) {
                if (havePhoto.contains("/tmp/")) {
                    default_image_male_female = R.drawable.male_under_val;
                } else {
                    default_image_male_female = R.drawable.ic_m_avadhar_round;
                }
            } else if (j.a.b.a.Helpers.isGender("F")) {
                if (havePhoto.contains("/tmp/")) {
                    default_image_male_female = R.drawable.female_under_val;
                } else {
                    default_image_male_female = R.drawable.ic_f_avadhar_round;
                }
            }

            if (AppState.getInstance().getMemberStats() != null && j.a.b.a.Helpers.memberStat("PHOTOAVAILABLE").equals("Y") && AppState.getInstance().frommobverifyskip != 1) { // Photo available
                if (havePhoto.contains("/tmp/")) {
                    Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, default_image_male_female, 1);
                } else {
                    Constants.loadGlideImage(getActivity(), havePhoto, mBinding.template.dashlayout.ivProfilePic, 0, default_image_male_female, 1);
                }
            } else if (AppState.getInstance().getMemberStats() != null && Integer.valueOf(j.a.b.a.Helpers.memberStat("NOOFPHOTOS")) == 0) {
                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, default_image_male_female, 1);
            } else {
                int no_photo = j.a.b.a.Helpers.isGender("M") ? R.drawable.ic_m_avadhar : R.drawable.ic_f_avadhar;
                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, no_photo, 1);
            }
        }
        // The premium tag is shown only for member type P, and this check runs even when member
        // stats are missing.
        if (j.a.b.a.Helpers.isMemberType("P")) {
            mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.VISIBLE);
        } else {
            mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.GONE);
        }
        setHederPromoText();
    }


    /**
     * Runs on a new thread. It reads profile-completion flags and counters from stored values,
     * adds each one to a JSON object only when it shows that the item is present, and sends the
     * object to appCallbackFunc on the main thread. PRIMEENABLED, PRIMETOGGLETAPCOUNT,
     * EIPMPENDINGCNT and SURVEYFLAG are added unconditionally, so the object is never empty.
     * Reading PRIMETOGGLE also resets it to 0.
     */
    private void sendPCSData() {
        final Runnable pcsPendingEvents = new Runnable() {

            @Override
            public void run() {
                String PCSADDPHOTO = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Photo_available", null);
                String PCSADDIDENTITYBADGE = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "IdentityBadgeVerified", "0");
                int PCSADDHOROSCOPE = (Integer) new u.Prefs("RememberPassword").get("Horoscope_available", 0);
                String PCSSETPPDETAILS = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "PP_Status", null);
                String PCSSIBLING = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Sibling_Details", null);
                // Annual_income is stored as a Long (onActivityResult), so the default is one too.
                Long PCSANNUALINCOME = (Long) new u.Prefs("RememberPassword").get("Annual_income", 0L);
                String PCSSTARRAASI = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Star", "");
                String PCSTRUSTBADGE = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "TrustBadgeVerified", "0");
                String PHOTOPROTECTEDVALUE = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Mem_Photo_protected", null);
                String PCSORGANIZATION = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Organization_id", "0");
                String PCSINSTITUTION = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Institiude_id", "0");
                String PCSSMOKING = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Smoking", "0");
                String PCSDRINKING = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Drinking", "0");
                String PCSEATING = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "Eating", "0");
                String PCSHOBBIES = (String) j.a.b.a.Helpers.defaultPref("HOBBIESINTEREST", "N");
                String PCSFATHEROCCUPATION = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "FatherOccupation", "");
                String PCSMOTHEROCCUPATION = (String) j.a.b.a.Helpers.namedPref("RememberPassword", "MotherOccupation", "");
                String havePhoto = j.a.b.a.Helpers.memberStat("PHOTOTHUMB");
                // The survey flag key is "takesurvey_" extended by the member's matri id. SURVEYFLAG is
                // always sent, even when it is 0.
                int takesurveyflag = (Integer) new u.Prefs().get(j.a.b.a.Helpers.appendMatriId(j.a.b.a.Helpers.newBuilder("takesurvey_")), 0);
                int selectedCountry = (Integer) new u.Prefs().get(Constants.COUNTRY_SELECTED_KEY, 0);
                int codeCountry = (Integer) new u.Prefs().get(Constants.COUNTRY_CODE_KEY, 0);

                JSONObject sendSeenJsonArray = null;
                try {

                    //Pcs events
                    sendSeenJsonArray = new JSONObject();

                    // A photo flag other than N is reported, together with the thumbnail URL when
                    // one exists; a null flag is skipped. Example: Photo_available Y plus a
                    // thumbnail gives PCSAddPhoto Y and photo_url.
                    if ((PCSADDPHOTO != null) && (!(PCSADDPHOTO.equalsIgnoreCase("N")))) {
                        sendSeenJsonArray.put("PCSAddPhoto", PCSADDPHOTO);

                        if( havePhoto != null && !havePhoto.equals("")) {
                            sendSeenJsonArray.put("photo_url", havePhoto);
                        }
                    }
                    if (!PCSADDIDENTITYBADGE.equalsIgnoreCase("0")) {
                        sendSeenJsonArray.put("PCSIdentity", PCSADDIDENTITYBADGE);
                    }
                    if (PCSADDHOROSCOPE > 0) {
                        sendSeenJsonArray.put("PCSAddHoro", PCSADDHOROSCOPE);
                    }
                    if ((PCSSETPPDETAILS != null) && (!(PCSSETPPDETAILS.equals("0")))) {
                        sendSeenJsonArray.put("PCSPPSet", PCSSETPPDETAILS);
                    }
                    if ((PCSSIBLING != null) && (!(PCSSIBLING.equals("0")))) {
                        sendSeenJsonArray.put("PCSSibling", PCSSIBLING);
                    }
                    // Only the value 1, which onActivityResult writes after an annual income was
                    // added, is reported.
                    if (PCSANNUALINCOME == 1) {
                        sendSeenJsonArray.put("PCSAnnualIncome", (Object) PCSANNUALINCOME);
                    }
                    // Star and trust badge are reported only when their value is exactly 1; the
                    // other string flags are reported whenever they are not 0.
                    if (PCSSTARRAASI.equals("1")) {
                        sendSeenJsonArray.put("PCSStarRaasi", PCSSTARRAASI);
                    }
                    if (PCSTRUSTBADGE.equals("1")) {
                        sendSeenJsonArray.put("PCSTrustBadge", PCSTRUSTBADGE);

                    }
                    // The photo-protected value is sent whenever it exists, whatever its content.
                    if (PHOTOPROTECTEDVALUE != null) {
                        sendSeenJsonArray.put("PhotoProtected", PHOTOPROTECTEDVALUE);
                    }
                    if (!PCSORGANIZATION.equals("0")) {
                        sendSeenJsonArray.put("PCSOrganization", PCSORGANIZATION);
                    }
                    if (!PCSINSTITUTION.equals("0")) {
                        sendSeenJsonArray.put("PCSInstitution", PCSINSTITUTION);
                    }
                    if (!PCSSMOKING.equals("0")) {
                        sendSeenJsonArray.put("PCSSmoking", PCSSMOKING);
                    }
                    if (!PCSDRINKING.equals("0")) {
                        sendSeenJsonArray.put("PCSDrinking", PCSDRINKING);
                    }
                    if (!PCSEATING.equals("0")) {
                        sendSeenJsonArray.put("PCSEating", PCSEATING);
                    }
                    if (!PCSHOBBIES.equalsIgnoreCase("N")) {
                        sendSeenJsonArray.put("PCSHobbies", PCSHOBBIES);
                    }
                    if ((!PCSFATHEROCCUPATION.equals("")) && (!PCSFATHEROCCUPATION.equals("0"))) {
                        sendSeenJsonArray.put("PCSFatherOccupation", PCSFATHEROCCUPATION);
                    }
                    if ((!PCSMOTHEROCCUPATION.equals("")) && (!PCSMOTHEROCCUPATION.equals("0"))) {
                        sendSeenJsonArray.put("PCSMotherOccupation", PCSMOTHEROCCUPATION);
                    }

                    // The first run stores 0 and every later run stores 1, so this key in the
                    // RememberPassword store shows whether the push has happened before.
                    String _primeStateCache = (String) new u.Prefs("RememberPassword").get("PRIMETOGGLETAPCOUNT", "");
                    if (_primeStateCache.isEmpty()) {
                        new u.Prefs("RememberPassword").put("PRIMETOGGLETAPCOUNT", "0");
                    } else {
                        new u.Prefs("RememberPassword").put("PRIMETOGGLETAPCOUNT", "1");
                    }

                    // Read and then reset to 0, so a prime toggle is reported in one push only.
                    String mode = (String) new u.Prefs().get("PRIMETOGGLE", "0");
                    sendSeenJsonArray.put("PRIMEENABLED", mode);
                    new u.Prefs().put("PRIMETOGGLE", "0");

                    String totalToggleCount = (String) new u.Prefs().get("PRIMETOGGLETAPCOUNT", "0");
                    sendSeenJsonArray.put("PRIMETOGGLETAPCOUNT", totalToggleCount);

                    String EIPCountPending = (String) new u.Prefs().get("EIPMPENDINGCNT", "0");

                    sendSeenJsonArray.put("EIPMPENDINGCNT", EIPCountPending);

                    sendSeenJsonArray.put("SURVEYFLAG", takesurveyflag);

                    // A country value of 0 means none was stored, and it is left out.
                    if(codeCountry!=0){
                        sendSeenJsonArray.put("MobileCountryCode", codeCountry);
                    }

                    if(selectedCountry!=0){
                        sendSeenJsonArray.put("CountrySelected", selectedCountry);
                    }

                    if (sendSeenJsonArray.length() > 0) {
                        final JSONObject sendSeenJsonObject = new JSONObject();
                        sendSeenJsonObject.put("event_name", sendSeenJsonArray);
                        sendSeenJsonObject.put("value", "1");
                        Log.e("PCS-ALLEVENT", sendSeenJsonObject.toString());
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(new Runnable() {
                            public void run() {
                                mBinding.wvWebApps.loadUrl(j.a.b.a.Helpers.newBuilder("javascript:appCallbackFunc(").append(sendSeenJsonObject.toString()).append(")").toString());
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(pcsPendingEvents);
        thread.start();
    }

    /**
     * Builds a share chooser limited to a fixed set of apps. An ACTION_SEND text handler is kept
     * only if its package name contains one of the names in the condition, or the default SMS
     * package. Each kept target gets the text, and as subject the part before the first http; for
     * example, Profile X12 followed by a link gives the subject Profile X12 with a trailing space.
     * If the text has no http, or no target is kept, an exception is thrown inside the try and
     * nothing is shared. The chooser starts with request code 222.
     */
    private void shareProfile(Activity act, String s) {
        {
            try {
                List targetedShareIntents = new ArrayList();
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                List<ResolveInfo> resInfo = act.getPackageManager().queryIntentActivities(sharingIntent, 0);
                if (!resInfo.isEmpty()) {
                    for (ResolveInfo resolveInfo : resInfo) {
                        String Pckgname = resolveInfo.activityInfo.packageName;
                        String defsmsapp = Telephony.Sms.getDefaultSmsPackage(act.getApplicationContext());
                        Log.e("PACKAGENAME", "PACKAGENAME" + Pckgname);
                        if (!Pckgname.contains("com.whatsapp") && (defsmsapp == null || !Pckgname.contains(defsmsapp)) && !Pckgname.contains("com.android.email") && !Pckgname.contains("com.bsb.hike") && !Pckgname.contains("com.google.android.gm") && !Pckgname.contains("com.tencent.mm") && !Pckgname.contains("com.google.android.apps.docs")) {
                            continue;
                        }
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(Pckgname, resolveInfo.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, s);
                        intent.putExtra(Intent.EXTRA_SUBJECT, s.substring(0, s.indexOf("http")));
                        intent.setPackage(Pckgname);
                        // The docs upload activity named here is left out even though its package
                        // passed the filter.
                        if (!resolveInfo.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.shareitem.UploadSharedItemActivity")) {
                            targetedShareIntents.add(intent);
                        }
                    }
                    Intent chooserIntent = new Intent();
                    // Below API 29, the first target becomes the chooser's main intent and is
                    // removed from the list. From API 29 on, the loop leaves the chooser built on
                    // the last target, and every target also goes into the initial intents.
                    if (Build.VERSION.SDK_INT < 29) {
                        Intent intent = Intent.createChooser((Intent) targetedShareIntents.remove(0), "Share profile with");
                        chooserIntent = intent;
                    } else {
                        for (int i = 0; i < targetedShareIntents.size(); i++) {
                            chooserIntent = Intent.createChooser((Intent) targetedShareIntents.get(i), "Share profile with");
                        }
                    }

                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) targetedShareIntents.toArray(new Parcelable[]{}));
                    act.startActivityForResult(chooserIntent, 222);
                }
            } catch (Exception ignored) {

            }
        }
    }


    /**
     * Called with a successful 1383 order reply. It marks the UPI path in PaymentState and opens
     * WebViewActivity with the order's currency, amount and id.
     */
    private void startUPIPayment(PaymentOrderResponse packageResponse) {// integrating razor pay upi link
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        t.PaymentState.razorpayUpi = 1;
        i.putExtra("currency", packageResponse.CURRENCY);
        i.putExtra("from_razorpay", true);
        i.putExtra("amount", packageResponse.TXN_AMOUNT);
        i.putExtra("order_id", packageResponse.ORDER_ID);
        startActivity(i);
    }


    /**
     * mFusedLocationClient must already be set; the location events create it before any lookup.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Called with the 1259 dashboard reply after an add-on package was chosen. It stores the
     * package id and sends subscription request 1219 with an add-on code mapped from that id. It
     * then copies country, currency, helpline, gateway and card flags into PaymentState, and opens
     * PaymentOptions with the package fields saved by the add-on event. The reply's ADDONPKGINFO,
     * CITRUSPAY and card lists must be non-null.
     */
    private void subscribeMemberShip(MemberDashboardResponse packageResponse) {
        new u.Prefs().put("UpgradePackageIDForPay", pckid);

        Bundle sentDataARG = new Bundle();
        sentDataARG.putString("urlConstant", "subscriptions");
        t.PaymentState.packageId = pckid;
        String addsub = "";
        // Example: package 58 maps to add-on 81, so the request carries 2, an empty string and 81.
        // Package 101 maps to 82, 270 maps to 99, and any other id gets an empty code.
        if (pckid == 101) {
            addsub = "82";
        } else if (pckid == 58) {
            addsub = "81";
        } else if (pckid == 270) {
            addsub = "99";
        } else {
            addsub = "";
        }
        // The version token is built from the member id through the helper with the ~ separator,
        // and the app version code is then appended.
        StringBuilder versionBuilder = new StringBuilder();
        j.a.b.a.Helpers.appendMatriId(versionBuilder, "~");
        String appVersion = versionBuilder.append(Constants.APPVERSIONCODE).toString();
        Call responseCall = j.a.b.a.Helpers.subscriptionCall(new v.UrlParams(), 1219, new String[]{"2", "", addsub}, RetroApiCall, appVersion);
        d.RequestManager.getInstance().send(responseCall, mListener, 1219);
        // A null or empty country falls back to IN.
        if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
            t.PaymentState.countryCode = AppState.getInstance().CN;
        } else {
            t.PaymentState.countryCode = "IN";
        }
        t.PaymentState.currency = packageResponse.ADDONPKGINFO.PKGCURRENCY;
        t.PaymentState.razorpayUpi = packageResponse.RAZORPAYUPI;
        String paymentPhoneNo = packageResponse.PAYMENTHELPLINE.PHONENO1;
        if (paymentPhoneNo != null) {
            t.PaymentState.helplinePhone = paymentPhoneNo;
        }
        AppState.getInstance().removal_flag = packageResponse.REMOVALFLAG;
        t.PaymentState.gatewayStatus = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
        // Mobile number and email are stored, encrypted, only when the reply contains them.
        if (packageResponse.MOBILENO != null)
            new u.Prefs().put("Mem_Mobile", Constants.getEncryptText(packageResponse.MOBILENO));
        if (packageResponse.EMAILID != null)
            new u.Prefs().put("Mem_Email", Constants.getEncryptText(packageResponse.EMAILID));

        t.PaymentState.debitCardStatus = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        t.PaymentState.creditCardStatus = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        t.PaymentState.netBankingStatus = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
        t.PaymentState.creditMasterCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
        t.PaymentState.creditVisaCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
        t.PaymentState.creditMaestroCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
        t.PaymentState.creditAmexCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
        t.PaymentState.creditDiscoverCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;
        t.PaymentState.debitMasterCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
        t.PaymentState.debitVisaCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
        t.PaymentState.debitMaestroCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
        t.PaymentState.debitAmexCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
        t.PaymentState.debitDiscoverCard = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;

        t.PaymentState.juspayCreditCardStatus = packageResponse.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        t.PaymentState.juspayDebitCardStatus = packageResponse.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

        Intent paymentOption = new Intent(getActivity(), PaymentOptions.class);
        paymentOption.putExtra("PCKGNAME", pckname);
        paymentOption.putExtra("PCKGCURRENCY", packageResponse.ADDONPKGINFO.PKGCURRENCY);
        paymentOption.putExtra("PCKGPRICE", pckrate);
        paymentOption.putExtra("PCKGPRICEVALUE", pckgdiscountrate);
        paymentOption.putExtra("PKGID", pckid);
        startActivity(paymentOption);
    }

    /**
     * Check app update
     */
    public void Check_Update_Status(Activity activity) {

        // Reports the update state to the page without any prompt: status 1 when a flexible update
        // is available, 4 in every other case. It creates its own manager and registers no
        // listener.
        try {
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);

            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
                        Log.d("INAPPUPDATE", "update available");
                        inappEvent("1");
                    } else if (appUpdateInfo.installStatus() == 11) {
                        Log.d("INAPPUPDATE", "update Downloaded");
                        inappEvent("4");
                    } else {
                        Log.d("INAPPUPDATE", "update Downloaded");
                        inappEvent("4");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }


    /**
     * Sets up the WebView and starts the load. It needs the binding from onCreateView and non-null
     * arguments, which are used without a check. JavaScript must stay enabled for both bridges to
     * work. The static WebView and dialog are assigned before loadPage can use them, and
     * WebAppsFullyLoaded is reset to 0 so the offline placeholder in onLoadResource applies until
     * the page reports it has rendered.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBundle = getArguments(); // getting bundle from arguments
        Log.d(" Login-LoadingTime", "Webapps - Push notification landing called");
        if (isAdded()) {
            Log.d("WebFragmentLoad", "created");
            mBinding.wvWebApps.getSettings().setJavaScriptEnabled(true);
            mBinding.wvWebApps.getSettings().setBuiltInZoomControls(true); //allow zoom controls
            mBinding.wvWebApps.getSettings().setUseWideViewPort(true);
            mBinding.wvWebApps.getSettings().setLoadWithOverviewMode(true);
            mBinding.wvWebApps.getSettings().setDomStorageEnabled(true);
            mBinding.wvWebApps.getSettings().setDisplayZoomControls(false); // hides magnifier icon
            mBinding.wvWebApps.getSettings().setAllowFileAccess(true);
            mBinding.wvWebApps.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mBinding.wvWebApps.getSettings().setAllowContentAccess(true);
            mBinding.wvWebApps.getSettings().setMediaPlaybackRequiresUserGesture(false);
            WebAppsWebView = mBinding.wvWebApps;
            Constants.WebAppsFullyLoaded = 0;
            dialog = new ProgressDialog(getActivity());

            // clrCache is a one-shot request to wipe history, form data and cache before this
            // load.
            if (AppState.clrCache) {
                mBinding.wvWebApps.clearHistory();
                mBinding.wvWebApps.clearFormData();
                mBinding.wvWebApps.clearCache(true);
                AppState.clrCache = false;
            }

            mBinding.wvWebApps.setWebViewClient(new WebAppClient(getActivity(), mBinding.wvWebApps, getActivity()) {
                @Override
                public void onLoadResource(WebView view, String url) {


                    super.onLoadResource(view, url);
                    // Runs for every resource. While offline and before the page has reported
                    // rendering, the WebView is hidden and the try-again skeleton matching
                    // PAGE_LOAD is shown. Once WebAppsFullyLoaded is 1, offline resource loads are
                    // only logged.
                    if (!Config.getInstance().isNetworkAvailable(false) && Constants.WebAppsFullyLoaded == 0) {
                        Log.d("OnloadResource", "true" + Constants.WebAppsFullyLoaded);
                        Log.d("OnloadResource_resp", "" + PAGE_LOAD);

                        mBinding.template.getRoot().setVisibility(View.VISIBLE);
                        mBinding.wvWebApps.setVisibility(View.GONE);
                        mBinding.template.progressLayout.setVisibility(View.GONE);
                        // Default try-again button; the dashboard and matches branches switch to
                        // the button inside their own skeleton.
                        View tryagain = mBinding.template.rlTryAgain.btnTryAgain;
                        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
                            if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                                mBinding.template.dashlayout.dashboardheader.setVisibility(View.VISIBLE);
                                mBinding.template.dashlayout.llDashLoader.setVisibility(View.GONE);
                                mBinding.template.dashlayout.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.dashlayout.rlTryAgain.btnTryAgain;

                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {

                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.viewprofile.viewParent.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.rlTryAgain.btnTryAgain;


                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)) {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.GONE);
                                mBinding.template.matches.matchesview.setVisibility(View.VISIBLE);
                                mBinding.template.matches.pbLoader.setVisibility(View.GONE);
                                mBinding.template.matches.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.matches.rlTryAgain.btnTryAgain;

                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)) {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.pay.payment.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.rlTryAgain.btnTryAgain;
                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)) {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.search.searchView.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.rlTryAgain.btnTryAgain;
                            } else {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                // For other page types the blocking dialog is dismissed, because
                                // the try-again layout replaces it.
                                if (WebAppsFragment.this.isAdded())
                                    WebAppsFragment.dialog.dismiss();
                            }
                        }
                        tryagain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reopens WebAppsActivity with the first URL. The page type
                                // from the arguments is passed only when it is one of the five
                                // known types, and the activity starts only if the network is
                                // back.
                                Intent i = new Intent(WebAppsFragment.this.getActivity(), WebAppsActivity.class);
                                i.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, CalldUrl);
                                if (Constants.KEY_WEBAPPS_PAGE_DASHBOARD.equals(getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW)))
                                    i.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_DASHBOARD);
                                else if (Constants.KEY_WEBAPPS_PAGE_MATCHES.equals(getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW)))
                                    i.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MATCHES);
                                else if (Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE.equals(getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW)))
                                    i.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE);
                                else if (Constants.KEY_WEBAPPS_PAGE_PAYMENT.equals(getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW)))
                                    i.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
                                else if (Constants.KEY_WEBAPPS_PAGE_SEARCH.equals(getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW)))
                                    i.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_SEARCH);
                                if (Config.getInstance().isNetworkAvailable())
                                    WebAppsFragment.this.startActivity(i);

                            }
                        });

                    } else {
                        Log.d("OnloadResource", "false" + Constants.WebAppsFullyLoaded);

                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("mailto:")) {
                        String email = url.substring(7);
                        String[] TO = {email};
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                        emailIntent.setType("message/rfc822");
                        view.getContext().startActivity(emailIntent);
                        return true;
                    } else if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } else if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(CalldUrl).getHost())) {
                        // Other web sites open in the browser, away from the page's bridges.
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        // Links on the same host, and links that are not http, load in this
                        // WebView.
                        view.loadUrl(url);
                        return false;
                    }
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                    // Dismisses the progress dialog that loadPage shows for page types without a
                    // placeholder. This happens only while the fragment is attached, and any
                    // exception is ignored.
                    try {
                        Log.d("Login-LoadingTime", "HomeScreen-Case-R.id.action_dashboard-WebActivity-onPageFinished" + url + ";");
                        if (WebAppsFragment.this.isAdded())
                            if (WebAppsFragment.dialog != null && WebAppsFragment.dialog.isShowing()) {
                                WebAppsFragment.dialog.dismiss();
                            }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Log.d("mydateag", failingUrl + errorCode + description);
                }
            });

            // The page calls onWebAppsClick.onResponse and onAddonStatusClick.onResponse with JSON
            // text. These methods run on a WebView background thread, which is why their UI work
            // is posted with runOnUiThread.
            mBinding.wvWebApps.addJavascriptInterface(new WebAppsFragment.WebAppEvents(), "onWebAppsClick");
            mBinding.wvWebApps.addJavascriptInterface(new WebAppAddonEvents(), "onAddonStatusClick");
            // CalldUrl keeps this first URL for the host check and the retry button.
            url = getBundle.getString(Constants.KEY_WEBAPPS_WEBVIEW_URL);
            CalldUrl = url;
            PAGE_LOAD = getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW);
            PAGE_DATA = getBundle.getString(Constants.KEY_WEBAPPS_PAGE_DATA);
            // bywhom defaults to 0 when the argument is absent.
            bywhom = getBundle.getInt("bywhom", 0);
            loadPage();

            // show the notification permission prompt once, shortly after the page starts loading
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (isAdded()) {
                                if (Constants.needOpenRatingPopup) {
                                    Constants.needOpenRatingPopup = false;
                                    AppRate.NotificationPermission(getActivity(), (getResources().getString(com.seldenor.R.string.app_name)));
                                }
                            }
                        }
                    }, 2000);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1510 is the update flow started by Check_Update and Update_Dialog: acceptance sends
        // status 2, anything else sends 1.
        if (requestCode == 1510) {
            if (resultCode == Activity.RESULT_OK) {
                inappEvent("2");
            } else {
                inappEvent("1");
            }
        } else if (requestCode == 125) {
            // 125 is the location settings dialog. On acceptance the lookup runs again; otherwise
            // both page location functions receive zero coordinates.
            if (resultCode == Activity.RESULT_OK) {
                isLocationPermissionNeed = true;
                checkLocationSettings();
            } else {
                isLocationPermissionNeed = false;
                mBinding.wvWebApps.loadUrl("javascript:PayBranchLocation(0,0)"); //0 for current location not found
                mBinding.wvWebApps.loadUrl("javascript:nearyouPermission(0.0,0.0)");
            }

        }else if (requestCode == 111) {
            // 111 returns from the add-request popups and the bulk accept screen. If the
            // QueryString extra contains annualincome, 1L is stored, which sendPCSData then
            // reports as PCSAnnualIncome.
            if(data != null && data.getExtras() != null){
                if(data.getExtras().getString("QueryString","").contains("annualincome")){
                    new u.Prefs("RememberPassword").put("Annual_income", 1L);
                }
            }
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching it; its root becomes the fragment's view.
        mBinding = FragmentWebAppsBinding.inflate(inflater, container, false);
        // Makes the host activity's status bar transparent each time the view is created.
        Constants.transparentStatusbar(getActivity());
        return mBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Not a Fragment callback, so the host must forward key presses. Back is always consumed. With
     * PaymentGoBack 1 the WebView goes back in its history; otherwise the page's own back handler
     * is called: Php_BackEventHandler when LOADED_PAGE_FINISH is 1, appBackEventHandler otherwise.
     * Other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (PaymentGoBack == 1) {
                mBinding.wvWebApps.goBack();
            } else {
                if (LOADED_PAGE_FINISH == 1) {
                    mBinding.wvWebApps.loadUrl("javascript:Php_BackEventHandler()");
                } else {
                    mBinding.wvWebApps.loadUrl("javascript:appBackEventHandler()");
                }
            }
            return true;//Consumed
        } else
            return false; //Not consumed
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // 125 is the location permission: a grant starts the settings check, a denial sends
            // zero coordinates to both page functions.
            case 125:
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
            // 129: an empty result or any denial opens the intermediate promo with type 2, and a
            // full grant opens AddPhotoAfterRegistration. The host is finished in both cases.
            case 129:
                boolean isPermissionDenied = false;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        isPermissionDenied = true;
                        break;
                    }
                }

                if (grantResults.length == 0 || permissions.length == 0 || (isPermissionDenied == true)) {
                    IntermediateDisplay.navigateIntermediatePromo(2, getActivity(), null, null);
                } else {
                    Intent iEvidence = new Intent(getActivity(), AddPhotoAfterRegistration.class);
                    startActivity(iEvidence);
                }
                Constants.permissionsList.clear();
                mActivityCallback.finishActivity();
                break;
            // 131 (voice) and 132 (video) need every permission granted. A single denial shows the
            // settings path popup and keeps the permission list, while a full grant starts the
            // call from mVoipObject. Example: results GRANTED and DENIED count as denied.
            case 131:
                boolean voicePermDenied = false;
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
                    moveVoiceCallActivity();
                    Constants.permissionsList.clear();
                }
                break;
        }
    }


    /**
     * The background step only returns its input. onPostExecute runs on the main thread, where it
     * hides the placeholder and dismisses the progress dialog.
     */
    class RenderTask extends AsyncTask<String, String, String> {
        public RenderTask() {}

        @Override
        public String doInBackground(String... params) {
            return params[0];
        }

        @Override
        public void onPostExecute(String resultString) {
            mBinding.template.webTemplate.setVisibility(View.GONE);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Only the order request 1383 is handled: its failure clears the page's payment form on the
     * main thread. Failures of other requests are ignored.
     */
    @Override
    public void onReceiveError(int requestId, String errorMsg) { //Error Response
        if (requestId == 1383) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    mBinding.wvWebApps.loadUrl("javascript:ClearPayment()");
                }
            });
        }
    }

    /**
     * Replies to requests sent by this fragment: 1190 is the college or organisation update, 1259
     * the member dashboard used for add-on payment, and 1383 the UPI order. Parse failures are
     * only logged.
     */
    @Override
    public void onReceiveResult(int requestId, Response mApiResponse, String errorMsg) {
        switch (requestId) {
            case 1190: {
                EditResponse mEditRes = null;
                try {
                    mEditRes = d.RequestManager.getInstance().parse(mApiResponse, EditResponse.class);
                    // Success needs RESPONSECODE 1 and ERRCODE 0. The bulk accept screen then
                    // opens with result code 111, the page is told about the update, and the
                    // success text is shown.
                    if (mEditRes.RESPONSECODE == 1 && mEditRes.ERRCODE == 0) {

                        String mRequestType = "";
                        // Example: a QueryString starting with college= selects request type 108,
                        // while one starting with organisation= selects 119.
                        if (QueryString.startsWith("college")) {
                            mRequestType = "108";
                        } else {
                            mRequestType = "119";
                        }

                        Intent mBulkAccept = new Intent(getActivity(), BulkAcceptActivity.class);
                        mBulkAccept.putExtra("reqType", "other");
                        mBulkAccept.putExtra("reqDetail", mRequestType);
                        mBulkAccept.putExtra("FromSource", "MailBox");
                        mBulkAccept.putExtra("FullFillMent", ConstantsNew.Companion.getREQMATRIID());
                        startActivityForResult(mBulkAccept, 111);

                        try {
							// tell the web app that the college/work record has been updated
							JSONObject payloadData = new JSONObject();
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
                    // A null reply is skipped, so no payment screen opens.
                    if (mApiResponse != null)
                        subscribeMemberShip(d.RequestManager.getInstance().parse(mApiResponse, MemberDashboardResponse.class));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1383:{
                try {
                    PaymentOrderResponse mResponseWrapper = d.RequestManager.getInstance().parse(mApiResponse, PaymentOrderResponse.class);
                    // The form is cleared first, whether or not the order succeeded.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            mBinding.wvWebApps.loadUrl("javascript:ClearPayment()");
                        }
                    });
                    if (mResponseWrapper != null && mResponseWrapper.RESPONSECODE == 1 && mResponseWrapper.ERRCODE == 0) {
                        startUPIPayment(mResponseWrapper);
                    } else if (mResponseWrapper != null) {
                        // A null wrapper only clears the payment form.
                        Toast.makeText(getActivity(), mResponseWrapper.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the host callback used by the bridge handlers.
     */
    public void setWebAppsFragmentCallback(WebAppsFragmentCallback callBack) {
        mActivityCallback = callBack;
    }

    /**
     * Same main-thread pattern as AppUpdateEventRender, but it calls WebAppsInfoLoad with a JSON
     * string.
     */
    static class EventRender extends AsyncTask<String, String, String> {
        public EventRender() {}

        @Override
        public String doInBackground(String... params) {
            return params[0];
        }

        @Override
        public void onPostExecute(String resultString) {
            WebAppsFragment.WebAppsWebView.loadUrl("javascript:WebAppsInfoLoad(" + resultString.toString() + ")");
        }

        @Override
        public void onPreExecute() {}

        @Override
        public void onProgressUpdate(String... values) {}
    }

    /**
     * After the page has rendered once, returning to this screen re-sends PCS and trust badge
     * data, so values changed on other screens reach the page. Three one-shot flags follow, and
     * each is consumed and reset: a confirm-EI change, a UPI failure reason and an added ID badge.
     * Example: a stored confirm_EI_falg of 1 sends confirmEI({"confirmEiFlag":1}).
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageRendered) {
            sendPCSData();
            sendTrustbadgeData();
        }


        if(AdvancedSettings.isConfimEIChanged){
            try{
                // The stored flag must be an Integer for this cast.
                int confirmeiValue = (Integer)new u.Prefs().get("confirm_EI_falg", 0);
                JSONObject obj = new JSONObject();
                obj.put("confirmEiFlag" , confirmeiValue);
                mBinding.wvWebApps.loadUrl("javascript:confirmEI(" + obj + ")");
                AdvancedSettings.isConfimEIChanged = false;
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        if(!UPIFailureReason.equalsIgnoreCase("")){
            mBinding.wvWebApps.loadUrl("javascript:PaymentFailure(" + UPIFailureReason + ")");
            UPIFailureReason = "";
        }
        // An added ID badge sends the page back to its dashboard landing, once.
        if (Constants.isIdBadgeAdded){
            Constants.isIdBadgeAdded=false;
            mBinding.wvWebApps.loadUrl("javascript:dashboardLanding()");
        }
    }

    /**
     * Fills the profile placeholder from the JSON passed in the arguments; missing keys become
     * empty strings. Example: matriId X12, age 28, height 5 ft and state S give X12 28 yrs, 5 ft
     * S. The chat label shows the matri id. Invalid JSON is logged and the placeholder is left
     * unchanged.
     */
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
            String curproname = MatriId;

            // The placeholder avatar is the opposite of the member's gender.
            if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                user_temp_photo = R.drawable.ic_female_avatarvc;
            } else {
                user_temp_photo = R.drawable.ic_male_avatarvc;
            }
            Constants.loadGlideImage(getActivity(), ImageUrl, mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
            mBinding.template.viewprofile.vpIdTxt.setText(MatriId + " " + Age + " yrs" + ", " + Height + " " + Location);
            mBinding.template.viewprofile.vpNameTxt.setText(Name);
            mBinding.template.viewprofile.vpTxtChat.setText(curproname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a chosen organisation (mValuePos 0) or college (any other value) to the profile.
     * Example: updateField with position 1, code 45 and name ABC College sets event
     * add_institution and QueryString college=ABC
     * College^collegeid=45^collegeAvail=1^profilemodFlg=1. The name and code are inserted as
     * given, without encoding.
     */
    public void updateField(int mValuePos, String mValueId, String mValueName, int mProfilePos) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mUpdateValuePos = mProfilePos;
        if (mValuePos == 0) {
            PCSEventName_IO = "add_organization";
            QueryString = "organisation=" + mValueName + "^organisationid=" + mValueId + "^collegeAvail=1^profilemodFlg=1";
        } else {
            PCSEventName_IO = "add_institution";
            QueryString = "college=" + mValueName + "^collegeid=" + mValueId + "^collegeAvail=1^profilemodFlg=1";
        }

        // The posted request reads QueryString when it runs and is sent with id 1190, whose reply
        // onReceiveResult handles.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                StringBuilder versionBuilder = new StringBuilder();
                j.a.b.a.Helpers.appendMatriId(versionBuilder, "~");
                Call<EditResponse> RegEditRequest = RetroApiCall.editrequestcall(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new v.UrlParams().add("requestupdate", new String[]{QueryString, ConstantsNew.Companion.getREQMATRIID(), "", "5"})));
                d.RequestManager.getInstance().send(RegEditRequest, mListener, 1190);
            }
        });

    }

    /**
     * Receives page events through the onWebAppsClick bridge. Each call is dropped when offline;
     * otherwise the JSON is parsed and event_name selects a branch. A missing key or malformed
     * JSON throws JSONException, which is logged through ExceptionTrack, and the rest of that
     * branch is skipped; steps already taken are not undone.
     */
    private class WebAppEvents {
        public WebAppEvents() {}

        @JavascriptInterface
        public void onResponse(String pParam) {
            if (Config.getInstance().isNetworkAvailable(true)) {
                try {
                    final JSONObject Data = new JSONObject(pParam);

                    String event_name = Data.getString("event_name");
                    switch (event_name) {
                        // rmwhatsapp passes a plain number with no country code; viewphwhatsapp
                        // passes an encrypted number and country code.
                        case "rmwhatsapp":
                            openWhatsApp("", Data.getString("viewPhone"), Data.getString("msg"), false);
                            break;

                        case "viewphwhatsapp":
                            openWhatsApp(Data.getString("countryCode"), Data.getString("whatsappNo"), Data.getString("msg"), true);
                            break;
                        case "ShareProfile":
                            shareProfile(getActivity(), Data.getString("ShareProfileURL"));
                            break;
                        case "UpdateContact":
                            Intent ContactIntent = new Intent(getActivity(), ProfileContactInfo.class);
                            startActivity(ContactIntent);
                            break;
                        // Flags are reset before the navigation, so the host does not act on an
                        // old landing.
                        case "Payment":
                            ResetWebAppsFlag(0);
                            Intent intent = new Intent(getActivity(), UpgradeMain.class);
                            intent.putExtra("InApp", 0);
                            startActivity(intent);
                            break;
                        // These two events switch the back key between WebView history and the
                        // page's own handler.
                        case "PaymentBackClear":
                            PaymentGoBack = 0;
                            break;
                        case "PaymentBack":
                            PaymentGoBack = 1;
                            break;
                        // A non-empty REFRESH marks the edit profile screen for refresh.
                        // TOASTCONTENT must then be present, or the lookup throws and is logged.
                        case "ReloadEditProfile":
                            if (Data.has("REFRESH") && Data.getString("REFRESH") != null && !Data.getString("REFRESH").equals("")) {
                                AppState.getInstance().EditProfileRefresh = 1;
                                if (!Data.getString("TOASTCONTENT").equals(""))
                                    Toast.makeText(getActivity(), Data.getString("TOASTCONTENT"), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // 1048 fills both OwnProfile and page_type, as in the other own-profile
                        // edit events; StrictFilterClick 1 is added only here.
                        case "StrictFilter":
                            Bundle Own_bundle = new Bundle();
                            Own_bundle.putInt("OwnProfile", 1048);
                            Own_bundle.putInt("page_type", 1048);
                            Own_bundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                            Own_bundle.putString("Member_Name", AppState.getInstance().getMemberName());
                            Intent OwnViewProfileIntent = new Intent(getActivity(), OwnProfileEdit.class);
                            OwnViewProfileIntent.putExtra("OwnProfileBundle", Own_bundle);
                            OwnViewProfileIntent.putExtra("StrictFilterClick", 1);
                            startActivity(OwnViewProfileIntent);
                            break;
                        case "DeleteProfile":
                            Intent SettingsIntent = new Intent(getActivity(), SettingsFragment.class);
                            SettingsIntent.putExtra("From", "SERVEFAQ");
                            startActivity(SettingsIntent);
                            break;
                        // A non-empty EIINTERMEDIATE asks the mailbox to refresh, and a non-empty
                        // LOADED_PAGE_FINISH resets it to 0. The host is finished either way.
                        case "PageClose":
                        case "WebViewClose":
                            if (Data.has("EIINTERMEDIATE") && Data.getString("EIINTERMEDIATE") != null && !Data.getString("EIINTERMEDIATE").equals(""))
                                Constants.MAILBOX_REFRESH_FLAG = true;
                            if (Data.has("LOADED_PAGE_FINISH") && Data.getString("LOADED_PAGE_FINISH") != null && !Data.getString("LOADED_PAGE_FINISH").equals("")) {
                                LOADED_PAGE_FINISH = 0;
                            }
                            mActivityCallback.finishActivity();
                            break;
                        case "Discover":
                            Intent discoverIntent = new Intent(getActivity(), DiscoverActivity.class);
                            discoverIntent.putExtra("FROM_SEC_DISCOVER", Data.getString("SelectedSection"));
                            discoverIntent.putExtra("FROM_DASHBOARD", Data.getString("ReturnValue"));
                            startActivity(discoverIntent);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        // InApp is 1 only when FromInApp is non-empty.
                        case "listing_payment":
                            Intent listingpayintent = new Intent(getActivity(), UpgradeMain.class);
                            if (Data.has("FromInApp") && Data.getString("FromInApp") != null && !Data.getString("FromInApp").equals(""))
                                listingpayintent.putExtra("InApp", 1);
                            else
                                listingpayintent.putExtra("InApp", 0);
                            startActivity(listingpayintent);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        // The intent is built with the application context from BmAppstate but
                        // started from this fragment, and eiacceptpromo is set after the launch.
                        // The pending variant below differs only in the order of its extras.
                        case "listing_payment_accept":
                            Intent payacceptIntent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                            payacceptIntent.putExtra("IntermediateCall", 1);
                            payacceptIntent.putExtra("source", "");
                            payacceptIntent.putExtra("InApp", 0);
                            payacceptIntent.putExtra("fromsrchURL", Data.getString("member_photo"));
                            payacceptIntent.putExtra("Member_Name", Data.getString("member_name"));
                            startActivity(payacceptIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            AppState.getInstance().eiacceptpromo = true;
                            break;
                        case "listing_payment_pending":
                            Intent paypendingIntent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                            paypendingIntent.putExtra("IntermediateCall", 1);
                            paypendingIntent.putExtra("InApp", 0);
                            paypendingIntent.putExtra("source", "");
                            paypendingIntent.putExtra("fromsrchURL", Data.getString("member_photo"));
                            paypendingIntent.putExtra("Member_Name", Data.getString("member_name"));
                            startActivity(paypendingIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            AppState.getInstance().eiacceptpromo = true;
                            break;
                        // position must hold a whole number for parseInt.
                        case "listing_payment_third_banner":
                            Intent thirdbannerIntent = new Intent(getActivity(), UpgradeMain.class);
                            thirdbannerIntent.putExtra("source", Data.getString("source"));
                            thirdbannerIntent.putExtra("InApp", 0);
                            thirdbannerIntent.putExtra("asistedpromo", Integer.parseInt(Data.getString("position")));
                            startActivity(thirdbannerIntent);
                            break;
                        // FROMPAGE defaults to BANNER when it is absent or empty.
                        case "listing_branch_locator":
                            ResetWebAppsFlag(0);
                            Intent branchlocator = new Intent(getActivity(), BranchLocator.class);
                            if (Data.has("FROMPAGE") && Data.getString("FROMPAGE") != null && !Data.getString("FROMPAGE").equals(""))
                                branchlocator.putExtra("FROMPAGE", Data.getString("FROMPAGE"));
                            else
                                branchlocator.putExtra("FROMPAGE", "BANNER");
                            startActivity(branchlocator);
                            break;
                        case "Dash_AwaitResp_AddPhoto": {
                            ResetWebAppsFlag(0);
                            Intent awaitAddPhotoIntent = new Intent(getActivity(), AddPhotoScreen.class);
                            awaitAddPhotoIntent.putExtra("AddPhotoPageSource", "DashboardFragment");
                            startActivity(awaitAddPhotoIntent);
                            break;
                        }
                        case "Dash_AwaitResp_AddDetail": {
                            ResetWebAppsFlag(0);
                            Bundle addDetailBundle = new Bundle();
                            addDetailBundle.putInt("OwnProfile", 1048);
                            addDetailBundle.putInt("page_type", 1048);
                            addDetailBundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                            addDetailBundle.putString("Member_Name", AppState.getInstance().getMemberName());
                            Intent addDetailIntent = new Intent(getActivity(), OwnProfileEdit.class);
                            addDetailIntent.putExtra("OwnProfileBundle", addDetailBundle);
                            startActivity(addDetailIntent);
                            break;
                        }
                        case "EditPP_back":
                        case "Menu_EditProfile":
                            ResetWebAppsFlag(0);
                            Own_bundle = new Bundle();
                            Own_bundle.putInt("OwnProfile", 1048);
                            Own_bundle.putInt("page_type", 1048);
                            Own_bundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                            Own_bundle.putString("Member_Name", AppState.getInstance().getMemberName());
                            OwnViewProfileIntent = new Intent(getActivity(), OwnProfileEdit.class);
                            OwnViewProfileIntent.putExtra("OwnProfileBundle", Own_bundle);
                            startActivity(OwnViewProfileIntent);
                            break;
                        // ACCEPTABLEMATCHFLAG, stored by page_rendered, decides the target. At 1,
                        // the web app opens at the base URL + /16/ + the encoded JSON with InApp
                        // and fromsection + /, with the mailbox page type; an empty base URL opens
                        // nothing. Otherwise the native preferences editor opens, scrolled to PP,
                        // with result code 1048 and the dashboard markers saved.
                        case "Dash_EditPP":
                            try {
                                ResetWebAppsFlag(0);
                                if (((String) u.Prefs.defaults().get("ACCEPTABLEMATCHFLAG", "0")).equals("1")) {
                                    String WebAppsBaseUrl = AppState.getInstance().getWebAppsBaseUrl();
                                    if (!WebAppsBaseUrl.equals("")) {
                                        JSONObject object = new JSONObject();
                                        object.put("InApp", 1);
                                        if ((Data.has("FromSection") && Data.getString("FromSection") != null && !Data.getString("FromSection").equals("")))
                                            object.put("fromsection", Data.getString("FromSection"));
                                        Intent intent_wa = new Intent(getActivity(), WebAppsActivity.class);
                                        String WebURL = WebAppsBaseUrl + "/16/" + Config.getInstance().bmUrlEncode(object.toString()) + "/";
                                        intent_wa.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, WebURL);
                                        intent_wa.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
                                        startActivity(intent_wa);
                                    }
                                } else {
                                    Own_bundle = new Bundle();
                                    Own_bundle.putInt("OwnProfile", 1048);
                                    Own_bundle.putInt("page_type", 1048);
                                    Own_bundle.putString("SCROLLTO", "PP");
                                    Own_bundle.putString("MatriId", AppState.getInstance().getMemberMatriID().toUpperCase());
                                    Own_bundle.putString("Member_Name", AppState.getInstance().getMemberName());
                                    Intent EditPreferencesIntent = new Intent(getActivity(), OwnProfileEdit.class);
                                    EditPreferencesIntent.putExtra("OwnProfileBundle", Own_bundle);
                                    EditPreferencesIntent.putExtra("fromEditPreference", 1);
                                    u.Prefs.named("RememberPassword").put("DASHBOARD_PP","Y" );
                                    u.Prefs.named("RememberPassword").put("PROFILE_COMP_SCORE",AppState.getInstance().getMemberProfileCompleteness());

                                    startActivityForResult(EditPreferencesIntent, 1048);
                                    getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        // Same split as Dash_EditPP, but the native fallback opens the editor
                        // without a bundle or a result code.
                        case "Menu_EditPreferences":
                        case "listing_edit_preference":
                        case "dailyrec_edit_preference":
                            ResetWebAppsFlag(0);
                            try {
                            if (((String)u.Prefs.defaults().get("ACCEPTABLEMATCHFLAG", "0")).equals("1")) {
                                String WebAppsBaseUrl = AppState.getInstance().getWebAppsBaseUrl();
                                if (!WebAppsBaseUrl.equals("")) {
                                    JSONObject object = new JSONObject();
                                    object.put("InApp", 1);
                                    if ((Data.has("FromSection") && Data.getString("FromSection") != null && !Data.getString("FromSection").equals("")))
                                        object.put("fromsection", Data.getString("FromSection"));
                                    Intent intent_wa = new Intent(getActivity(), WebAppsActivity.class);
                                    String WebURL = WebAppsBaseUrl + "/16/" + Config.getInstance().bmUrlEncode(object.toString()) + "/";
                                    intent_wa.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, WebURL);
                                    intent_wa.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
                                    startActivity(intent_wa);
                                }
                            } else {
                                Intent EditPreferencesIntent = new Intent(getActivity(), OwnProfileEdit.class);
                                EditPreferencesIntent.putExtra("fromEditPreference", 1);
                                startActivity(EditPreferencesIntent);
                            }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            break;
                        case "Menu_MembershipDetails":
                            ResetWebAppsFlag(0);
                            Intent SettingIntent = new Intent(getActivity(), SettingsFragment.class);
                            SettingIntent.putExtra("FRM", "FRM_DASHBOARD");
                            startActivity(SettingIntent);
                            break;
                        case "Menu_HelpCenter":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                            break;
                        case "Menu_QickTour":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), DemoView.class));
                            break;
                        case "Menu_PrivacyPolicy":
                            ResetWebAppsFlag(0);
                            // The policy address is built from the package name, the country and
                            // the app type.
                            Intent PrevacyIntent = new Intent(getActivity(), WebViewActivity.class);
                            PrevacyIntent.putExtra("HoroType", 0);
                            PrevacyIntent.putExtra("HoroUrlData", "https://www."+Constants.PACKAGE_NAME+".com/privacy.php?COUNTRYCODE="+AppState.getInstance().CN+"&APPTYPE="+Constants.APPTYPE);
                            PrevacyIntent.putExtra("WebViewTymlivepe",1120);
                            PrevacyIntent.putExtra("DISPLAYPOP", false);
                            startActivity(PrevacyIntent);
                            break;

                        case "Menu_SafeMatrimony":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), SafeMatrimonyActivity.class));
                            break;

                        case "Menu_Success":
                            ResetWebAppsFlag(0);
                            Intent success_stories_intent = new Intent(getActivity(), SuccessStories.class);
                            startActivity(success_stories_intent);
                            break;
                        case "Menu_PersonalizedServices":
                            ResetWebAppsFlag(0);
                            Intent servicesIntent = new Intent(getActivity(), ServicesActivity.class);
                            servicesIntent.putExtra("source", "71");
                            startActivity(servicesIntent);
                            break;

                        // A non-empty selected_id becomes the int source. details must be an
                        // array; its url and name entries fill two lists kept in the same order.
                        case "Menu_WeddingServices": {
                            ResetWebAppsFlag(0);
                            Intent weddingServiceIntent = new Intent(getActivity(), WeddingServiceActivity.class);
                            if (!Data.getString("selected_id").equals(""))
                                weddingServiceIntent.putExtra("source", Integer.parseInt(Data.getString("selected_id")));
                            weddingServiceIntent.putExtra("frompage", "BM-APP-DASHMENU");
                            JSONArray weddingDetails = Data.getJSONArray("details");
                            ArrayList<String> weddingLinks = new ArrayList<>();
                            ArrayList<String> weddingNames = new ArrayList<>();
                            for (int index = 0; index < weddingDetails.length(); index++) {
                                JSONObject weddingDetail = weddingDetails.getJSONObject(index);
                                weddingLinks.add(weddingDetail.getString("url"));
                                weddingNames.add(weddingDetail.getString("name"));
                            }
                            weddingServiceIntent.putStringArrayListExtra("weddinglink", weddingLinks);
                            weddingServiceIntent.putStringArrayListExtra("weddingName", weddingNames);
                            startActivity(weddingServiceIntent);
                            break;
                        }

                        case "Menu_WeddingPartner":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), WeddingPartnerActivity.class));
                            break;

                        // The store app link is tried first; when MyStartActivity returns false,
                        // the web store page is opened instead.
                        case "Menu_Rating":
                            ResetWebAppsFlag(0);
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            rateIntent.setData(Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME));
                            if (!AppRate.MyStartActivity(getActivity(), rateIntent)) {
                                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
                                AppRate.MyStartActivity(getActivity(), rateIntent);
                            }
                            break;
                        // The stored address is encrypted and is decrypted before use; an empty
                        // value opens nothing.
                        case "Menu_SafeWihtUs":
                            ResetWebAppsFlag(0);
                            String SafeetyUrl = (String) u.Prefs.defaults().get("SAFETYCOMURL","");
                            if(SafeetyUrl != null && !SafeetyUrl.equals("")) {
                                SafeetyUrl = Constants.getDecryptText(SafeetyUrl);
                            }
                            if(!SafeetyUrl.equalsIgnoreCase("")) {
                                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                                intent1.putExtra("HoroUrlData", SafeetyUrl);
                                intent1.putExtra("WebViewTymlivepe", 1513);
                                intent1.putExtra("DISPLAYPOP", false);
                                startActivityForResult(intent1, 1513);
                            }
                            break;
                        case "Menu_Chats":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), MyChatActivity.class));
                            break;
                        case "Menu_Settings":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), SettingsFragment.class));
                            break;
                        case "Menu_YourNotes":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), NotesActivity.class));
                            break;
                        // Mailbox landings. PRIMEENABLED is first set to 0 (except for
                        // menu_inbox), then replaced by primetooglestatus if that parses; a
                        // failure keeps the earlier value. After the reset, exactly one HomeScreen
                        // landing flag is set: menu_inbox and Dash_AwaitResp open the mailbox,
                        // Menu_Received the pending tab, Menu_Accept the accepted tab, Dash_Remind
                        // the sent tab. The host then switches tabs.
                        case "Menu_Received":
                        case "menu_inbox":
                        case "Menu_Accept":

                        case "Dash_Remind":
                        case "Dash_AwaitResp":
                            if (!event_name.equals("menu_inbox"))
                                Constants.PRIMEENABLED = 0;
                            try {
                                Constants.PRIMEENABLED = Integer.parseInt(Data.getString("primetooglestatus"));
                                landingPrimeTab = Data.getString("primetooglestatus");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            ResetWebAppsFlag(0);
                            HomeScreen.moveToInAppNotify = false;
                            if (event_name.equalsIgnoreCase("menu_inbox") || event_name.equalsIgnoreCase("Dash_AwaitResp"))
                                HomeScreen.moveToMailbox = true;
                            else if (event_name.equalsIgnoreCase("Menu_Received"))
                                HomeScreen.MovetoMailboxpending = true;
                            else if (event_name.equalsIgnoreCase("Menu_Accept"))
                                HomeScreen.MovetoMailboxAccept = true;
                            else if (event_name.equalsIgnoreCase("Dash_Remind"))
                                HomeScreen.MovetoMailboxSent = true;

                            // InappCount is required; a positive count updates badge 3 after 500
                            // ms.
                            NotificationUtil.NOTIFY_COUNT = Data.getInt("InappCount");
                            if (NotificationUtil.NOTIFY_COUNT > 0) {
                                weakHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HomeScreen.setmenu_badge(3, NotificationUtil.NOTIFY_COUNT);
                                    }
                                }, 500L);
                            }

                            mActivityCallback.changeBottomView();
                            break;
                        // Notification landing: clears every mailbox flag, takes MailboxCount
                        // (default 0) and, when it is positive, updates badge 2 after 500 ms.
                        case "inapp_listing":
                            ResetWebAppsFlag(0);
                            HomeScreen.moveToInAppNotify = true;
                            HomeScreen.moveToMailbox = false;
                            HomeScreen.MovetoMailboxAccept = false;
                            HomeScreen.MovetoMailboxpending = false;
                            HomeScreen.MovetoMailboxSent = false;
                            AppState.getInstance().MAILBOX_COUNT = Data.optInt("MailboxCount",0);
                            if (AppState.getInstance().MAILBOX_COUNT > 0) {
                                weakHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        HomeScreen.setmenu_badge(2, AppState.getInstance().MAILBOX_COUNT);
                                    }
                                }, 500L);
                            }
                            mActivityCallback.changeBottomView();
                            break;
                        case "Menu_Rewards":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), RewardsActivity.class));
                            break;
                        case "Menu_YourCalls":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), CallHistoryLogActivity.class));
                            break;
                        // A non-empty FROM_MODULE is passed as primeintermediate, and the
                        // RememberPassword marker DASHBOARD is set to Y before launch.
                        case "Dash_AddPhoto": {
                            ResetWebAppsFlag(0);
                            Intent intentAddPhoto = new Intent(getActivity(), AddPhotoScreen.class);
                            if (Data.has("FROM_MODULE") && Data.getString("FROM_MODULE") != null && !Data.getString("FROM_MODULE").equals("")){
                                intentAddPhoto.putExtra("primeintermediate",Data.getString("FROM_MODULE"));
                            }
                            intentAddPhoto.putExtra("AddPhotoPageSource", "SnapRowAdapter");
                            u.Prefs.named("RememberPassword").put("DASHBOARD","Y" );
                            startActivity(intentAddPhoto);
                        }
                        break;

                        // Opens the trust badge screen with result code 1419, passing FROM_MODULE
                        // when it is non-empty.
                        case "Dash_Identity": {
                            ResetWebAppsFlag(0);
                            Intent idBrdgeInfoIntent = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            idBrdgeInfoIntent.putExtra("FromPage", "Intermediate");
                            if (Data.has("FROM_MODULE") && Data.getString("FROM_MODULE") != null && !Data.getString("FROM_MODULE").equals("")) {
                                idBrdgeInfoIntent.putExtra(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE, Data.getString("FROM_MODULE"));
                            }
                            startActivityForResult(idBrdgeInfoIntent,1419);
                            break;
                        }

                        // The horoscope, hobbies (editpart 8) and sibling (editpart 6) edits each
                        // set their DASHBOARD_ marker and use result codes 1142, 1397 and 1392.
                        case "Dash_AddHoro": {
                            ResetWebAppsFlag(0);
                            Intent intentAddHoro = new Intent(getActivity(), ActivityEditProfile.class);
                            intentAddHoro.putExtra("HOROSTATUS", "YES");
                            u.Prefs.named("RememberPassword").put("DASHBOARD_HORO","Y" );
                            startActivityForResult(intentAddHoro, 1142);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        }
                        break;

                        case "Dash_Hobbies": {
                            ResetWebAppsFlag(0);
                            Intent addHobbies = new Intent(getActivity(), ActivityEditProfile.class);
                            addHobbies.putExtra("editpart", 8);
                            u.Prefs.named("RememberPassword").put("DASHBOARD_HOBBIES","Y" );
                            startActivityForResult(addHobbies, 1397);
                        }
                        break;

                        case "Dash_Sibling": {
                            ResetWebAppsFlag(0);
                            Intent intentSibling = new Intent(getActivity(), ActivityEditProfile.class);
                            intentSibling.putExtra("editpart", 6);
                            u.Prefs.named("RememberPassword").put("DASHBOARD_SIBLINGS","Y" );
                            startActivityForResult(intentSibling, 1392);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        }
                        break;

                        // The three add-request popups differ in ADDREQUEST (4 star, 9 income, 3
                        // eating) and in their labels. All return with code 111, which
                        // onActivityResult handles.
                        case "Dash_StarRassi": {
                            ResetWebAppsFlag(0);
                            Intent mRassiIntent = new Intent(getActivity(), AddRequestPopup.class);
                            mRassiIntent.putExtra("ADDREQUEST", 4);
                            mRassiIntent.putExtra("DASHBOARD", true);
                            mRassiIntent.putExtra("GAACTION", "Star/Rasi");
                            mRassiIntent.putExtra("GALABEL", "Add Star/Rasi");
                            startActivityForResult(mRassiIntent, 111);
                            break;
                        }
                        case "Dash_AnnualIncome":
                            ResetWebAppsFlag(0);
                            Intent mPopupIntent = new Intent(getActivity(), AddRequestPopup.class);
                            mPopupIntent.putExtra("ADDREQUEST", 9);
                            mPopupIntent.putExtra("DASHBOARD", true);
                            mPopupIntent.putExtra("GAACTION", "Income details");
                            mPopupIntent.putExtra("GALABEL", "Add annual income");
                            startActivityForResult(mPopupIntent, 111);
                            break;

                        case "Dash_EatDrinkSmoke":
                            ResetWebAppsFlag(0);
                            Intent intentPopup = new Intent(getActivity(), AddRequestPopup.class);
                            intentPopup.putExtra("ADDREQUEST", 3);
                            intentPopup.putExtra("DASHBOARD", true);
                            intentPopup.putExtra("GAACTION", "Eating habits");
                            intentPopup.putExtra("GALABEL", "Add eating habits");
                            startActivityForResult(intentPopup, 111);
                            break;

                        case "Dash_Assisted":
                            ResetWebAppsFlag(0);
                            Intent assitedIntent = new Intent(getActivity(), ServicesActivity.class);
                            assitedIntent.putExtra("source", "71");
                            startActivity(assitedIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;

                        case "Dash_Elite":
                            ResetWebAppsFlag(0);
                            Intent elitepromoIntent = new Intent(getActivity(), ServicesActivity.class);
                            elitepromoIntent.putExtra("elitepromo", 1);
                            startActivity(elitepromoIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;

                        // A missing Privacy_URL becomes an empty string rather than an exception.
                        case "Dash_FemaleSafty": {
                            ResetWebAppsFlag(0);
                            Intent message = new Intent(getActivity(), ExploreWebViewActivity.class);
                            message.putExtra("ExploreUrlData", Data.optString("Privacy_URL"));
                            message.putExtra("WebViewTymlivepe", 1613);
                            message.putExtra("ONPAGEFINISHED", 1);
                            startActivity(message);
                            break;
                        }
                        case "pcs_lifestyle":
                            Intent addDetails = new Intent(getActivity(), AddDetailPopup.class);
                            addDetails.putExtra("ADDDETAIL", "1");
                            getActivity().startActivity(addDetails);
                            break;
                        case "Dash_Video_Promotion":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), MyChatActivity.class));
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        case "Add_Photo":
                            ResetWebAppsFlag(0);
                            Intent AddPhotoIntent = new Intent(getActivity(), AddPhotoScreen.class);
                            startActivity(AddPhotoIntent);
                            break;
                        case "ManagePhoto":
                            Intent addIntent = new Intent(getActivity(), ManagePhotos.class);
                            addIntent.putExtra("page_type", 1079);
                            startActivity(addIntent);
                            break;
                        // Opens the chat only when the stored chat flag is 1, resetting the unread
                        // total first.
                        case "chat_us":
                            if (AppState.getInstance().getFreshchatflag() == 1) {
                                try {
                                    AppState.getInstance().TOTALCNTFRESHCHAT = 0 ;
                                    Freshchat.showConversations(getActivity());
                                }catch(Exception e){
                                    // failures opening the chat are ignored
                                }
                            }
                            break;
                        case "ResetPassword":
                            Intent ResetPasswordIntent = new Intent(getActivity(), ChangePasswordActivity.class);
                            startActivity(ResetPasswordIntent);
                            break;
                        case "ExitPopup":
                            ResetWebAppsFlag(0);
                            Show_Common_Alert_Dialog.showAlertDialogWebApps(getString(R.string.do_want_exit), getActivity());
                            break;
                        // Three-way exit from registration. Member type F with mobile verification
                        // not skipped goes to BulkEiPromo. registeredBy 98 with
                        // profile-created-for other than 8 or 9 goes to the upgrade screen as a
                        // parent registration. Anyone else goes to HomeScreen. In every case the
                        // host is finished and the incomplete-registration markers are reset.
                        case "Reg_NewPpPageClose":
                            if(AppState.getInstance().frommobverifyskip == 0 && AppState.getInstance().getMemberType().equalsIgnoreCase("F")){
                                Intent reg_bulk_update_ei = new Intent(BmAppstate.getInstance().getContext(), BulkEiPromo.class);
                                startActivity(reg_bulk_update_ei);
                            }
                            else if(t.RegistrationState.registeredBy == 98 && AppState.getInstance().MemProfilecreatedfor != 8 && AppState.getInstance().MemProfilecreatedfor != 9){//parant
                                Intent reg_Intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                                reg_Intent.putExtra("parentreg", true);
                                reg_Intent.putExtra("bywhom", t.ProfileCreator.byWhom);
                                reg_Intent.putExtra("ENABLEGAMOOGA",0);
                                getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                startActivity(reg_Intent);
                            }else {
                                Intent regIntent = new Intent(getActivity(), HomeScreen.class);
                                startActivity(regIntent);
                            }
                            mActivityCallback.finishActivity();
                            u.Prefs.defaults().put("REG_INCOMPLETE_PPONBOARD","0" );
                            u.Prefs.defaults().put("REG_INCOMPLETE_TIME","0" );
                            break;
                        case "Dash_Rewards":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), RewardsActivity.class));
                            break;
                        // Clears the direct dashboard URL, finishes the host and restarts from the
                        // splash screen in a new task.
                        case "MoveToSplash":
                            ResetWebAppsFlag(0);
                            HomeScreen.DashBoardDirectUrl = "";
                            getActivity().finish();
                            movetoSplash();
                            break;

                        case "Report_Profile":
                            ResetWebAppsFlag(0);
                            String memid = Data.getString("matriid");
                            Intent reportabuseintent = new Intent(getActivity(),ReportAbuseActivity.class);
                            reportabuseintent.putExtra("FRM_VIEWPROFILE_MATRIID", "" + memid);
                            startActivity(reportabuseintent);
                            break;
                        // The demo flags default to 1 here; webview_rendered reads them back with
                        // a default of 0.
                        case "ListViewDemo":
                            u.Prefs.defaults().put("ListViewDemo", Data.optString("ListViewDemo","1") );
                            break;
                        case "DraftDemo":
                            u.Prefs.defaults().put("DraftDemo", Data.optString("DraftDemo","1") );
                            break;
                        // The WebView wipe is posted to the main thread, so it may run after the
                        // lines below. The match flag and the cache flag are reset before
                        // HomeScreen moves to the splash screen.
                        case "Logout" :
                            getActivity().runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    mBinding.wvWebApps.clearHistory();
                                    mBinding.wvWebApps.clearFormData();
                                    mBinding.wvWebApps.clearCache(true);
                                }
                            });
                            u.Prefs.defaults().put("ACCEPTABLEMATCHFLAG" , "0" );
                            AppState.clrCache = false;
                            HomeScreen.instance.MoveToSplashScreen();
                            break;

                        // Same ACCEPTABLEMATCHFLAG split as Dash_EditPP, but without fromsection;
                        // the native fallback is the contact filter screen.
                        case "female_safe_wvmp":
                        case "female_safe_wsmp": {
                            ResetWebAppsFlag(0);
                            if (((String)u.Prefs.defaults().get("ACCEPTABLEMATCHFLAG", "0")).equals("1")) {
                                String WebAppsBaseUrl = AppState.getInstance().getWebAppsBaseUrl();
                                if (!WebAppsBaseUrl.equals("")) {
                                    JSONObject object = new JSONObject();
                                    object.put("InApp", 1);
                                    Intent intent_wa = new Intent(getActivity(), WebAppsActivity.class);
                                    String WebURL = WebAppsBaseUrl + "/16/" + Config.getInstance().bmUrlEncode(object.toString()) + "/";
                                    intent_wa.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, WebURL);
                                    intent_wa.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX);
                                    startActivity(intent_wa);
                                }
                            } else {
                                Intent filter = new Intent(getActivity(), ContactFilterNew.class);
                                startActivity(filter);
                            }
                        }
                        break;
                        // Answers the page with counters and flags in a single WebAppsInfoLoad
                        // call. It then zeroes the notification and unread chat counts, so each is
                        // reported once, and marks the page fully loaded. With PAGE_LOAD 6 the
                        // host activity is finished first, but the answer is still built.
                        case "webview_rendered":
                            if(PAGE_LOAD!=null && PAGE_LOAD.equalsIgnoreCase("6") && isAdded()){
                                getActivity().finish();
                            }
                            JSONObject cbsObject = new JSONObject();
                            // Stored counts must be Integers for these casts.
                            cbsObject.put("MailboxCount", (int)u.Prefs.defaults().get("PENNEWCNT", 0));
                            cbsObject.put("NotifyCount", NotificationUtil.NOTIFY_COUNT);
                            cbsObject.put("ChatCount", AppState.getInstance().TOTALUNREADCOUNT);
                            cbsObject.put("CHATBOTPARAM", AppState.getInstance().CHATBOT_PARAM);
                            cbsObject.put("EXPLOREBMPARAM", AppState.getInstance().EXPLOREBM_PARAM);
                            cbsObject.put("ConfirmEI",(int) u.Prefs.defaults().get("confirm_EI_falg", 0));

                            cbsObject.put("AppInstallDdate",AppState.getInstance().getInstalledDate());
                            cbsObject.put("RatingDate",(String) u.Prefs.named("RememberPassword").get("RATINGDATE",""));

                            cbsObject.put("installedDate",AppState.getInstance().getInstalledDate());
                            String loginMemPhotoProtected = (String) u.Prefs.defaults().get("Mem_Photo_protected", "N");
                            cbsObject.put("loginMemPhotoProtected", loginMemPhotoProtected);

                            String ListViewFlag = (String) u.Prefs.defaults().get("ListViewDemo", "0");
                            String DraftDemo = (String) u.Prefs.defaults().get("DraftDemo", "0");
                            cbsObject.put("ListViewDemo", ListViewFlag);
                            cbsObject.put("DraftDemo", DraftDemo);
                            cbsObject.put("MAILBOX_BUBBLE_COUNT", AppState.getInstance().MAILBOX_COUNT);

                            if (cbsObject.length() > 0) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WebAppsWebView.loadUrl("javascript:WebAppsInfoLoad(" + cbsObject.toString() + ")");
                                    }
                                });
                            }
                            NotificationUtil.NOTIFY_COUNT= 0;
                            AppState.getInstance().TOTALUNREADCOUNT= 0;

                            Constants.WebAppsFullyLoaded = 1;
                            break;
                        // Mobile number and email are stored, encrypted, before the checks, so
                        // they are kept even when payment cannot start. Order request 1383 is sent
                        // only when the device is online and at least one UPI app is installed;
                        // otherwise the form is cleared and an error toast is shown.
                        case "UPI-PAYMENT":
                            u.Prefs.defaults().put("Mem_Mobile", Constants.getEncryptText(Data.optString("MOBILENO", "")) );
                            u.Prefs.defaults().put("Mem_Email", Constants.getEncryptText(Data.optString("EMAILID", "")) );
                            if(Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(getActivity()).size() > 0) {
                                String adonparam = Data.optString("ADDONPARAM", "");
                                AppState.getInstance().WEB_APPSA_PAYMENT_PARAMS = Data.optString("ADDONKEY","");
                                // PACKAGE defaults to 0; the gateway name is passed along with the
                                // package and the add-on parameter.
                                Call<PaymentOrderResponse> call = RetroApiCall.generatePayTMChecksum(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new v.UrlParams()
                                        .add(1383, new String[]{Data.optString("PACKAGE","0"), adonparam,"Razorpay"})));
                                d.RequestManager.getInstance().send(call, mListener, 1383);
                            }
                            else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mBinding.wvWebApps.loadUrl("javascript:ClearPayment()");
                                    }
                                });
                                Toast.makeText(getActivity(), getResources().getString(R.string.error_upi)  , Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // STATUS Success finishes the host and shows PaymentSuccess. Otherwise
                        // PKGID and PKGRATE must hold whole numbers; the package fields are saved
                        // and request 1259 is sent, and its reply reaches subscribeMemberShip.
                        case "listing_addon_payment":
                            if(Data.getString("STATUS") != null && Data.getString("STATUS").equalsIgnoreCase("Success")){
                                mActivityCallback.finishActivity();
                                Intent mIntentStatusPage = new Intent(getActivity(), PaymentSuccess.class);
                                startActivity(mIntentStatusPage);
                            }
                            else {
                                pckid = Integer.parseInt(Data.getString("PKGID"));
                                pckname = Data.getString("PKGNAME");
                                pckrate = Integer.parseInt(Data.getString("PKGRATE"));
                                pckgdiscountrate = Data.getString("PKGDISCOUNTEDRATE");

                                Bundle mBundle = new Bundle();
                                mBundle.putString("urlConstant","");

                                Call<MemberDashboardResponse> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE , Constants.constructApiUrlMap(new v.UrlParams()
                                        .add(1259, new String[0])));
                                d.RequestManager.getInstance().send(call, mListener, 1259);
                            }
                            break;
                        case "Payment_Success":
                            // The welcome-banner flag key is the member id followed by
                            // paidwelcomebanner.
                            u.Prefs.defaults().put(AppState.getInstance().getMemberMatriID()+"paidwelcomebanner", true );
                            Intent mIntentStatusPage = new Intent(getActivity(), PaymentSuccess.class);
                            startActivity(mIntentStatusPage);
                            break;
                        case "SVP_Bottom_Link":
                        case "VP_unlockdetails":
                            ResetWebAppsFlag(0);
                            Intent upgrade = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                            upgrade.putExtra("fromsrchURL", Data.getString("member_photo"));
                            upgrade.putExtra("InApp", 0);
                            upgrade.putExtra("Member_Name", Data.getString("member_name"));
                            startActivity(upgrade);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;
                        // A non-empty package_name takes priority over url: the store app link is
                        // tried first and, if starting it throws, the web store page opens
                        // instead. With both empty, nothing opens.
                        case "WebRedirect":
                            String url = Data.optString("url","");
                            String package_name = Data.optString("package_name","");
                            if(!package_name.equals("")) {
                                try {
                                    Intent intent_app = new Intent(Intent.ACTION_VIEW);
                                    intent_app.setData(Uri.parse("market://details?id=" + package_name));
                                    startActivity(intent_app);
                                } catch (Exception e) {
                                    // no store app, fall back to the web page of the store
                                    Intent intent_app = new Intent(Intent.ACTION_VIEW);
                                    intent_app.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + package_name));
                                    startActivity(intent_app);
                                }
                            }
                            else {
                                if (!url.equals("")){
                                    Intent webredirect = new Intent(Intent.ACTION_VIEW);
                                    webredirect.setData(Uri.parse(url));
                                    startActivity(webredirect);
                                }
                            }
                            break;
                        // url here is the local variable declared in the WebRedirect case, because
                        // switch cases share one scope; the fragment's url field is not changed.
                        case "LoadBmUrl":
                            url = Data.optString("url","");
                            String landingPage = Data.optString("landingPage","");

                            Intent intent_bm_url = new Intent(getActivity(), WebAppsActivity.class);
                            intent_bm_url.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url);
                            intent_bm_url.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, landingPage);
                            startActivity(intent_bm_url);
                            break;
                        // GammogaTag, GammogaPriority, SHOWCHAT and FROMPAGE are all required.
                        case "GamoogaOpen":
                            t.PaymentState.gamoogaTag  =  Data.getString("GammogaTag");
                            t.PaymentState.gamoogaPriority  =  Data.getString("GammogaPriority");
                            Constants.openGamoogaChat(getActivity(), Data.getString("SHOWCHAT"),null, Data.getString("FROMPAGE"));
                            AppState.getInstance().gamoogaSendMsg = false;
                            break;
                        case "Gamooga_Close":
                            if (LiveChatActivity.a != null) {
                                try {
                                    LiveChatActivity.a.finish();
                                }catch (Exception e){
                                    // failures closing the chat are ignored
                                }
                            }
                            break;
                        // The picker is shown on the main thread. The chosen value is saved
                        // through updateField: position 1 and profile position 7 for a college, 0
                        // and 8 for an organisation.
                        case "add_institution":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    InstitutionPicker.INSTANCE.show(getActivity(),1, new InstitutionPicker.Callback() {
                                        @Override
                                        public void getSelectedValue(String name, String code) {
                                            updateField(1,code,name,7);
                                        }
                                    });
                                }
                            });
                            break;
                        case "add_organization":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    InstitutionPicker.INSTANCE.show(getActivity(),0, new InstitutionPicker.Callback() {
                                        @Override
                                        public void getSelectedValue(String name, String code) {
                                            updateField(0,code,name,8);
                                        }
                                    });
                                }
                            });
                            break;
                        // DASH_BOARD starts the update flow directly, without the prompt dialog or
                        // its counter.
                        case "inapp_update":
                            Check_Update(getActivity(),"DASH_BOARD");
                            break;
                        // UPDATEVAL 1 turns the show flag on; any other value turns it off.
                        case "Gamooga_Timer2_Flag":
                            if(Data.getString("UPDATEVAL").equals("1"))
                                u.Prefs.defaults().put("GamoogaShow", true);
                            else
                                u.Prefs.defaults().put("GamoogaShow", false);
                            break;
                        // The network state's text is inserted unquoted into
                        // connectionstatus(...), so the page receives it as a script expression.
                        case "checkconnectivity":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String network = Config.getInstance().getNetworkState().toString();
                                    mBinding.wvWebApps.loadUrl("javascript:connectionstatus("+network+ ")");
                                }
                            });
                            break;
                        case "chatbot":
                            Intent intent_chatbot = new Intent(getActivity(), ExploreWebViewActivity.class);
                            intent_chatbot.putExtra("frompage", "chatbot");
                            startActivity(intent_chatbot);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
                        // Stores the prime landing tabs and sets explorePrime after the reset; the
                        // host then switches tabs.
                        case "PRIME_MAILBOX":
                            ResetWebAppsFlag(0);
                            landingMailTab = Data.getString("PrimeSection");
                            landingPrimeTab = Data.getString("PRIMETAB");
                            HomeScreen.explorePrime = true;
                            mActivityCallback.changeBottomView();
                            break;
                        // Same target and result code 1142 as Dash_AddHoro, but without the
                        // dashboard marker.
                        case "Generate_Horoscope":
                            ResetWebAppsFlag(0);
                            Intent editProfile_horo = new Intent(getActivity(), ActivityEditProfile.class);
                            editProfile_horo.putExtra("HOROSTATUS", "YES");
                            startActivityForResult(editProfile_horo, 1142);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;
                        // Landing tab 2 is photo, 3 salary and 4 education; Add_Identity passes no
                        // landing tab.
                        case "Add_SalaryBadge":
                        case "Add_EducationBadge":
                        case "Add_Identity":
                        case "Add_PhotoBadge":
                            ResetWebAppsFlag(0);
                            Intent intent_trustbadge = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            if(event_name.equalsIgnoreCase("Add_PhotoBadge"))
                                intent_trustbadge.putExtra(Constants.KEY_TRUST_BADGE_LANDING, "2");
                            else if(event_name.equalsIgnoreCase("Add_SalaryBadge"))
                                intent_trustbadge.putExtra(Constants.KEY_TRUST_BADGE_LANDING, "3");
                            else if(event_name.equalsIgnoreCase("Add_EducationBadge"))
                                intent_trustbadge.putExtra(Constants.KEY_TRUST_BADGE_LANDING, "4");
                            startActivity(intent_trustbadge);
                            break;
                        case "Add_TrustBadge":
                            ResetWebAppsFlag(0);
                            Intent trustbadgeIntent = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            startActivity(trustbadgeIntent);
                            break;
                        // horo_type and from_own_view_profile must be ints. Viewing one's own
                        // horoscope adds SameGender and FromViewToWeb, and DOWNLOADURL is passed
                        // only when non-empty.
                        case "View_Horoscope": {
                            ResetWebAppsFlag(0);
                            int horo_type = Data.getInt("horo_type");
                            String horo_url = Data.getString("horo_url");
                            String matri_id = Data.getString("matri_id");
                            String member_name = Data.getString("member_name");
                            int fromOwnView = Data.getInt("from_own_view_profile");
                            Intent HoroIntent = new Intent(getActivity(), WebViewActivity.class);
                            HoroIntent.putExtra("HoroType", horo_type);
                            HoroIntent.putExtra("FROMPAGE", 1);
                            HoroIntent.putExtra("DOWNLOAD", true);
                            if (Data.has("DOWNLOADURL") && Data.getString("DOWNLOADURL") != null && !Data.getString("DOWNLOADURL").equals("")) {
                                HoroIntent.putExtra("DOWNLOADURL", Data.getString("DOWNLOADURL"));
                            }
                            HoroIntent.putExtra("DISPLAYPOP", false);
                            HoroIntent.putExtra("VIEWMATRIID", matri_id);
                            HoroIntent.putExtra("MEM_NAME", member_name);
                            HoroIntent.putExtra("DISPLAYPOP", false);
                            if (AppState.getInstance().getMemberMatriID().equals(matri_id)) {
                                HoroIntent.putExtra("SameGender", 1);
                                HoroIntent.putExtra("FromViewToWeb", 1);
                            }
                            if (fromOwnView == 1) {
                                HoroIntent.putExtra("FROMOWNVIEW", fromOwnView);
                            }
                            HoroIntent.putExtra("HoroUrlData", horo_url);
                            HoroIntent.putExtra("WebViewTymlivepe", 1034);
                            startActivity(HoroIntent);
                            break;
                        }
                        // The match URL is also kept in AppState.
                        case "View_Astromatch":
                            ResetWebAppsFlag(0);
                            String Is_member_matri_id = Data.getString("matriid");
                            String Is_member_name = Data.getString("member_name");
                            String Is_horo_match_url = Data.getString("horo_match_url");
                            AppState.getInstance().View_astromatch_url = Is_horo_match_url;
                            Intent astromatchIntent = new Intent(getActivity(), WebViewActivity.class);
                            astromatchIntent.putExtra("ASTROENABLE", 1);
                            astromatchIntent.putExtra("MEM_NAME", Is_member_name);
                            astromatchIntent.putExtra("HoroUrlData", Is_horo_match_url);
                            astromatchIntent.putExtra("WebViewTymlivepe", 1281);
                            astromatchIntent.putExtra("VIEWMATRIID", Is_member_matri_id);
                            astromatchIntent.putExtra("DISPLAYPOP", false);
                            startActivity(astromatchIntent);
                            break;
                        // Landing 1 opens ExploreURL outside the app; any other value opens it in
                        // the in-app explore view with the id from ExploreID.
                        case "ExploreBm":
                            if(Data.optString("Landing","").equals("1")){
                                Uri webpage = Uri.parse(Data.getString("ExploreURL"));
                                Intent exploretabIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                startActivity(exploretabIntent);
                            }else{
                                Intent intent1 = new Intent(getActivity(), ExploreWebViewActivity.class);
                                intent1.putExtra("ExploreUrlData", Data.getString("ExploreURL"));
                                intent1.putExtra("WebViewTymlivepe", 1604);
                                intent1.putExtra("ID", Data.optString("ExploreID",""));
                                intent1.putExtra("ONPAGEFINISHED", 1);
                                startActivity(intent1);
                            }
                            break;
                        // A non-empty SURVEYURL is saved and opened with result code 1368, and
                        // survey_close_ plus the member id is set to 1 right after launch.
                        case "TakeSurvey":
                            String url_webview = Data.optString("SURVEYURL","");
                            if (!url_webview.equals("")) {
                                u.Prefs.named("RememberPassword").put("SURVEYURL", url_webview);
                                Intent WebIntent = new Intent(getActivity(), WebViewActivity.class);
                                WebIntent.putExtra("HoroUrlData", url_webview);
                                WebIntent.putExtra("WebViewTymlivepe", 1195);
                                startActivityForResult(WebIntent, 1368);
                                u.Prefs.defaults().put("survey_close_"+AppState.getInstance().getMemberMatriID(), 1);
                            }
                            break;
                        case "PaymentSecondPage": {
                            String secondPageUrl = Data.getString("SecondPageURL");
                            Intent secondPageIntent = new Intent(getActivity(), PaymentWebViewActivity.class);
                            secondPageIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, secondPageUrl);
                            startActivity(secondPageIntent);
                            break;
                        }
                        // A non-empty URL is kept for HomeScreen's direct landing; an empty one
                        // leaves the previous value.
                        case "WebviewLanding":
                            if(!Data.getString("WEBVIEWLANDINGURL").equals(""))
                                HomeScreen.DashBoardDirectUrl = Data.getString("WEBVIEWLANDINGURL");
                            break;
                        case "privacy_settings": {
                            Intent privacyIntent = new Intent(getActivity(), PrivacyTab.class);
                            startActivity(privacyIntent);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            AnalyticsManager.sendScreenViewFA(getActivity(), "PrivacySettings");
                        }
                        break;
                        case "PhotoPrivacy": {
                            Intent photoIntent = new Intent(getActivity(), PrivacyTab.class);
                            photoIntent.putExtra("FromPrivacy", "Photo");
                            startActivity(photoIntent);
                            break;
                        }
                        // ACTION_DIAL only fills in the dialer and needs no call permission.
                        case "DIALPAD": {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:" + Data.getString("MobileNumber")));
                            startActivity(dialIntent);
                            break;
                        }
                        // When no mail client exists, ActivityNotFoundException is thrown and
                        // shown as a toast.
                        case "MAILTO": {
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("message/rfc822");
                            i.putExtra(Intent.EXTRA_EMAIL, new String[]{Data.getString("EmailId")});
                            i.putExtra(Intent.EXTRA_SUBJECT, "");
                            i.putExtra(Intent.EXTRA_TEXT, "");
                            try {
                                startActivity(Intent.createChooser(i, "Send mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(getActivity(),
                                        "There are no email clients installed.",
                                        Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        // On API 23+, the call starts at once only when checkPermissions returns
                        // 1. Otherwise nothing starts here, and the stored mVoipObject is used
                        // later by the 131 and 132 branches of onRequestPermissionsResult. Older
                        // versions start the call directly.
                        case "videoChat":
                        case "VOIP": {
                            if (Build.VERSION.SDK_INT >= 23) {
                                mVoipObject = Data;
                                int PermisCode ;
                                if(Data.getString("event_name").equalsIgnoreCase("videoChat"))
                                    PermisCode = Constants.checkPermissions(getActivity(), "VIDEO");
                                else
                                    PermisCode = Constants.checkPermissions(getActivity(), "VOICE");
                                if(PermisCode == 1)
                                    moveVoiceCallActivity();
                            } else {
                                mVoipObject = Data;
                                moveVoiceCallActivity();
                            }
                            break;
                        }
                        // A phone_already_viewed of 1 or 3 is passed on as R. Non-premium members
                        // get the chat trial flag, and a CHATNOTIFICATION of 1 in the arguments
                        // marks the chat as opened from a push.
                        case "Chat": {
                            ResetWebAppsFlag(0);
                            String matriid = Data.getString("matriid");
                            String member_name = Data.getString("member_name");
                            String phone_hidden_status = Data.getString("phone_hidden_status");
                            String online_status = Data.getString("online_status");
                            String last_login = Data.getString("last_login");
                            String phone_already_viewed = Data.getString("phone_already_viewed");
                            if (phone_already_viewed.equals("1") || phone_already_viewed.equals("3")) {
                                phone_already_viewed = "R";
                            }
                            String member_photo = Data.getString("member_photo");
                            String member_age_height = Data.getString("member_age_height");
                            String lives_in = Data.getString("lives_in");
                            String blocked = Data.getString("blocked");
                            String ignored = Data.getString("ignored");
                            String From_Page = Data.optString("page","");
                            Intent chat = new Intent(getActivity(), SocketChatWindow.class);
                            chat.putExtra("MemID", matriid);
                            chat.putExtra("MemName", member_name);
                            chat.putExtra("PhoneHiddenStatus", phone_hidden_status);
                            chat.putExtra("MemOnlineStatus", online_status);
                            chat.putExtra("LASTLOGIN", last_login);
                            chat.putExtra("PhoneAlreadyViewed", phone_already_viewed);
                            chat.putExtra("MemPhoto", member_photo);
                            chat.putExtra("MemAge", member_age_height);
                            chat.putExtra("MemCity", lives_in);
                            chat.putExtra("BLOCKED", blocked);
                            chat.putExtra("IGNORED", ignored);
                            chat.putExtra("WebAppFromPage", From_Page);
                            if (!AppState.getInstance().getMemberType().equals("P")) {
                                chat.putExtra("FreeMemberChatTrail", 1);
                            }
                            if (getBundle != null) {
                                int type = getBundle.getInt("CHATNOTIFICATION", 0);
                                if (type == 1) {
                                    chat.putExtra("FromPushnotification", true);
                                }
                            }
                            startActivity(chat);
                            break;
                        }

                        // communication_id is read as an int only when non-empty, otherwise it
                        // stays 0. A from_page_type of 1270 opens the pending inbox view. State,
                        // city, height and age are sent as empty strings.
                        case "Threadedview_Vp": {
                            ResetWebAppsFlag(0);
                            int communication_id = 0 ;
                            String thrmatri_id = Data.getString("matriid");
                            String thrmember_name = Data.getString("member_name");
                            if(Data.getString("communication_id") != null && !Data.getString("communication_id").equals(""))
                                communication_id = Data.getInt("communication_id");
                            String photo_protect = Data.getString("photo_protected");
                            String Horo_Check = Data.getString("horo_available");
                            String Horo_Protected = Data.getString("horo_protected");
                            String viewprofilegender = Data.getString("profile_gender");
                            String horoavilable = Data.getString("horo_type");
                            int newfrom_page_type = Data.getInt("from_page_type");
                            String Photo_Protected = Data.getString("unified_photo_protected");
                            String MEMBER_PHOTO = Data.getString("member_photo");
                            String Country = Data.getString("lives_in");
                            Intent intent_threadenuni = new Intent(getActivity(), UniMoreConversationActivity.class);
                            intent_threadenuni.putExtra("MatriId", thrmatri_id);
                            if (newfrom_page_type == 1270)
                                intent_threadenuni.putExtra("FROMINBOXPENDING", true);
                            intent_threadenuni.putExtra("FromUnifiedSearch", true);
                            intent_threadenuni.putExtra("position", communication_id);
                            intent_threadenuni.putExtra("Member_Name", thrmember_name);
                            intent_threadenuni.putExtra("fromWhichActivity", 1030);
                            intent_threadenuni.putExtra("PHOTOPROTECTED_STATUS", photo_protect);
                            intent_threadenuni.putExtra("Horo_Check", Horo_Check);
                            intent_threadenuni.putExtra("Horo_Protected", Horo_Protected);
                            intent_threadenuni.putExtra("viewprofilegender", viewprofilegender);
                            intent_threadenuni.putExtra("horoavilable", horoavilable);
                            intent_threadenuni.putExtra("UnifiedPhotoProtected", Photo_Protected);
                            intent_threadenuni.putExtra("MEMBER_PHOTO", MEMBER_PHOTO);
                            intent_threadenuni.putExtra("Country", Country);

                            //temp values
                            intent_threadenuni.putExtra("State", "");
                            intent_threadenuni.putExtra("City", "");
                            intent_threadenuni.putExtra("Height", "");
                            intent_threadenuni.putExtra("Age", "");
                            startActivity(intent_threadenuni);

                            break;
                        }

                        // Sets the mode the location callback reads: 1 for near_you_popup, 2 for
                        // PayBranchLocation. On API 23+ the lookup starts here only when
                        // checkPermissions returns 1; otherwise only the 125 branch of
                        // onRequestPermissionsResult starts it.
                        case "PayBranchLocation":
                        case "near_you_popup":
                            if (event_name.equalsIgnoreCase("near_you_popup"))
                                LocationEnabled = 1;
                            else if (event_name.equalsIgnoreCase("PayBranchLocation"))
                                LocationEnabled = 2;
                            else
                                LocationEnabled = 0;
                            if (mFusedLocationClient == null)
                                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
                            if (Build.VERSION.SDK_INT >= 23) {
                                if(Constants.checkPermissions(getActivity(), "LOCATION") == 1)
                                    checkLocationSettings();
                            }
                            else
                                checkLocationSettings();
                            break;
                        // Clears the incomplete-payment markers and closes the host.
                        case "REGISTRATIONPAYMENTSKIP":
                            u.Prefs.defaults().put("REG_INCOMPLETE_PAYMENT","0" );
                            u.Prefs.defaults().put("REG_INCOMPLETE_TIME","0" );
                            mActivityCallback.finishActivity();
                            break;
                        // The full raw event JSON is handed to the trust badge screen.
                        case "upload_document":
                            Intent newpage = new Intent(getActivity(), TrustBadgeTabsActivity.class);
                            Constants.fromPrimeIntermediate = true;
                            newpage.putExtra(Constants.KEY_FROM_WEBAPPS_EVENT,true);
                            newpage.putExtra(Constants.KEY_ID_WEBAPPS_EVENT_DATA,pParam);
                            startActivity(newpage);
                            break;
                        case "WebViewURL":
                            Intent url_intent = new Intent(Intent.ACTION_VIEW);
                            url_intent.setData(Uri.parse(Data.getString("URL")));
                            startActivity(url_intent);
                            break;
                        // PAGENO defaults to 0; only a value of 1 changes how the back key is
                        // handled.
                        case "LoadBmInnerPage":
                            int PageNo = Data.optInt("PAGENO",0);
                            LOADED_PAGE_FINISH = PageNo;
                            break;
                        // First stores the values the page sent (EIPMCNT, MAILBOXINTERMEDIATE,
                        // ACCEPTABLEMATCHFLAG) when they are non-empty, then posts the UI work to
                        // the main thread, then handles the chatbot settings. isFirstLaunch is
                        // read inside the posted runnable, so the value used is the one at run
                        // time.
                        case "page_rendered":
                            System.out.println("TESTRENDERED 1");
                            pageRendered = true;
                            JSONObject ConfirmEIObj = new JSONObject();
                            ConfirmEIObj.put("confirmEiFlag",(int) u.Prefs.defaults().get("confirm_EI_falg", 0));

                            if(Data.has("EIPMCNT") && Data.getString("EIPMCNT") != null && !Data.getString("EIPMCNT").equals("")){
                                u.Prefs.defaults().put("EIPMPENDINGCNT",Data.getString("EIPMCNT") );
                            }
                            if(Data.has("MAILBOXINTERMEDIATE") && Data.getString("MAILBOXINTERMEDIATE") != null && !Data.getString("MAILBOXINTERMEDIATE").equals("")){
                                u.Prefs.defaults().put("INTERMEDIATEVISITCOUNT",Data.getString("MAILBOXINTERMEDIATE") );
                            }
                            if (Data.has("ACCEPTABLEMATCHFLAG") && Data.getString("ACCEPTABLEMATCHFLAG") != null && !Data.getString("ACCEPTABLEMATCHFLAG").equals(""))
                                u.Prefs.defaults().put("ACCEPTABLEMATCHFLAG", Data.getString("ACCEPTABLEMATCHFLAG"));

                            // Hides the placeholder, dismisses the dialog and pushes confirmEI;
                            // for the dashboard page type it also starts the in-app update check.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBinding.template.webTemplate.setVisibility(View.GONE);
                                    if (isAdded()){
                                        if(dialog != null && dialog.isShowing())
                                            dialog.dismiss();
                                    }
                                    WebAppsWebView.loadUrl("javascript:confirmEI("+ConfirmEIObj.toString()+")");
                                    if(PAGE_LOAD != null && !PAGE_LOAD.isEmpty()) {
                                        Log.e("PAGE_LOAD",PAGE_LOAD +" / "+ Constants.KEY_WEBAPPS_PAGE_DASHBOARD);

                                        if (PAGE_LOAD.equalsIgnoreCase(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                                            inappUpdate();
                                        }
                                    }
                                    String pageName = Data.optString("page_name","");
                                    // PCS and trust badge data are re-sent on every dashboard
                                    // render after the first.
                                    if(pageName.equalsIgnoreCase("dashboard") && !isFirstLaunch){
                                        sendPCSData();
                                        sendTrustbadgeData();
                                    }
                                    // Search and listing pages receive the prime toggle, which is
                                    // then reset to 0 so it is sent only once.
                                    if(pageName.equalsIgnoreCase("search") || pageName.equalsIgnoreCase("listing")){
                                        try {
                                            JSONObject mObject = new JSONObject();
                                            JSONObject mObjectPrime = new JSONObject();
                                            mObjectPrime.put("PRIMEENABLEDSTATUS", (String) new u.Prefs().get("PRIMETOGGLE", "0"));
                                            mObject.put("event_name", mObjectPrime);
                                            new u.Prefs().put("PRIMETOGGLE", "0");

                                            mBinding.wvWebApps.loadUrl("javascript:updatePrime("+ mObject.toString()+")");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    if(pageName.equalsIgnoreCase("castecluster")){
                                        try {
                                            JSONObject mObject = new JSONObject();
                                            JSONObject mObjectPrime = new JSONObject();
                                            mObjectPrime.put("CASTECLUSTERURL", (String) new u.Prefs().get("CASTECLUSTERURL", ""));
                                            mObject.put("event_name", mObjectPrime);
                                            mBinding.wvWebApps.loadUrl("javascript:CasteclusterParam("+ mObject.toString()+")");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                    // The first render turns page logging off; after that the page
                                    // counts as fully loaded for onLoadResource.
                                    if(isFirstLaunch){
                                        mBinding.wvWebApps.loadUrl("javascript:enableLog(0)");
                                    }

                                    Constants.WebAppsFullyLoaded = 1;
                                    isFirstLaunch = false;
                                }
                            });
                            // A non-empty CHATBOTENABLE must hold a whole number. At 1, a usable
                            // chatbot parameter (neither empty nor the text null) is saved;
                            // otherwise the parameter is restored from the stored value.
                            if (Data.has("CHATBOTENABLE") && Data.getString("CHATBOTENABLE") != null && !Data.getString("CHATBOTENABLE").equals("")){
                                int chatbotsts = Integer.parseInt(Data.optString("CHATBOTENABLE", "0"));
                                u.Prefs.defaults().put("CHATBOTENABLE", chatbotsts);
                                if (chatbotsts == 1) {
                                    if (AppState.getInstance().CHATBOT_PARAM != null && !AppState.getInstance().CHATBOT_PARAM.equals("") && !AppState.getInstance().CHATBOT_PARAM.equals("null")) {
                                        u.Prefs.named("RememberPassword").put("CHATBOTPARAM", AppState.getInstance().CHATBOT_PARAM);
                                    }
                                    else {
                                        AppState.getInstance().CHATBOT_PARAM = (String) u.Prefs.defaults().get("CHATBOTPARAM", "");
                                    }
                                }
                            }
                            break;
                    }
                } catch (JSONException e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
        }
    }

    /**
     * Receives add-on payment status from the onAddonStatusClick bridge; unlike onWebAppsClick,
     * there is no network check. There are three outcomes: STATUS Success shows a toast (MESSAGE
     * or a default text) and closes the host; a non-empty LANDINGURL opens the payment web view;
     * otherwise the package fields are read and request 1259 is sent.
     */
    private class WebAppAddonEvents{
        public WebAppAddonEvents() {}

        @JavascriptInterface
        public void onResponse(String pParam1) {
            try {
                // Undoes string-escaped JSON: every backslash is removed, and quotes next to
                // braces are dropped. Example: the text "{\"STATUS\":\"Fail\"}" with its outer
                // quotes becomes {"STATUS":"Fail"}. Backslashes inside values are removed as well.
                String pParam = pParam1.replace("\\","").replace("\"{","{").replace("}\"","}");
                JSONObject mObject = new JSONObject(pParam);

                // A missing STATUS throws JSONException, and the event is only logged.
                if (mObject.getString("STATUS") != null && mObject.getString("STATUS").equalsIgnoreCase("Success")) {
                    if(mObject.has("MESSAGE"))
                        Config.getInstance().showToast(getActivity(), mObject.getString("MESSAGE"));
                    else
                        Config.getInstance().showToast(getActivity(), "Your payment is successful");

                    mActivityCallback.finishActivity();
                }
                else if (mObject.has("LANDINGURL") && mObject.getString("LANDINGURL") != null && !mObject.getString("LANDINGURL").equals("")){
                    Intent payIntent = new Intent( getActivity(), PaymentWebViewActivity.class);
                    payIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
                    payIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, mObject.getString("LANDINGURL"));
                    startActivity(payIntent);
                }
                else {
                    // PKGID and PKGRATE must hold whole numbers for parseInt; the reply to request
                    // 1259 then reaches subscribeMemberShip.
                    pckid = Integer.parseInt(mObject.getString("PKGID"));
                    pckname = mObject.getString("PKGNAME");
                    pckrate = Integer.parseInt(mObject.getString("PKGRATE"));
                    pckgdiscountrate = mObject.getString("PKGDISCOUNTEDRATE");

                    Bundle mBundle = new Bundle();
                    mBundle.putString("urlConstant","");

                    Call<MemberDashboardResponse> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE , Constants.constructApiUrlMap(new v.UrlParams()
                            .add(1259, new String[0])));
                    d.RequestManager.getInstance().send(call, mListener, 1259);
                }

            } catch (JSONException e) {
               e.printStackTrace();
            }
        }
    }
}
