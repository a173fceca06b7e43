package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.seldenor.AppRate;
import com.seldenor.AppState;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.WebAppClient;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.upgrade.PaymentOptions;
import g.m.a.k_2;
import j.f.b.f.a.a.s_2;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import s.ma;
import s.wa;

import d.b_2;
import d.i_2;

public class WebAppsFragment extends k_2 implements b_2 {
    public static WebView WebAppsWebView;
    public int bywhom, pckid;
    public FragmentWebAppsBinding mBinding;
    public b_2 mListener = this;
    public static ProgressDialog dialog;
    public String url, PAGE_DATA, pckgdiscountrate, CalldUrl, PAGE_LOAD, pckname;
    public Bundle getBundle;
    public int pckrate;
    public BmApiInterface RetroApiCall = (BmApiInterface) j.a.b.a.a_2.a(BmApiInterface.class);
    public j.f.b.d.k.a_2 mFusedLocationClient = null;
    public j.f.b.d.k.b_2 mLocationCallback = null;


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
                        if (!Pckgname.contains("com.whatsapp") && !Pckgname.contains(defsmsapp) && !Pckgname.contains("com.android.email") && !Pckgname.contains("com.bsb.hike") && !Pckgname.contains("com.google.android.gm") && !Pckgname.contains("com.tencent.mm") && !Pckgname.contains("com.google.android.apps.docs")) {
                            continue;
                        }
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(Pckgname, resolveInfo.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, s);
                        intent.putExtra(Intent.EXTRA_SUBJECT, s.substring(0, s.indexOf("http")));
                        intent.setPackage(Pckgname);
                        if (!resolveInfo.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.shareitem.UploadSharedItemActivity")) {
                            targetedShareIntents.add(intent);
                        }
                    }
                    Intent chooserIntent = new Intent();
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


    private void startUPIPayment(wa packageResponse) {// integrating razor pay upi link
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        t.k_2.E = 1;
        i.putExtra("currency", packageResponse.CURRENCY);
        i.putExtra("from_razorpay", true);
        i.putExtra("amount", packageResponse.TXN_AMOUNT);
        i.putExtra("order_id", packageResponse.ORDER_ID);
        startActivity(i);
    }


    private void stopLocationUpdates() {
        mFusedLocationClient.a(mLocationCallback);
    }

    private void subscribeMemberShip(ma packageResponse) {
        new u.a_2().a("UpgradePackageIDForPay", Integer.valueOf(pckid), new int[0]);

        Bundle sentDataARG = new Bundle();
        sentDataARG.putString("urlConstant", "subscriptions");
        t.k_2.a = pckid;
        String addsub = "";
        if (pckid == 101) {
            addsub = "82";
        } else if (pckid == 58) {
            addsub = "81";
        } else if (pckid == 270) {
            addsub = "99";
        } else {
            addsub = "";
        }
        StringBuilder versionBuilder = new StringBuilder();
        j.a.b.a.a_2.c(versionBuilder, "~");
        String appVersion = versionBuilder.append(Constants.APPVERSIONCODE).toString();
        Call responseCall = j.a.b.a.a_2.a(new v.a_2(), 1219, new String[]{"2", "", addsub}, RetroApiCall, appVersion);
        i_2.d().a(responseCall, mListener, 1219);
        if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals("")) {
            t.k_2.f = AppState.getInstance().CN;
        } else {
            t.k_2.f = "IN";
        }
        t.k_2.d = packageResponse.ADDONPKGINFO.PKGCURRENCY;
        t.k_2.E = packageResponse.RAZORPAYUPI;
        String paymentPhoneNo = packageResponse.PAYMENTHELPLINE.PHONENO1;
        if (paymentPhoneNo != null) {
            t.k_2.g = paymentPhoneNo;
        }
        AppState.getInstance().removal_flag = packageResponse.REMOVALFLAG;
        t.k_2.l = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
        if (packageResponse.MOBILENO != null)
            new u.a_2().a("Mem_Mobile", Constants.getEncryptText(packageResponse.MOBILENO), new int[0]);
        if (packageResponse.EMAILID != null)
            new u.a_2().a("Mem_Email", Constants.getEncryptText(packageResponse.EMAILID), new int[0]);

        t.k_2.m = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        t.k_2.n = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        t.k_2.o = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
        t.k_2.p = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
        t.k_2.q = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
        t.k_2.r = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
        t.k_2.s = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
        t.k_2.t = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;
        t.k_2.u = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
        t.k_2.v = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
        t.k_2.w = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
        t.k_2.x = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
        t.k_2.y = packageResponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;

        t.k_2.z = packageResponse.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        t.k_2.A = packageResponse.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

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

        try {
            j.f.b.f.a.a.b_2 appUpdateManager = j.f.b.e.n.c_2.a(activity).f.a();

            ((j.f.b.f.a.a.e_2) appUpdateManager).a().a(new j.f.b.f.a.h.b_2<j.f.b.f.a.a.a_2>() {
                @Override
                public void onSuccess(j.f.b.f.a.a.a_2 appUpdateInfo) {
                    s_2 updateInfo = (s_2) appUpdateInfo;
                    if (updateInfo.c == 2 && appUpdateInfo.a(0)) {
                        Log.d("INAPPUPDATE", "update available");
                        inappEvent("1");
                    } else if (updateInfo.d == 11) {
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
                    if (!Config.getInstance().isNetworkAvailable(false) && Constants.WebAppsFullyLoaded == 0) {
                        Log.d("OnloadResource", "true" + Constants.WebAppsFullyLoaded);
                        Log.d("OnloadResource_resp", "" + PAGE_LOAD);

                        mBinding.template.getRoot().setVisibility(View.VISIBLE);
                        mBinding.wvWebApps.setVisibility(View.GONE);
                        mBinding.template.progressLayout.setVisibility(View.GONE);
                        View tryagain = mBinding.template.rlTryAgain.btnTryAgain;
                        mBinding.template.rlTryAgain.getRoot();
                        if (PAGE_LOAD != null && !PAGE_LOAD.equals("")) {
                            if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD)) {
                                mBinding.template.dashlayout.dashboardheader.setVisibility(View.VISIBLE);
                                mBinding.template.dashlayout.llDashLoader.setVisibility(View.GONE);
                                mBinding.template.dashlayout.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.dashlayout.rlTryAgain.btnTryAgain;
                                mBinding.template.dashlayout.rlTryAgain.getRoot();

                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE)) {

                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.viewprofile.viewParent.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.rlTryAgain.btnTryAgain;
                                mBinding.template.rlTryAgain.getRoot();


                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_MATCHES)) {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.GONE);
                                mBinding.template.matches.matchesview.setVisibility(View.VISIBLE);
                                mBinding.template.matches.pbLoader.setVisibility(View.GONE);
                                mBinding.template.matches.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.matches.rlTryAgain.btnTryAgain;
                                mBinding.template.matches.rlTryAgain.getRoot();

                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_PAYMENT)) {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.pay.payment.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.rlTryAgain.btnTryAgain;
                                mBinding.template.rlTryAgain.getRoot();
                            } else if (PAGE_LOAD.equals(Constants.KEY_WEBAPPS_PAGE_SEARCH)) {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.search.searchView.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                tryagain = mBinding.template.rlTryAgain.btnTryAgain;
                                mBinding.template.rlTryAgain.getRoot();
                            } else {
                                mBinding.template.webTemplate.setVisibility(View.VISIBLE);
                                mBinding.template.progressLayout.setVisibility(View.VISIBLE);
                                mBinding.template.pbWebLoader.setVisibility(View.GONE);
                                mBinding.template.rlTryAgain.getRoot().setVisibility(View.VISIBLE);
                                if (WebAppsFragment.this.isAdded())
                                    WebAppsFragment.dialog.dismiss();
                            }
                        }
                        tryagain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
                    if (url.contains("mailto:")) {
                        String email = url.substring(7);
                        String[] TO = {email};
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                        emailIntent.setType("message/rfc822");
                        view.getContext().startActivity(emailIntent);
                        return true;
                    } else if (url.contains("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    } else {
                        view.loadUrl(url);
                        return false;
                    }
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {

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

            mBinding.wvWebApps.addJavascriptInterface(new WebAppsFragment.WebAppEvents(), "onWebAppsClick");
            mBinding.wvWebApps.addJavascriptInterface(new WebAppAddonEvents(), "onAddonStatusClick");
            url = getBundle.getString(Constants.KEY_WEBAPPS_WEBVIEW_URL);
            CalldUrl = url;
            PAGE_LOAD = getBundle.getString(Constants.KEY_WEBAPPS_PAGE_VIEW);
            PAGE_DATA = getBundle.getString(Constants.KEY_WEBAPPS_PAGE_DATA);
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
}
