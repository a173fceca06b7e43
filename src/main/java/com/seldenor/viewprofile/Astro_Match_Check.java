/*
 * Lets a user pick options for a horoscope match report against a viewed profile and asks the
 * server to build that report. On creation it requests the server's stored defaults under request
 * code 1286. It fills six spinners with fixed label lists whose first entry is a hint, and the
 * prefill reply moves the spinners to the returned indices. Each user pick is recorded as its
 * spinner position in an Integer field. The generate button sends those positions as a query
 * string under request code 1281. A successful reply stores the report URL in AppState, opens it
 * in WebViewActivity and closes this screen.
 */
package com.seldenor.viewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import d.RequestManager;
import d.ResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import s.AstroFormResponse;
import s.AstroReportResponse;

/**
 * Acts as its own network listener, click listener and spinner listener, so every callback below
 * routes by request code or view id.
 */
public class Astro_Match_Check extends BaseActivity implements ResponseListener,View.OnClickListener,AdapterView.OnItemSelectedListener{

    public TextView Indepthviewclick;
    public Spinner Report_type,Report_Language,Chart_Format,Kuja_Dosha,Papa_Samya,Dasa_Sandhi,Method;
    public String MEM_NAME;
    /**
     * True while the in-depth panel is hidden. The first tap on the in-depth label opens the panel
     * and sets this false. The generate request reads it to choose where the dosha values come
     * from.
     */
    public boolean checkopen=true;
    public LinearLayout show_depth_options;
    /**
     * The prefill reply, null until request 1286 is answered. It is kept even when its codes
     * report failure, which is why the generate branch also checks ASTROEDITOPTIONS.
     */
    public AstroFormResponse astro_form_val;
    /**
     * Read from the intent only in the prefill branch. If the network was down at creation it
     * stays null, and the generate request then carries PID=null.
     */
    public String VIEW_MATRIID;
    /**
     * Spinner positions written by onItemSelected. Each stays null until that spinner's first
     * callback, and string concatenation turns a null Integer into the text null in the request.
     */
    public Integer report_type_val,report_lang_val,chat_format_val,kuja_dosha_val,dasa_sandhi_val,method_val;
    /**
     * Passed to RequestManager with each request so that replies are routed to this activity's
     * onReceiveResult.
     */
    public ResponseListener mListener = this;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Built once when the activity is created and shared by both requests.
     */
    public BmApiInterface RetroApiCall = j.a.b.a.Helpers.createService(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astro__match__check);
        setToolbarTitle(getString(R.string.astro_match_contetnt));
        AnalyticsManager.sendScreenViewFA(this, "AstroMatch_Edit");
        // Sends the prefill request at once. Its reply is handled in onReceiveResult under case
        // 1286.
        calltoviewastromatchreslt("prefillvalues");
        Report_type = (Spinner) findViewById(R.id.Report_type);
        Report_Language = (Spinner) findViewById(R.id.Report_Language);
        Chart_Format = (Spinner) findViewById(R.id.Chart_Format);
        Kuja_Dosha = (Spinner) findViewById(R.id.Kuja_Dosha);
        Method = (Spinner) findViewById(R.id.Method);
        Papa_Samya = (Spinner) findViewById(R.id.Papa_Samya);
        Dasa_Sandhi = (Spinner) findViewById(R.id.Dasa_Sandhi);
        Indepthviewclick = (TextView)findViewById(R.id.Indepthviewclick);
        TextView generate_astro_match = (TextView) findViewById(R.id.generate_astro_match);
        show_depth_options = (LinearLayout)findViewById(R.id.show_depth_options);

        Report_type.setOnItemSelectedListener(this);
        Report_Language.setOnItemSelectedListener(this);
        Chart_Format.setOnItemSelectedListener(this);
        Kuja_Dosha.setOnItemSelectedListener(this);
        Papa_Samya.setOnItemSelectedListener(this);
        Dasa_Sandhi.setOnItemSelectedListener(this);
        Method.setOnItemSelectedListener(this);

        Indepthviewclick.setOnClickListener(this);
        generate_astro_match.setOnClickListener(this);

        // Kept only to forward to WebViewActivity after a successful report.
        MEM_NAME = getIntent().getStringExtra("MEM_NAME");

        // Helpers.setTextRes receives the in-depth label text resource and the view that displays it.
        j.a.b.a.Helpers.setTextRes(this,R.string.indepth_cont,Indepthviewclick);


        // Index 0 of each list is a hint label, not a choice. The positions sent to the server are
        // these indices, so a spinner still showing its hint sends 0. A prefill REPORTTYPE of 2
        // selects Soulmate Porutham Detailed.
        String[] Report_List = {"Report Type", "Soulmate Porutham Summary", "Soulmate Porutham Detailed"};
        List<String> Report_list = new ArrayList<String>(Arrays.asList(Report_List));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, Report_list) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                // In the open dropdown the hint row at position 0 is drawn gray and every other
                // row black. The same override is repeated for each spinner below.
                if(position == 0){
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                }
                else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }
        };

        // Dropdown rows use spinner_dropdown_item, while the closed spinner keeps spinner_style
        // from the constructor.
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        Report_type.setAdapter(arrayAdapter);

        // Positions run from 0 to 6, so English is sent as 1 and Telugu as 6.
        String[] Report_Lang_str = {"Report Language", "English", "Malayalam", "Tamil", "Hindi", "Kannada", "Telugu"};
        List<String> Report_Lang= new ArrayList<String>(Arrays.asList(Report_Lang_str));
        ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_style, Report_Lang) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if(position == 0){
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                }
                else {
                    mTextView.setTextColor(Color.BLACK);
                }

                return mView;
            }
        };

        arrayAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_item);
        Report_Language.setAdapter(arrayAdapter1);

        String[] Char_Format_str = {"Chat Format", "South Indian", "North Indian", "East Indian", "Kerala"};
        List<String> Char_Format = new ArrayList<String>(Arrays.asList(Char_Format_str));
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_style, Char_Format) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if(position == 0){
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                }
                else {
                    mTextView.setTextColor(Color.BLACK);
                }

                return mView;
            }
        };

        arrayAdapter2.setDropDownViewResource(R.layout.spinner_dropdown_item);
        Chart_Format.setAdapter(arrayAdapter2);

        // The local list named Method shadows the Method field, hence this.Method when the adapter
        // is attached. The same holds for Kuja_Dosha and Dasa_Sandhi below.
        String[] Method_Str = {"Method","Kerala System", "TamilNadu System", "GunaMilan System", "North Indian"};
        List<String> Method = new ArrayList<String>(Arrays.asList(Method_Str));
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_style, Method) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if(position == 0){
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                }
                else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }
        };

        arrayAdapter3.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.Method.setAdapter(arrayAdapter3);

        // Both dosha lists offer the same two choices, Ordinary Check at position 1 and Strict
        // Check at position 2, after the hint.
        String[] Kuja_Dosha_Str = {"Kujadhosa","Ordinary Check", "Strict Check"};
        List<String> Kuja_Dosha = new ArrayList<String>(Arrays.asList(Kuja_Dosha_Str));
        ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_style, Kuja_Dosha) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if(position == 0){
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                }
                else {
                    mTextView.setTextColor(Color.BLACK);
                }

                return mView;
            }

        };

        arrayAdapter4.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.Kuja_Dosha.setAdapter(arrayAdapter4);

        String[] Dasa_Sandhi_str = {"Dasasandhi","Ordinary Check", "Strict Check"};
        List<String> Dasa_Sandhi = new ArrayList<String>(Arrays.asList(Dasa_Sandhi_str));
        ArrayAdapter<String> arrayAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_style, Dasa_Sandhi) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if(position == 0){
                    // Set the hint text color gray
                    mTextView.setTextColor(Color.GRAY);
                }
                else {
                    mTextView.setTextColor(Color.BLACK);
                }

                return mView;
            }

        };

        arrayAdapter5.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.Dasa_Sandhi.setAdapter(arrayAdapter5);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.Indepthviewclick:
                // Each tap flips the panel. It shows a down arrow while open and a right arrow
                // while closed, and checkopen flips each time so the next generate uses the
                // matching dosha source.
                if(checkopen)
                {
                    show_depth_options.setVisibility(View.VISIBLE);
                    Indepthviewclick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    checkopen=false;
                }
                else
                {
                    show_depth_options.setVisibility(View.GONE);
                    Indepthviewclick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_right_arrow, 0);
                    checkopen=true;
                }
                break;

            case R.id.generate_astro_match:
                // The request is attempted first and the analytics event follows. The event is
                // sent even when the network check fails and no request goes out.
                calltoviewastromatchreslt("Astromatch");
                AnalyticsManager.sendEvent("AstroMatch", "GenerateAstroMatch", "Click");
        }

    }

    private void calltoviewastromatchreslt(String action)
    {
        // When offline, neither request is sent and only the network problem is reported. A
        // skipped prefill leaves astro_form_val and VIEW_MATRIID null.
        if (Config.getInstance().isNetworkAvailable()) {

            if (action.equals("prefillvalues")) {
                VIEW_MATRIID = getIntent().getStringExtra("VIEWMATRIID");
                StringBuilder versionBuilder = new StringBuilder();
                // Helpers.appendMatriId fills the builder using the "~" argument, and the app version code is
                // appended after it. The generate request builds the same prefix.
                j.a.b.a.Helpers.appendMatriId(versionBuilder, "~");
                // Request code 1286 must match the prefill case in onReceiveResult. The result
                // type AstroFormResponse must match the class parsed there.
                Call<AstroFormResponse> Default_Param = RetroApiCall.apphoromatchastrovision(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new v.UrlParams().add("AstroFormData", new String[]{VIEW_MATRIID})));
                RequestManager.getInstance().send(Default_Param, mListener, 1286);
            } else {
                String userInputUrl;
                // Without a prefill reply (none yet, an error reply, or none asked for offline)
                // there are no server values, and the spinner positions are sent instead.
                boolean prefilled = astro_form_val != null && astro_form_val.ASTROEDITOPTIONS != null;
                // With the panel closed and a prefill present, the three dosha values are the
                // server's and the spinners are ignored. For example, positions 1, 2, 1 and 1 with
                // server KUJADOSHA 1, DASASANDHI 2 and PAPASAMYA 0 give
                // REPORTTYPE=1&REPORTLANG=2&REPORTCHART=1&METHOD=1&KUJADOSHA=1&DASASANDHI=2&PAPASAMYA=0&PID=
                // followed by the viewed id.
                if (checkopen && prefilled) {
                    userInputUrl = "REPORTTYPE=" + report_type_val + "&REPORTLANG=" + report_lang_val + "&REPORTCHART=" + chat_format_val + "&METHOD=" + method_val + "&KUJADOSHA=" + astro_form_val.ASTROEDITOPTIONS.KUJADOSHA + "&DASASANDHI=" + astro_form_val.ASTROEDITOPTIONS.DASASANDHI + "&PAPASAMYA=" + astro_form_val.ASTROEDITOPTIONS.PAPASAMYA + "&PID=" + VIEW_MATRIID;
                } else {
                    // With the panel open, Kuja Dosha and Dasa Sandhi come from the user's spinner
                    // choices. Papa Samya is sent as the prefilled server value when there is one.
                    userInputUrl = "REPORTTYPE=" + report_type_val + "&REPORTLANG=" + report_lang_val + "&REPORTCHART=" + chat_format_val + "&METHOD=" + method_val + "&KUJADOSHA=" + kuja_dosha_val + "&DASASANDHI=" + dasa_sandhi_val + "&PAPASAMYA=" + (prefilled ? astro_form_val.ASTROEDITOPTIONS.PAPASAMYA : Papa_Samya.getSelectedItemPosition()) + "&PID=" + VIEW_MATRIID;
                }

                StringBuilder versionBuilder = new StringBuilder();
                j.a.b.a.Helpers.appendMatriId(versionBuilder, "~");
                // The query string and the literal ASTROFROM go as the two ViewAstroMatch
                // parameters, and the reply is matched under code 1281.
                Call<AstroReportResponse> AstroMatchCheck = RetroApiCall.appgenhoromatchastrovision(versionBuilder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new v.UrlParams().add("ViewAstroMatch", new String[]{userInputUrl, "ASTROFROM"})));
                RequestManager.getInstance().send(AstroMatchCheck, mListener, 1281);
            }
        }
        else {
            Config.getInstance().reportNetworkProblem();
        }
    }
    @Override
    public void onReceiveResult(int requestCode, Response resultData, String url) {
        // A null reply is ignored for both codes, leaving the form as it is.
        if (resultData != null) {
            switch (requestCode) {
                case 1286:
                    try {
                        // Stored in the field before its codes are checked, so a failure reply
                        // that still carries ASTROEDITOPTIONS counts as prefilled when generating.
                        astro_form_val = RequestManager.getInstance().parse(resultData, AstroFormResponse.class);
                        // Each server value is used as a spinner index into the lists built in
                        // onCreate. A null ASTROEDITOPTIONS throws on the first access, so no
                        // spinner moves and the catch only logs it.
                        if (astro_form_val.RESPONSECODE == 1 && astro_form_val.ERRCODE == 0) {
                            Report_type.setSelection(astro_form_val.ASTROEDITOPTIONS.REPORTTYPE);
                            Report_Language.setSelection(astro_form_val.ASTROEDITOPTIONS.REPORTLANG);
                            Chart_Format.setSelection(astro_form_val.ASTROEDITOPTIONS.REPORTCHART);
                            Method.setSelection(astro_form_val.ASTROEDITOPTIONS.METHOD);
                            Kuja_Dosha.setSelection(astro_form_val.ASTROEDITOPTIONS.KUJADOSHA);
                            Papa_Samya.setSelection(astro_form_val.ASTROEDITOPTIONS.PAPASAMYA);
                            Dasa_Sandhi.setSelection(astro_form_val.ASTROEDITOPTIONS.DASASANDHI);

                        }
                    } catch (Exception e) {
                        // Parse and field errors are logged, not shown to the user.
                        exe_track.TrackLog(e);
                    }
                    break;

                case 1281:
                    try {
                        AstroReportResponse astro_match_check = RequestManager.getInstance().parse(resultData, AstroReportResponse.class);
                        // Both codes must match, RESPONSECODE 1 and ERRCODE 0. Any other pair
                        // falls to the error message branch.
                        if(astro_match_check.RESPONSECODE == 1 && astro_match_check.ERRCODE == 0)
                        {
                            String HoroUrlData = astro_match_check.HOROMATCHURL;
                            // The URL is stored both in AppState and as the HoroUrlData extra. The
                            // value 1281 is also passed as the WebViewTymlivepe extra.
                            AppState.getInstance().View_astromatch_url = HoroUrlData;
                            Intent webview_astro = new Intent(getApplicationContext(), WebViewActivity.class);
                            webview_astro.putExtra("ASTROENABLE", 1);
                            webview_astro.putExtra("MEM_NAME", MEM_NAME);
                            webview_astro.putExtra("HoroUrlData", HoroUrlData);
                            webview_astro.putExtra("WebViewTymlivepe", 1281);
                            webview_astro.putExtra("VIEWMATRIID", VIEW_MATRIID);
                            startActivity(webview_astro);
                            // Finishing removes this form from the back stack, so pressing back
                            // from the report does not return here.
                            Astro_Match_Check.this.finish();

                        }
                        else{
                            // A failure reply with a null or empty message shows nothing.
                            if (astro_match_check.HOROERRORMESSAGE != null && !astro_match_check.HOROERRORMESSAGE.equals("")) {
                                Config.getInstance().showToast(getApplicationContext(), astro_match_check.HOROERRORMESSAGE);
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        exe_track.TrackLog(e);
                    }
                    break;

            }
        }
    }

    @Override
    public void onReceiveError(int requestCode, String resultData) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Papa_Samya is registered with this listener too but has no case here. Its pick is never
        // stored, and the generate request reads its position directly when no prefill is present.
        switch (parent.getId())
        {
            case R.id.Report_type:
                report_type_val = parent.getSelectedItemPosition();
                break;
            case R.id.Report_Language:
                report_lang_val = parent.getSelectedItemPosition();
                break;
            case R.id.Chart_Format:
                chat_format_val = parent.getSelectedItemPosition();
                break;
            case R.id.Method:
                method_val = parent.getSelectedItemPosition();
                break;
            case R.id.Kuja_Dosha:
                kuja_dosha_val = parent.getSelectedItemPosition();
                break;
            case R.id.Dasa_Sandhi:
                dasa_sandhi_val = parent.getSelectedItemPosition();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home action closes the screen with anim_window_in as the enter animation and
        // no exit animation. The superclass result is returned in every case.
        if (id == android.R.id.home) {
            Astro_Match_Check.this.finish();
            Astro_Match_Check.this.overridePendingTransition(R.anim.anim_window_in, 0);

        }
        return super.onOptionsItemSelected(item);
    }
}
