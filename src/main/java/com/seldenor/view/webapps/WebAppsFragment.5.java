package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.seldenor.AppRate;
import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.ExploreWebViewActivity;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.BulkEiPromo;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.editprof.ProfileContactInfo;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.ChangePasswordActivity;
import com.seldenor.home.HelpCenterActivity;
import com.seldenor.home.HomeScreen;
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

import e.q_2;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import s.ma;
import s.wa;

public class WebAppsFragment extends Fragment implements d.b_2 {

    public FragmentWebAppsBinding mBinding;

    public static ProgressDialog dialog;

    public Bundle getBundle;

    public static WebView WebAppsWebView;

    public FusedLocationProviderClient mFusedLocationClient = null;

    public JSONObject mVoipObject;

    public static String landingPrimeTab  = "";

    public static String landingMailTab = "";

    public final Handler weakHandler = new Handler();

    public WebAppsFragmentCallback mActivityCallback;

    public String pckname, pckgdiscountrate;
    public int pckid, pckrate;

    public int LOADED_PAGE_FINISH = 0, PaymentGoBack;

    public boolean isFirstLaunch = true;

    public String PAGE_LOAD;

    public int LocationEnabled;

    public boolean pageRendered = false;

    public BmApiInterface RetroApiCall = (BmApiInterface) j.a.b.a.a_2.a(BmApiInterface.class);

    public d.b_2 mListener = this;

    private class WebAppEvents {
        @JavascriptInterface
        public void onResponse(String pParam) {
            if (Config.getInstance().isNetworkAvailable(new Boolean[]{true})) {
                try {
                    final JSONObject Data = new JSONObject(pParam);

                    String event_name = Data.getString("event_name");
                    switch (event_name) {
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
                        case "Payment":
                            ResetWebAppsFlag(0);
                            Intent intent = new Intent(getActivity(), UpgradeMain.class);
                            intent.putExtra("InApp", 0);
                            startActivity(intent);
                            break;
                        case "PaymentBackClear":
                            PaymentGoBack = 0;
                            break;
                        case "PaymentBack":
                            PaymentGoBack = 1;
                            break;
                        case "ReloadEditProfile":
                            if (Data.has("REFRESH") && Data.getString("REFRESH") != null && !Data.getString("REFRESH").equals("")) {
                                AppState.getInstance().EditProfileRefresh = 1;
                                if (!Data.getString("TOASTCONTENT").equals(""))
                                    Toast.makeText(getActivity(), Data.getString("TOASTCONTENT"), Toast.LENGTH_SHORT).show();
                            }
                            break;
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
                        case "listing_payment":
                            Intent listingpayintent = new Intent(getActivity(), UpgradeMain.class);
                            if (Data.has("FromInApp") && Data.getString("FromInApp") != null && !Data.getString("FromInApp").equals(""))
                                listingpayintent.putExtra("InApp", 1);
                            else
                                listingpayintent.putExtra("InApp", 0);
                            startActivity(listingpayintent);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                            break;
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
                        case "listing_payment_third_banner":
                            Intent thirdbannerIntent = new Intent(getActivity(), UpgradeMain.class);
                            thirdbannerIntent.putExtra("source", Data.getString("source"));
                            thirdbannerIntent.putExtra("InApp", 0);
                            thirdbannerIntent.putExtra("asistedpromo", Integer.parseInt(Data.getString("position")));
                            startActivity(thirdbannerIntent);
                            break;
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
                        case "Dash_EditPP":
                            try {
                                ResetWebAppsFlag(0);
                                if (((String) u.a_2.c().a("ACCEPTABLEMATCHFLAG", "0")).equals("1")) {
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
                                    u.a_2.c("RememberPassword").a("DASHBOARD_PP","Y" , new int[0]);
                                    u.a_2.c("RememberPassword").a("PROFILE_COMP_SCORE",AppState.getInstance().getMemberProfileCompleteness(), new int[0]);

                                    startActivityForResult(EditPreferencesIntent, 1048);
                                    getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "Menu_EditPreferences":
                        case "listing_edit_preference":
                        case "dailyrec_edit_preference":
                            ResetWebAppsFlag(0);
                            try {
                            if (((String)u.a_2.c().a("ACCEPTABLEMATCHFLAG", "0")).equals("1")) {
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

                        case "Menu_Rating":
                            ResetWebAppsFlag(0);
                            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            rateIntent.setData(Uri.parse("market://details?id=com." + Constants.PACKAGE_NAME));
                            if (AppRate.MyStartActivity(getActivity(), rateIntent))
                                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com." + Constants.PACKAGE_NAME));
                            break;
                        case "Menu_SafeWihtUs":
                            ResetWebAppsFlag(0);
                            String SafeetyUrl = (String) u.a_2.c().a("SAFETYCOMURL","");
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
                        case "Dash_AddPhoto": {
                            ResetWebAppsFlag(0);
                            Intent intentAddPhoto = new Intent(getActivity(), AddPhotoScreen.class);
                            if (Data.has("FROM_MODULE") && Data.getString("FROM_MODULE") != null && !Data.getString("FROM_MODULE").equals("")){
                                intentAddPhoto.putExtra("primeintermediate",Data.getString("FROM_MODULE"));
                            }
                            intentAddPhoto.putExtra("AddPhotoPageSource", "SnapRowAdapter");
                            u.a_2.c("RememberPassword").a("DASHBOARD","Y" , new int[0]);
                            startActivity(intentAddPhoto);
                        }
                        break;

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

                        case "Dash_AddHoro": {
                            ResetWebAppsFlag(0);
                            Intent intentAddHoro = new Intent(getActivity(), ActivityEditProfile.class);
                            intentAddHoro.putExtra("HOROSTATUS", "YES");
                            u.a_2.c("RememberPassword").a("DASHBOARD_HORO","Y" , new int[0]);
                            startActivityForResult(intentAddHoro, 1142);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        }
                        break;

                        case "Dash_Hobbies": {
                            ResetWebAppsFlag(0);
                            Intent addHobbies = new Intent(getActivity(), ActivityEditProfile.class);
                            addHobbies.putExtra("editpart", 8);
                            u.a_2.c("RememberPassword").a("DASHBOARD_HOBBIES","Y" , new int[0]);
                            startActivityForResult(addHobbies, 1397);
                        }
                        break;

                        case "Dash_Sibling": {
                            ResetWebAppsFlag(0);
                            Intent intentSibling = new Intent(getActivity(), ActivityEditProfile.class);
                            intentSibling.putExtra("editpart", 6);
                            u.a_2.c("RememberPassword").a("DASHBOARD_SIBLINGS","Y" , new int[0]);
                            startActivityForResult(intentSibling, 1392);
                            getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        }
                        break;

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
                        case "Reg_NewPpPageClose":
                            if(AppState.getInstance().frommobverifyskip == 0 && AppState.getInstance().getMemberType().equalsIgnoreCase("F")){
                                Intent reg_bulk_update_ei = new Intent(BmAppstate.getInstance().getContext(), BulkEiPromo.class);
                                startActivity(reg_bulk_update_ei);
                            }
                            else if(t.c_2.i == 98 && AppState.getInstance().MemProfilecreatedfor != 8 && AppState.getInstance().MemProfilecreatedfor != 9){//parant
                                Intent reg_Intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                                reg_Intent.putExtra("parentreg", true);
                                reg_Intent.putExtra("bywhom", t.d_2.a);
                                reg_Intent.putExtra("ENABLEGAMOOGA",0);
                                getActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left);
                                startActivity(reg_Intent);
                            }else {
                                Intent regIntent = new Intent(getActivity(), HomeScreen.class);
                                startActivity(regIntent);
                            }
                            mActivityCallback.finishActivity();
                            u.a_2.c().a("REG_INCOMPLETE_PPONBOARD","0" ,new int[0]);
                            u.a_2.c().a("REG_INCOMPLETE_TIME","0" ,new int[0]);
                            break;
                        case "Dash_Rewards":
                            ResetWebAppsFlag(0);
                            startActivity(new Intent(getActivity(), RewardsActivity.class));
                            break;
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
                        case "ListViewDemo":
                            u.a_2.c().a("ListViewDemo", Data.optString("ListViewDemo","1") ,new int[0]);
                            break;
                        case "DraftDemo":
                            u.a_2.c().a("DraftDemo", Data.optString("DraftDemo","1") ,new int[0]);
                            break;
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
                            u.a_2.c().a("ACCEPTABLEMATCHFLAG" , "0" , new int[0]);
                            AppState.clrCache = false;
                            HomeScreen.instance.MoveToSplashScreen();
                            break;

                        case "female_safe_wvmp":
                        case "female_safe_wsmp": {
                            ResetWebAppsFlag(0);
                            if (((String)u.a_2.c().a("ACCEPTABLEMATCHFLAG", "0")).equals("1")) {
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
                        case "webview_rendered":
                            if(PAGE_LOAD!=null && PAGE_LOAD.equalsIgnoreCase("6") && isAdded()){
                                getActivity().finish();
                            }
                            JSONObject cbsObject = new JSONObject();
                            cbsObject.put("MailboxCount", (int)u.a_2.c().a("PENNEWCNT", 0));
                            cbsObject.put("NotifyCount", NotificationUtil.NOTIFY_COUNT);
                            cbsObject.put("ChatCount", AppState.getInstance().TOTALUNREADCOUNT);
                            cbsObject.put("CHATBOTPARAM", AppState.getInstance().CHATBOT_PARAM);
                            cbsObject.put("EXPLOREBMPARAM", AppState.getInstance().EXPLOREBM_PARAM);
                            cbsObject.put("ConfirmEI",(int) u.a_2.c().a("confirm_EI_falg", 0));

                            cbsObject.put("AppInstallDdate",AppState.getInstance().getInstalledDate());
                            cbsObject.put("RatingDate",(String) u.a_2.c("RememberPassword").a("RATINGDATE",""));

                            cbsObject.put("installedDate",AppState.getInstance().getInstalledDate());
                            String loginMemPhotoProtected = (String) u.a_2.c().a("Mem_Photo_protected", "N");
                            cbsObject.put("loginMemPhotoProtected", loginMemPhotoProtected);

                            String ListViewFlag = (String) u.a_2.c().a("ListViewDemo", "0");
                            String DraftDemo = (String) u.a_2.c().a("DraftDemo", "0");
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
                        case "UPI-PAYMENT":
                            u.a_2.c().a("Mem_Mobile", Constants.getEncryptText(Data.optString("MOBILENO", "")) ,new int[0]);
                            u.a_2.c().a("Mem_Email", Constants.getEncryptText(Data.optString("EMAILID", "")) ,new int[0]);
                            if(Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(getActivity()).size() > 0) {
                                String adonparam = Data.getString("ADDONPARAM") != null ? Data.getString("ADDONPARAM") : "";
                                AppState.getInstance().WEB_APPSA_PAYMENT_PARAMS = Data.optString("ADDONKEY","");
                                Call<wa> call = RetroApiCall.generatePayTMChecksum(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new v.a_2()
                                        .a(1383, new String[]{String.valueOf(Data.optString("PACKAGE","0")), adonparam,"Razorpay"})));
                                d.i_2.d().a(call, mListener, 1383);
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

                                Call<ma> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE , Constants.constructApiUrlMap(new v.a_2()
                                        .a(1259, new String[0])));
                                d.i_2.d().a(call, mListener, 1259);
                            }
                            break;
                        case "Payment_Success":
                            u.a_2.c().a(AppState.getInstance().getMemberMatriID()+"paidwelcomebanner", true ,new int[0]);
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
                        case "LoadBmUrl":
                            url = Data.optString("url","");
                            String landingPage = Data.optString("landingPage","");

                            Intent intent_bm_url = new Intent(getActivity(), WebAppsActivity.class);
                            intent_bm_url.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url);
                            intent_bm_url.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, landingPage);
                            startActivity(intent_bm_url);
                            break;
                        case "GamoogaOpen":
                            t.k_2.j_3  =  Data.getString("GammogaTag");
                            t.k_2.k  =  Data.getString("GammogaPriority");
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
                        case "add_institution":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    q_2.a.a(getActivity(),1, new q_2.a_2() {
                                        @Override
                                        public void getSelectedValue(String name, String code) {
                                            updateField(1,name,code,7);
                                        }
                                    });
                                }
                            });
                            break;
                        case "add_organization":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    q_2.a.a(getActivity(),0, new q_2.a_2() {
                                        @Override
                                        public void getSelectedValue(String name, String code) {
                                            updateField(0,name,code,8);
                                        }
                                    });
                                }
                            });
                            break;
                        case "inapp_update":
                            Check_Update(getActivity(),"DASH_BOARD");
                            break;
                        case "Gamooga_Timer2_Flag":
                            if(Data.getString("UPDATEVAL").equals("1"))
                                u.a_2.c().a("GamoogaShow", true, new int[0]);
                            else
                                u.a_2.c().a("GamoogaShow", false, new int[0]);
                            break;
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
                        case "PRIME_MAILBOX":
                            ResetWebAppsFlag(0);
                            landingMailTab = Data.getString("PrimeSection");
                            landingPrimeTab = Data.getString("PRIMETAB");
                            HomeScreen.explorePrime = true;
                            mActivityCallback.changeBottomView();
                            break;
                        case "Generate_Horoscope":
                            ResetWebAppsFlag(0);
                            Intent editProfile_horo = new Intent(getActivity(), ActivityEditProfile.class);
                            editProfile_horo.putExtra("HOROSTATUS", "YES");
                            startActivityForResult(editProfile_horo, 1142);
                            getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                            break;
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
                        case "TakeSurvey":
                            String url_webview = Data.optString("SURVEYURL","");
                            if (!url_webview.equals("")) {
                                u.a_2.c("RememberPassword").b("SURVEYURL", url_webview, new int[0]);
                                Intent WebIntent = new Intent(getActivity(), WebViewActivity.class);
                                WebIntent.putExtra("HoroUrlData", url_webview);
                                WebIntent.putExtra("WebViewTymlivepe", 1195);
                                startActivityForResult(WebIntent, 1368);
                                u.a_2.c().a("survey_close_"+AppState.getInstance().getMemberMatriID(), 1, new int[0]);
                            }
                            break;
                        case "PaymentSecondPage": {
                            String secondPageUrl = Data.getString("SecondPageURL");
                            Intent secondPageIntent = new Intent(getActivity(), PaymentWebViewActivity.class);
                            secondPageIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, secondPageUrl);
                            startActivity(secondPageIntent);
                            break;
                        }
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
                        case "DIALPAD": {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:" + Data.getString("MobileNumber")));
                            startActivity(dialIntent);
                            break;
                        }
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
                            }
                            break;
                        }
                        case "Chat": {
                            ResetWebAppsFlag(0);
                            String matriid = Data.getString("matriid");
                            String member_name = Data.getString("member_name");
                            String phone_hidden_status = Data.getString("phone_hidden_status");
                            String online_status = Data.getString("online_status");
                            String photo_protected = Data.getString("last_login");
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
                            chat.putExtra("LASTLOGIN", photo_protected);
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
                        case "REGISTRATIONPAYMENTSKIP":
                            u.a_2.c().a("REG_INCOMPLETE_PAYMENT","0" ,new int[0]);
                            u.a_2.c().a("REG_INCOMPLETE_TIME","0" ,new int[0]);
                            mActivityCallback.finishActivity();
                            break;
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
                        case "LoadBmInnerPage":
                            int PageNo = Data.optInt("PAGENO",0);
                            LOADED_PAGE_FINISH = PageNo;
                            break;
                        case "page_rendered":
                            System.out.println("TESTRENDERED 1");
                            pageRendered = true;
                            JSONObject ConfirmEIObj = new JSONObject();
                            ConfirmEIObj.put("confirmEiFlag",(int) u.a_2.c().a("confirm_EI_falg", 0));

                            if(Data.has("EIPMCNT") && Data.getString("EIPMCNT") != null && !Data.getString("EIPMCNT").equals("")){
                                u.a_2.c().a("EIPMPENDINGCNT",Data.getString("EIPMCNT") ,new int[0]);
                            }
                            if(Data.has("MAILBOXINTERMEDIATE") && Data.getString("MAILBOXINTERMEDIATE") != null && !Data.getString("MAILBOXINTERMEDIATE").equals("")){
                                u.a_2.c().a("INTERMEDIATEVISITCOUNT",Data.getString("MAILBOXINTERMEDIATE") ,new int[0]);
                            }
                            if (Data.has("ACCEPTABLEMATCHFLAG") && Data.getString("ACCEPTABLEMATCHFLAG") != null && !Data.getString("ACCEPTABLEMATCHFLAG").equals(""))
                                u.a_2.c().a("ACCEPTABLEMATCHFLAG", Data.getString("ACCEPTABLEMATCHFLAG"), new int[0]);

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
                                    if(pageName.equalsIgnoreCase("dashboard") && !isFirstLaunch){
                                        sendPCSData();
                                        sendTrustbadgeData();
                                    }
                                    if(pageName.equalsIgnoreCase("search") || pageName.equalsIgnoreCase("listing")){
                                        try {
                                            JSONObject mObject = new JSONObject();
                                            JSONObject mObjectPrime = new JSONObject();
                                            mObjectPrime.put("PRIMEENABLEDSTATUS", (String) new u.a_2().a("PRIMETOGGLE", "0"));
                                            mObject.put("event_name", mObjectPrime);
                                            new u.a_2().a("PRIMETOGGLE", "0", new int[0]);

                                            mBinding.wvWebApps.loadUrl("javascript:updatePrime("+ mObject.toString()+")");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    if(pageName.equalsIgnoreCase("castecluster")){
                                        try {
                                            JSONObject mObject = new JSONObject();
                                            JSONObject mObjectPrime = new JSONObject();
                                            mObjectPrime.put("CASTECLUSTERURL", (String) new u.a_2().a("CASTECLUSTERURL", ""));
                                            mObject.put("event_name", mObjectPrime);
                                            mBinding.wvWebApps.loadUrl("javascript:CasteclusterParam("+ mObject.toString()+")");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                    if(isFirstLaunch){
                                        mBinding.wvWebApps.loadUrl("javascript:enableLog(0)");
                                    }

                                    Constants.WebAppsFullyLoaded = 1;
                                    isFirstLaunch = false;
                                }
                            });
                            if (Data.has("CHATBOTENABLE") && Data.getString("CHATBOTENABLE") != null && !Data.getString("CHATBOTENABLE").equals("")){
                                int chatbotsts = Integer.parseInt(Data.optString("CHATBOTENABLE", "0"));
                                u.a_2.c().a("CHATBOTENABLE", chatbotsts, new int[0]);
                                if (chatbotsts == 1) {
                                    if (AppState.getInstance().CHATBOT_PARAM != null && !AppState.getInstance().CHATBOT_PARAM.equals("") && !AppState.getInstance().CHATBOT_PARAM.equals("null")) {
                                        u.a_2.c("RememberPassword").a("CHATBOTPARAM", AppState.getInstance().CHATBOT_PARAM, new int[0]);
                                    }
                                    else {
                                        AppState.getInstance().CHATBOT_PARAM = (String) u.a_2.c().a("CHATBOTPARAM", "");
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

    private class WebAppAddonEvents{
        public WebAppAddonEvents() {}

        @JavascriptInterface
        public void onResponse(String pParam1) {
            try {
                String pParam = pParam1.replace("\\","").replace("\"{","{").replace("}\"","}");
                JSONObject mObject = new JSONObject(pParam);

                if (mObject.getString("STATUS") != null && mObject.getString("STATUS").equalsIgnoreCase("Success")) {
                    if(mObject.getString("MESSAGE") != null)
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
                    pckid = Integer.parseInt(mObject.getString("PKGID"));
                    pckname = mObject.getString("PKGNAME");
                    pckrate = Integer.parseInt(mObject.getString("PKGRATE"));
                    pckgdiscountrate = mObject.getString("PKGDISCOUNTEDRATE");

                    Bundle mBundle = new Bundle();
                    mBundle.putString("urlConstant","");

                    Call<ma> call = RetroApiCall.memberdashboard(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE , Constants.constructApiUrlMap(new v.a_2()
                            .a(1259, new String[0])));
                    d.i_2.d().a(call, mListener, 1259);
                }

            } catch (JSONException e) {
               e.printStackTrace();
            }
        }
    }
}
