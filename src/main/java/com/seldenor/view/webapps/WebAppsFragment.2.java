package com.seldenor.view.webapps;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.login.SplashScreen;
import g.m.a.k_2;
import java.net.URLEncoder;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment hosting the web-app WebView, drawing a native placeholder template for the requested
 * page while the web content loads, and pushing locally stored profile state into the page through
 * appCallbackFunc.
 */
public class WebAppsFragment extends k_2 implements d.b_2 {

    public FragmentWebAppsBinding mBinding;
    public String PAGE_DATA, PAGE_LOAD;
    public int user_temp_photo;
    /**
     * Static, so one dialog is shared by every instance; loadPage calls methods on it directly, so
     * it must be assigned before a page key with no native template is loaded.
     */
    public static ProgressDialog dialog;
    public JSONObject mVoipObject;
    public String url;

    /**
     * Picks the native placeholder from PAGE_LOAD and then loads url. A null or empty PAGE_LOAD
     * skips every placeholder but still loads url, and an empty url loads nothing.
     */
    private void loadPage() {
        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
            mBinding.template.rlTryAgain.getRoot().setVisibility(View.GONE);

            if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.progressLayout.setVisibility(View.GONE);
                mBinding.template.dashlayout.dashboardheader.setVisibility(View.VISIBLE);
                // All four shimmer rows are started together so the dashboard placeholder animates
                // as one block until the page replaces it.
                mBinding.template.dashlayout.l1.startAnimation();
                mBinding.template.dashlayout.l4.startAnimation();
                mBinding.template.dashlayout.l2.startAnimation();
                mBinding.template.dashlayout.l3.startAnimation();

                setProfilePic();
            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {
                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                mBinding.template.viewprofile.viewParent.setVisibility(View.VISIBLE);
                if (PAGE_DATA != null && !PAGE_DATA.equals("")) {
                    profiledata(PAGE_DATA);
                } else if (Constants.OWN_PROFILE_PREVIEW_FLAG == 1) {

                    String havePhoto = (String) j.a.b.a.a_2.a((Object) "PHOTOTHUMB");

                    if(j.a.b.a.a_2.b((Object) "M")) {
                        this.user_temp_photo = R.drawable.ic_male_avatarvc;
                    } else {
                        this.user_temp_photo = R.drawable.ic_female_avatarvc;
                    }

                    // The member-stats null check runs first, so a missing stats object avoids the
                    // PHOTOAVAILABLE lookup and shows the plain avatar instead.
                    if (AppState.getInstance().getMemberStats() != null && ((String)j.a.b.a.a_2.a((Object) "PHOTOAVAILABLE")).equals("Y")) { // Photo available
                        // Both branches load the same thumbnail, so a "/tmp/" path currently gives
                        // no different result here, unlike the dashboard picture.
                        if (havePhoto.contains("/tmp/")) {// Photo Not approved
                            Constants.loadGlideImage(getActivity(), havePhoto, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);
                        } else {
                            Constants.loadGlideImage(getActivity(), havePhoto, mBinding.template.viewprofile.tempVpProfileImg, 0, user_temp_photo, 1);
                        }
                    } else {
                        Constants.loadGlideImage(getActivity(), "", mBinding.template.viewprofile.tempVpProfileImg, user_temp_photo, R.color.grey, 1);
                    }
                    Constants.OWN_PROFILE_PREVIEW_FLAG = 0;
                } else {
                    if(j.a.b.a.a_2.b((Object) "M")) {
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
                // A positive gamoogaT2Timer stores GamoogaShow as false while the payment page is
                // open.
                if (AppState.getInstance().gamoogaT2Timer > 0) {
                    new u.a_2().a("GamoogaShow", Boolean.valueOf(false), new int[0]);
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
        if (url != null && !url.equals("")) {
            mBinding.wvWebApps.loadUrl(url);
        }

    }

    /**
     * Starts a voice or video call screen from the event in mVoipObject. Nothing happens when
     * offline or with no event, and a missing JSON key aborts the launch via the catch.
     */
    private void moveVoiceCallActivity() {

        if (Config.getInstance().isNetworkAvailable()) {
            if (mVoipObject != null) {
                try {
                    boolean isVideoChat = mVoipObject.getString("event_name").equalsIgnoreCase("videoChat");
                    // These receiver fields are stored in shared Constants before the intent is
                    // built, so other screens can read the active call partner.
                    Constants.VOIP_RECEIVER_ID = mVoipObject.getString("receiverId");
                    Constants.VOIP_RECEIVER_NAME = mVoipObject.getString("MemName");
                    Constants.VOIP_RECEIVER_IMAGE = mVoipObject.getString("Image");

                    Intent voiceCallIntent = new Intent(getActivity(), WebViewActivity.class);
                    // Room id is own id, "_", receiver id, then the epoch millis appended without
                    // a separator, plus a suffix. For example "M1_M2" + 1700000000000 + "_video"
                    // gives "M1_M21700000000000_video".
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
                    // getString throws when the key is absent rather than returning null, so the
                    // null check only guards a missing value. An empty image sends "" explicitly.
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
     * Opens a WhatsApp chat with the number. When bEncrypt is set, both the number and the country
     * code are decrypted first. Returns quietly for an empty number or the literal "null", and
     * shows a toast if WhatsApp is missing.
     */
    private void openWhatsApp(String CountryCode, String PhoneNumber, String Message, boolean bEncrypt) {
        String prependCode = "";
        PackageManager pm = getActivity().getPackageManager();
        Intent sendIntent = new Intent("android.intent.action.VIEW");
        try {
            // Only checks whether the package is installed; a NameNotFoundException is how an
            // absent app is detected.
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
            // A caller-supplied Message is appended as-is, so it must already be URL-encoded. Only
            // the default text built from chat_via_msg is encoded here.
            if (!Message.isEmpty()) {
                mRawUrl = "https://api.whatsapp.com/send?phone=" + prependCode + PhoneNumber + "&text=" + Message;
            } else {
                mRawUrl = "https://api.whatsapp.com/send?phone=" + prependCode + PhoneNumber + "&text="
                        + URLEncoder.encode(String.format(getResources().getString(R.string.chat_via_msg),
                        getResources().getString(R.string.app_name), AppState.getInstance().getMemberMatriID()), "UTF-8");
            }
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(mRawUrl));
            // The chat is opened only if something resolves the intent, so nothing happens when
            // WhatsApp cannot handle the link.
            if (sendIntent.resolveActivity(pm) != null) {
                startActivity(sendIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    private void movetoSplash() {
        Intent intent = new Intent(getActivity(), SplashScreen.class);
        // Clears the whole task so that back navigation cannot return here after the restart
        // through the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Collects the verified badge flags on a background thread and sends them to the page. A flag
     * is sent only when it is neither "" nor "0". If no badge is set, no call is made.
     */
    private void sendTrustbadgeData() {
        final Runnable trustBadgePCSEvents = new Runnable() {

            @Override
            public void run() {


                String IdentityBadgeVerified = (String) new u.a_2("RememberPassword").a("IdentityBadgeVerified", "0");
                String TrustBadgeVerified = (String) new u.a_2("RememberPassword").a("TrustBadgeVerified", "0");
                String ProfileBadgeVerified = (String) new u.a_2("RememberPassword").a("ProfileBadgeVerified", "0");
                String EducationBadgeVerified = (String) new u.a_2("RememberPassword").a("EducationBadgeVerified", "0");
                String SalaryBadgeVerified = (String) new u.a_2("RememberPassword").a("SalaryBadgeVerified", "0");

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
                    if (trustbadgeJsonArray.length() > 0) {

                        final JSONObject trustbadgeJsonObject = new JSONObject();
                        // Despite the key name, event_name holds the object of badge flags. The
                        // page receives {"event_name":{...},"value":"1"}.
                        trustbadgeJsonObject.put("event_name", trustbadgeJsonArray);
                        trustbadgeJsonObject.put("value", "1");
                        Log.e("Trustbadge-ALLEVENT", trustbadgeJsonArray.toString());


                        // The WebView may only be touched on the UI thread. getActivity() returns
                        // null once the fragment is detached, so a late finish here would throw.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                mBinding.wvWebApps.loadUrl(j.a.b.a.a_2.b("javascript:appCallbackFunc(").append(trustbadgeJsonObject.toString()).append(")").toString());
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
     * Shows the festival promo text if one is stored. Otherwise it shows a greeting by hour: 0–11
     * morning, 12–15 afternoon, 16–20 evening, 21–23 night.
     */
    private void setHederPromoText() {
        try {
            String promoLine = (String) new u.a_2().a("FESTIVALCONENT_DASHBOARD", "");
            // An empty stored promo means there is no festival text, so the hour-based greeting is
            // used. A null promo goes to the HTML branch.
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
     * Chooses the dashboard picture and its gender fallback. "/tmp/" thumbnails show the
     * under-validation drawable instead of the image. Then it sets the premium tag and header
     * text.
     */
    private void setProfilePic() {
        int default_image_male_female = 0;
        if (AppState.getInstance().getMemberStats() != null) {
            String havePhoto = (String) j.a.b.a.a_2.a((Object) "PHOTOTHUMB");
            if (j.a.b.a.a_2.c("M")) {
                if (havePhoto.contains("/tmp/")) {
                    default_image_male_female = R.drawable.male_under_val;
                } else {
                    default_image_male_female = R.drawable.ic_m_avadhar_round;
                }
            } else if (j.a.b.a.a_2.c("F")) {
                if (havePhoto.contains("/tmp/")) {
                    default_image_male_female = R.drawable.female_under_val;
                } else {
                    default_image_male_female = R.drawable.ic_f_avadhar_round;
                }
            }

            // The photo is skipped while frommobverifyskip is 1, even when one is available.
            if (AppState.getInstance().getMemberStats() != null && ((String)j.a.b.a.a_2.a((Object) "PHOTOAVAILABLE")).equals("Y") && AppState.getInstance().frommobverifyskip != 1) { // Photo available
                if (havePhoto.contains("/tmp/")) {
                    Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, default_image_male_female, 1);
                } else {
                    Constants.loadGlideImage(getActivity(), havePhoto, mBinding.template.dashlayout.ivProfilePic, 0, default_image_male_female, 1);
                }
            } else if (AppState.getInstance().getMemberStats() != null && Integer.valueOf((String)j.a.b.a.a_2.a((Object) "NOOFPHOTOS")) == 0) {
                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, default_image_male_female, 1);
            } else {
                int no_photo = j.a.b.a.a_2.c("M") ? R.drawable.ic_m_avadhar : R.drawable.ic_f_avadhar;
                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, no_photo, 1);
            }
        }
        if (j.a.b.a.a_2.a("P")) {
            mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.VISIBLE);
        } else {
            mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.GONE);
        }
        setHederPromoText();
    }


    /**
     * Gathers pending profile-completion (PCS) flags from stored preferences on a background
     * thread and passes them to the page as one appCallbackFunc event.
     */
    private void sendPCSData() {
        final Runnable pcsPendingEvents = new Runnable() {

            @Override
            public void run() {
                String PCSADDPHOTO = (String) j.a.b.a.a_2.a("RememberPassword", "Photo_available", (Object) null);
                String PCSADDIDENTITYBADGE = (String) j.a.b.a.a_2.a("RememberPassword", "IdentityBadgeVerified", (Object) "0");
                int PCSADDHOROSCOPE = (Integer) new u.a_2("RememberPassword").a("Horoscope_available", Integer.valueOf(0));
                String PCSSETPPDETAILS = (String) j.a.b.a.a_2.a("RememberPassword", "PP_Status", (Object) null);
                String PCSSIBLING = (String) j.a.b.a.a_2.a("RememberPassword", "Sibling_Details", (Object) null);
                // The cast is to Long, but the default is an Integer. If the key is absent and the
                // default comes back, the cast throws ClassCastException. The check below also
                // unboxes it.
                Long PCSANNUALINCOME = (Long) new u.a_2("RememberPassword").a("Annual_income", Integer.valueOf(0));
                String PCSSTARRAASI = (String) j.a.b.a.a_2.a("RememberPassword", "Star", (Object) "");
                String PCSTRUSTBADGE = (String) j.a.b.a.a_2.a("RememberPassword", "TrustBadgeVerified", (Object) "0");
                String PHOTOPROTECTEDVALUE = (String) j.a.b.a.a_2.a("RememberPassword", "Mem_Photo_protected", (Object) null);
                String PCSORGANIZATION = (String) j.a.b.a.a_2.a("RememberPassword", "Organization_id", (Object) "0");
                String PCSINSTITUTION = (String) j.a.b.a.a_2.a("RememberPassword", "Institiude_id", (Object) "0");
                String PCSSMOKING = (String) j.a.b.a.a_2.a("RememberPassword", "Smoking", (Object) "0");
                String PCSDRINKING = (String) j.a.b.a.a_2.a("RememberPassword", "Drinking", (Object) "0");
                String PCSEATING = (String) j.a.b.a.a_2.a("RememberPassword", "Eating", (Object) "0");
                String PCSHOBBIES = (String) j.a.b.a.a_2.c("HOBBIESINTEREST", (Object) "N");
                String PCSFATHEROCCUPATION = (String) j.a.b.a.a_2.a("RememberPassword", "FatherOccupation", (Object) "");
                String PCSMOTHEROCCUPATION = (String) j.a.b.a.a_2.a("RememberPassword", "MotherOccupation", (Object) "");
                String havePhoto = (String) j.a.b.a.a_2.a((Object) "PHOTOTHUMB");
                // The survey flag key is "takesurvey_" extended by the a_2 helpers. SURVEYFLAG is
                // always sent, even when it is 0.
                int takesurveyflag = (Integer) new u.a_2().a(j.a.b.a.a_2.a(j.a.b.a.a_2.b("takesurvey_")), Integer.valueOf(0));
                int selectedCountry = (Integer) new u.a_2().a(Constants.COUNTRY_SELECTED_KEY, Integer.valueOf(0));
                int codeCountry = (Integer) new u.a_2().a(Constants.COUNTRY_CODE_KEY, Integer.valueOf(0));

                JSONObject sendSeenJsonArray = null;
                try {

                    //Pcs events
                    sendSeenJsonArray = new JSONObject();

                    // photo_url is sent only alongside PCSAddPhoto, so a thumbnail is reported
                    // only when a photo flag other than "N" is stored.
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
                    if (PCSANNUALINCOME == 1) {
                        sendSeenJsonArray.put("PCSAnnualIncome", (Object) PCSANNUALINCOME);
                    }
                    if (PCSSTARRAASI.equals("1")) {
                        sendSeenJsonArray.put("PCSStarRaasi", PCSSTARRAASI);
                    }
                    if (PCSTRUSTBADGE.equals("1")) {
                        sendSeenJsonArray.put("PCSTrustBadge", PCSTRUSTBADGE);

                    }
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

                    // PRIMETOGGLETAPCOUNT collapses to "0" if never set, or to "1" once any value
                    // exists. It is written to the "RememberPassword" store, but read back below
                    // from the default store.
                    String _primeStateCache = (String) new u.a_2("RememberPassword").a("PRIMETOGGLETAPCOUNT", "");
                    if (_primeStateCache.isEmpty()) {
                        new u.a_2("RememberPassword").a("PRIMETOGGLETAPCOUNT", "0", new int[0]);
                    } else {
                        new u.a_2("RememberPassword").a("PRIMETOGGLETAPCOUNT", "1", new int[0]);
                    }

                    // PRIMETOGGLE is reported and then reset to "0", so each toggle state is sent
                    // only once.
                    String mode = (String) new u.a_2().a("PRIMETOGGLE", "0");
                    sendSeenJsonArray.put("PRIMEENABLED", mode);
                    new u.a_2().a("PRIMETOGGLE", "0", new int[0]);

                    String totalToggleCount = (String) new u.a_2().a("PRIMETOGGLETAPCOUNT", "0");
                    sendSeenJsonArray.put("PRIMETOGGLETAPCOUNT", totalToggleCount);

                    String EIPCountPending = (String) new u.a_2().a("EIPMPENDINGCNT", "0");

                    sendSeenJsonArray.put("EIPMPENDINGCNT", EIPCountPending);

                    sendSeenJsonArray.put("SURVEYFLAG", takesurveyflag);

                    if(codeCountry!=0){
                        sendSeenJsonArray.put("MobileCountryCode", codeCountry);
                    }

                    if(selectedCountry!=0){
                        sendSeenJsonArray.put("CountrySelected", selectedCountry);
                    }

                    // Always true, because PRIMEENABLED, PRIMETOGGLETAPCOUNT, EIPMPENDINGCNT and
                    // SURVEYFLAG are put unconditionally; the event is always sent.
                    if (sendSeenJsonArray.length() > 0) {
                        final JSONObject sendSeenJsonObject = new JSONObject();
                        sendSeenJsonObject.put("event_name", sendSeenJsonArray);
                        sendSeenJsonObject.put("value", "1");
                        Log.e("PCS-ALLEVENT", sendSeenJsonObject.toString());
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                mBinding.wvWebApps.loadUrl(j.a.b.a.a_2.b("javascript:appCallbackFunc(").append(sendSeenJsonObject.toString()).append(")").toString());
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
}
