/*
 * Loads a member's partner preference, lets the member edit its religious part (religion, mother
 * tongue, caste, subcaste, gothra, star and manglik), and posts the whole preference back. On
 * start the fragment asks for a match count and, after a delay, fetches the saved preference as
 * request 1029; onReceiveResult parses that into the selection fields, builds the option lists and
 * fills each row's label. Tapping a row puts an adapter and a loadType code into the AppState
 * singleton and asks the host ActivityEditProfile to open its side menu. FillUserSelectedVal and
 * fillUserSelectedMultiVal take picked values by that same loadType, reset dependent rows, and
 * call constructBasicPPUrl(1) to recount matches. Save calls constructBasicPPUrl(0), which sends
 * every preference field, including the non-religious ones kept from the 1029 response, as request
 * 1129.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.home.HomeScreen;
import com.seldenor.model.api.NetRequestListenerNew;
import com.seldenor.registration.LocalData;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.search.SortRefineDataStore;
import com.seldenor.view.matches.MatchesApiUtil;
import com.google.android.material.textfield.TextInputLayout;

import d.RequestManager;
import d.ResponseListener;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import j.a.b.a.Helpers;

import u.Prefs;

import v.UrlParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import retrofit2.Call;
import retrofit2.Response;

import s.GothraSubcasteResponse;
import s.EditResponse;
import s.SearchCountResponse;
import s.MemberPrefResponse;
import s.PartnerPrefResponse;
import s.CasteResponse;

import t.FetchParams;

/**
 * Every network reply in this fragment comes back through the ResponseListener methods with an
 * integer request code: 1029 preference fetch, 1107 subcaste and gothra lists, 1615 caste
 * clusters, 1129 save, 1013 member preference and 1014 match count. The View.OnClickListener side
 * handles the seven preference rows, the save button and the retry layout.
 */
public class EditPPReligiousFrag extends Fragment implements ResponseListener, View.OnClickListener {
    public static final String TAG = "EditPPReligiousFrag";
    public View view;
    /**
     * Sends the match-count requests for the meter. Its callback is BasicPPReligiousListener,
     * which passes every result and error on as request code 1014.
     */
    public MatchesApiUtil ppMeterApiCall = new MatchesApiUtil();
    public Activity activity;
    /**
     * Single-select religion options built by loadReligion. Entry 0 is the "Any" item, and the
     * current pick is given to the adapter separately as MATCHRELIGION.
     */
    public ArrayList<ArrayClass> religionArrayList;
    /**
     * Flat caste options built from local data by showCasteValues. It also supplies caste names
     * when loadSubCasteArrayList builds the subcaste headers.
     */
    public ArrayList<ChkBoxArrayClass> casteArrayList;
    /**
     * Grouped caste options rebuilt by refreshCasteList from the server's cluster reply. The caste
     * picker shows this list and showCasteTxt reads it. It stays empty until a 1615 response has
     * arrived.
     */
    public ArrayList<ChkBoxArrayClass> newCasteList = new ArrayList<>();
    /**
     * Option lists for the multi-select pickers. In each one, key 0 at index 0 is the "Any" entry,
     * and an entry's checked flag mirrors whether its key is in the matching selection list.
     */
    public ArrayList<ChkBoxArrayClass> motherTongueArrayList, subcasteArrayList;
    public ArrayList<ChkBoxArrayClass> gothraArrayList, starArrayList, manglikList;
    public EditText pp_reli_row, pp_moth_row, pp_caste_row, pp_subcaste_row, pp_gothra_row, pp_star_row, pp_mang_row;
    public TextInputLayout pp_caste_row_hint, pp_mang_row_hint, pp_subcaste_row_parent, pp_gothra_row_parent;
    /**
     * Static list of "headerId~subcasteId" strings rebuilt by loadSubCasteArrayList, starting with
     * "0~-1" for the "Any" row and a "headerId~headerId" entry for each caste header.
     */
    public static ArrayList<String> subCasteMap;
    /**
     * Static map from every caste id to the id of the row it sits under: a cluster child maps to
     * its header (cluster id plus 505050), and a plain caste or header maps to itself.
     * refreshCasteList replaces it on each rebuild.
     */
    public static HashMap<Integer, Integer> casteMap = new HashMap<>();
    /**
     * Records which row started the shared 1107 fetch, so the response opens the picker only for
     * that row while still caching both lists.
     */
    public boolean isSubCasteCliked = false, isGothraClicked = false;
    public SortRefineDataStore sortRefineDataStore;
    /**
     * Single-value preference fields. Only MATCHRELIGION is edited here; the age, height, physical
     * status and children values are loaded from the 1029 response and sent back unchanged on
     * save.
     */
    public int MATCHRELIGION, STAGE, ENDAGE, PHYSICALSTATUS, HAVINGCHILDREN, STHEIGHT, ENDHEIGHT, PCSCardPosition;
    /**
     * Selected ids for each multi-value field. A list holding only 0 means "Any", and the values
     * are joined with "~" when posted. These lists are null until a 1029 response fills them, and
     * most methods below assume they are set.
     */
    public ArrayList<Integer> MATCHSUBCASTE, CASTEHAVINGSUBCASTE, PPMOTHERTONGUE, PPGOTHRAID, STARID, MANGLIK, mstatKeys, EATINGHABITSPREF, DRINKINGHABITSPREF, SMOKINGHABITSPREF;
    public ArrayList<Integer> MATCHCASTE;
    /**
     * Set to 9999 when the caste picker returns key 9999. The next loadCaste or showCasteValues
     * then queries with every mother tongue id set to 0 and religion 1, and resets the flag to 0.
     */
    public int SHOWMORE_CASTEVALUE = 0;
    public Handler handler;
    public LinearLayout progressBar, try_again_layout;
    public ArrayMap<String, String> nameValuePairs;
    /**
     * Raw subcaste string from the server, or "0" after resetSubCasteGothra. constructBasicPPUrl
     * sends it when no subcaste option list is loaded.
     */
    public String match_subcaste_value = "";
    /**
     * Display text for the subcaste and gothra rows as given by the server, shown instead of a
     * label built from ids until the member picks new values.
     */
    public String subFreeTxt = "", gothraFreetxt = "";
    /**
     * Static toggle for the caste row's hint handling in onClick. It is set back to 0 at the end
     * of every caste tap.
     */
    public static int flag6 = 0;
    /**
     * Results of subCasteAndGothraVisi, which decide whether the subcaste and gothra rows are
     * shown.
     */
    public boolean gothraVisi, subCastVisi;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public TextView runOnnumber;
    /**
     * Static flag set true before the first count request, so that only the first 1014 result is
     * copied into OwnProfileEdit.searchCnt and later counts only animate the meter.
     */
    public static boolean getsearchcount = false;
    public RelativeLayout edit_pp_prof_lay;


    public Resources mResources;
    public ImageView viewmeteralign;
    /**
     * Last parsed 1615 caste-cluster reply. It is null until that reply arrives, and a caste tap
     * rebuilds newCasteList from it only when it is set.
     */
    public CasteResponse casteParser;
    /**
     * SUBCASTE map cached from the last 1107 reply, so later subcaste taps can rebuild the list
     * with fresh check marks without another request.
     */
    public LinkedHashMap<String, LinkedHashMap<String, String>> subCaste_Set;

    public BmApiInterface RetroApiCall = Helpers.createService(BmApiInterface.class);
    /**
     * Holds this fragment as a ResponseListener so the Runnables posted to the handler can pass it
     * to RequestManager, because inside a Runnable the keyword this names the Runnable.
     */
    public final ResponseListener mListener = this;

    @Override
    public void onAttach(Context cntx) {
        super.onAttach(cntx);
        // Cached here so that requests finished later can still reach the activity.
        // onActivityCreated and onClick read it again if it is still null.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because onActivityCreated looks up every row in this view after the view
        // exists.
        view = inflater.inflate(R.layout.edit_pp_religious_textinputlyt, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null)
            activity = getActivity();

        mResources = getResources();

        handler = new Handler();
        progressBar = view.findViewById(R.id.ProgressBar);
        progressBar.setOnClickListener(null);

        progressBar.setOnClickListener(null);

        // The arguments must be present and carry PCSCardPosition. After a save, this value names
        // the card that the 1129 handler removes from SearchResultFragment.
        PCSCardPosition = this.getArguments().getInt("PCSCardPosition");

        try_again_layout = view.findViewById(R.id.try_again_layout);

        pp_gothra_row_parent = view.findViewById(R.id.pp_gothra_row_parent);
        pp_subcaste_row_parent = view.findViewById(R.id.pp_subcaste_row_parent);
        pp_reli_row = view.findViewById(R.id.pp_reli_row);
        pp_moth_row = view.findViewById(R.id.pp_moth_row);
        runOnnumber = view.findViewById(R.id.runonNumber);

        edit_pp_prof_lay = view.findViewById(R.id.edit_pp_prof_lay);
        // The "editppmeter" preference, default 1, shows or hides the match meter.
        // constructBasicPPUrl reads the same preference to decide whether a temporary edit
        // recounts matches.
        if ((Integer) new Prefs("RememberPassword").get("editppmeter", 1) == 1)
            edit_pp_prof_lay.setVisibility(View.VISIBLE);
        else
            edit_pp_prof_lay.setVisibility(View.GONE);

        // The count label uses the plural string PPmeter_matches for counts above 1 and the
        // singular PPmeter_match for 0 or 1, with the number in bold big type.
        if (OwnProfileEdit.searchCnt > 1)
            runOnnumber.setText(Html.fromHtml("<font color=resources.getColor(R.color.bm_black)><b><big>" + OwnProfileEdit.searchCnt + "</big></b></font>&nbsp;" + getResources().getString(R.string.PPmeter_matches)));
        else
            runOnnumber.setText(Html.fromHtml("<font color=resources.getColor(R.color.bm_black)><b><big>" + OwnProfileEdit.searchCnt + "</big></b></font>&nbsp;" + getResources().getString(R.string.PPmeter_match)));

        viewmeteralign = view.findViewById(R.id.viewmeteralign);

        // Counts from 21 to 99 pick meter_04, counts from 0 to 20 pick meter_05, and 100 or more
        // (or a negative count) keep whatever image the layout sets. For example, 15 matches shows
        // meter_05.
        if (OwnProfileEdit.searchCnt < 100 && OwnProfileEdit.searchCnt > 20)
            viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_04));
        else if (OwnProfileEdit.searchCnt >= 0 && OwnProfileEdit.searchCnt <= 20)
            viewmeteralign.setImageDrawable(getResources().getDrawable(R.drawable.meter_05));


        pp_caste_row = view.findViewById(R.id.pp_caste_row);
        pp_caste_row_hint = view.findViewById(R.id.pp_caste_row_hint);

        pp_subcaste_row = view.findViewById(R.id.pp_subcaste_row);
        pp_gothra_row = view.findViewById(R.id.pp_gothra_row);
        pp_star_row = view.findViewById(R.id.pp_star_row);
        pp_mang_row = view.findViewById(R.id.pp_mang_row);
        pp_mang_row_hint = view.findViewById(R.id.pp_mang_row_hint);

        TextView edit_pp_save = view.findViewById(R.id.edit_save);
        edit_pp_save.setOnClickListener(this);

        pp_reli_row.setOnClickListener(this);
        pp_moth_row.setOnClickListener(this);
        pp_caste_row.setOnClickListener(this);
        pp_subcaste_row.setOnClickListener(this);
        pp_gothra_row.setOnClickListener(this);
        pp_star_row.setOnClickListener(this);
        pp_mang_row.setOnClickListener(this);

        // A single map reused by every constructBasicPPUrl call. Each call overwrites the same
        // keys, so the map always holds the last built request.
        nameValuePairs = new ArrayMap<>(2);

        // The flag is raised before the count request is sent, so that its 1014 reply stores the
        // first count into OwnProfileEdit.searchCnt.
        getsearchcount = true;
        ppMeterApiCall.setMatchesApiUtilCallback(BasicPPReligiousListener);
        ppMeterApiCall.callMatchesAPI(RequestTypeNew.Companion.getNODE_ALL_MATCHES(), 0, 1,
                new ArrayMap<String, String>(), "");

        // Starts the 1029 preference fetch. No row has its option list until that reply is parsed,
        // so taps on religion, star or manglik show "Unable to load" until then.
        callEditWebservice();

    }

    /**
     * When the network is available, it shows the progress bar and posts the 1029 fetch after 600
     * ms. When it is not, it shows the retry layout, and a tap on that layout comes back through
     * onClick to call this method again.
     */
    private void callEditWebservice() {
        if (Config.getInstance().isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder prefix = new StringBuilder();
                    // The first API argument is built by Helpers.appendMatriId with a "~"
                    // separator, followed by the app version code. The same prefix pattern is used
                    // for every request in this fragment.
                    Helpers.appendMatriId(prefix, "~");
                    Call<PartnerPrefResponse> call = RetroApiCall.appfetchppbasic(prefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new UrlParams()
                            .add("editpproffetch", new String[]{"9", "editpproffetch"})));
                    RequestManager.getInstance().send(call, mListener, 1029);
                }
            }, 600L);
        } else {
            try_again_layout.setVisibility(View.VISIBLE);
            try_again_layout.setOnClickListener(this);
        }
    }

    /**
     * FetchParams is filled from the current religion, mother tongue and subcaste-bearing castes
     * first, and the request is then posted after 500 ms as code 1107. Its reply is handled in the
     * 1107 branch of onReceiveResult, which can fill both the subcaste and the gothra list.
     */
    private void callSubcasteGothraWebService() {
        constructUrlForFetchSubcasteAndGothra();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder prefix = new StringBuilder();
                Helpers.appendMatriId(prefix, "~");
                Call<GothraSubcasteResponse> call = RetroApiCall.getCityEducationAPI(prefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new UrlParams()
                        .add("subcastegothraload", new String[]{"1"})));
                RequestManager.getInstance().send(call, EditPPReligiousFrag.this.mListener, 1107);
            }
        }, 500L);
    }

    /**
     * Builds the mother-tongue options from local dynamic array 2. It needs PPMOTHERTONGUE to be
     * set, because each entry's checked flag comes from that list.
     */
    private void loadMotherTng() {
        Set<ChkBoxArrayClass> ClusterCastesList = new TreeSet<>();
        Set motherTongueMap = LocalData.getDynamicArray(activity.getApplicationContext(), 2, null, true);
        Iterator<Map.Entry<String, LinkedHashMap<String, String>>> motherTongue = motherTongueMap.iterator();

        LinkedHashMap<String, String> clusterList = new LinkedHashMap<>();
        if (motherTongue != null) {
            while (motherTongue.hasNext()) {
                Map.Entry<String, LinkedHashMap<String, String>> temp = motherTongue.next();
                String sectionName = temp.getKey().toString();
                // Only the "MORE OPTIONS" and "FREQUENTLY SELECTED OPTIONS" sections, matched
                // case-insensitively, are merged into one LinkedHashMap, so a key that appears in
                // both sections becomes a single entry. Other sections are ignored.
                if (sectionName.toUpperCase().equals("MORE OPTIONS")) {
                    clusterList.putAll(temp.getValue());
                }
                if (sectionName.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")) {
                    clusterList.putAll(temp.getValue());
                }
            }
        }

        Iterator<Map.Entry<String, String>> clusterCasteIterator = clusterList.entrySet().iterator();

        while (clusterCasteIterator.hasNext()) {

            Map.Entry<String, String> casteValues = clusterCasteIterator.next();
            // Keys must be numeric; a key that is not makes Integer.parseInt throw out of this
            // method.
            int MotherTongueKey = Integer.parseInt(casteValues.getKey());

            if (PPMOTHERTONGUE.contains(MotherTongueKey)) {
                ClusterCastesList.add(new ChkBoxArrayClass(MotherTongueKey, casteValues.getValue(), true));
            } else
                ClusterCastesList.add(new ChkBoxArrayClass(MotherTongueKey, casteValues.getValue(), false));
        }

        if (motherTongueArrayList != null) {
            motherTongueArrayList.clear();
        }

        // The TreeSet orders and de-duplicates the entries by ChkBoxArrayClass's natural ordering
        // before they are copied into the new list. The "Any" entry is then put at index 0, ahead
        // of that ordering.
        motherTongueArrayList = new ArrayList(ClusterCastesList);

        if (PPMOTHERTONGUE.contains(0))
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
        else
            motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));

        ClusterCastesList.clear();
        for (int i = 0; i < motherTongueArrayList.size(); i++) {
            Log.d("aaaavvvvv", motherTongueArrayList.get(i).Value);
        }
    }

    /**
     * Rebuilds the religion list from local dynamic array 1 in the order the set returns it, and
     * puts the "Any" entry with key 0 first. Entries carry no checked state, because ListAdapter
     * takes MATCHRELIGION separately.
     */
    private void loadReligion() {
        religionArrayList = new ArrayList<>();
        Iterator<Map.Entry<String, String>> keyStringArr = LocalData.getDynamicArray(activity.getApplicationContext(), 1, null, false).iterator();
        while (keyStringArr.hasNext()) {
            Map.Entry<String, String> keyString = keyStringArr.next();
            religionArrayList.add(new ArrayClass(Integer.parseInt(keyString.getKey()), keyString.getValue().toString()));
        }
        religionArrayList.add(0, new ArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt)));
    }

    /**
     * Fills casteArrayList at once from local data through showCasteValues, then asks the server
     * for caste clusters as request 1615, whose reply rebuilds the grouped newCasteList. Religion
     * 0 is sent as 9. With MATCHRELIGION 0 and PPMOTHERTONGUE [3,5], the request carries "9",
     * "3~5" and the joined AppState MotherTongueValue. Because this method resets
     * SHOWMORE_CASTEVALUE before calling showCasteValues, the local list is built from the normal
     * values and only the server request uses the widened query.
     */
    private void loadCaste() {
        //show only if religion is 0 or greater
        if (MATCHRELIGION >= 0) {
            int motherTongueInt[] = new int[PPMOTHERTONGUE.size()];
            int LookingFor = MATCHRELIGION;
            for (int i = 0; i < PPMOTHERTONGUE.size(); i++) {
                motherTongueInt[i] = PPMOTHERTONGUE.get(i);
            }
            if (LookingFor == 0)
                LookingFor = 9;

            if (SHOWMORE_CASTEVALUE == 9999) {
                SHOWMORE_CASTEVALUE = 0;
                Arrays.fill(motherTongueInt, 0);
                LookingFor = 1;
            }

            String stringMotherTongueIds = "";

            // Joins the ids with "~" and no trailing separator, so [3,5] gives "3~5" and [0] gives
            // "0".
            for (int i = 0; i < motherTongueInt.length; i++) {
                stringMotherTongueIds = stringMotherTongueIds.concat(String.valueOf(motherTongueInt[i]));
                if (!(i + 1 == motherTongueInt.length)) {
                    stringMotherTongueIds = stringMotherTongueIds.concat("~");
                }
            }

            String motherTongueValue = Helpers.joinWith(new StringBuilder(), AppState.getInstance().MotherTongueValue, "");

            Log.d("MycasteTeest", MATCHRELIGION + "~" + stringMotherTongueIds);

            showCasteValues();

            StringBuilder prefix = new StringBuilder();
            Helpers.appendMatriId(prefix, "~");
            Call<CasteResponse> call = RetroApiCall.getCasteCluster(prefix.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new UrlParams()
                    .add("GetCasteCluster", new String[]{String.valueOf(LookingFor), stringMotherTongueIds, motherTongueValue})));
            RequestManager.getInstance().send(call, mListener, 1615);
            RequestManager.pending.add(call);
        }
    }

    /**
     * Builds the flat caste list from LocalData.DynamicCasteList. Only religion 1 narrows the
     * query by the selected mother tongues; any other religion queries with mother tongue 0. The
     * local set named newCasteList hides the field of the same name, so the grouped picker list is
     * not touched here.
     */
    private void showCasteValues() {
        Set<ChkBoxArrayClass> newCasteList = new TreeSet<>();
        //show only if religion is 0 or greater
        if (MATCHRELIGION >= 0) {
            int motherTongueInt[];
            int LookingFor = MATCHRELIGION;
            if (LookingFor != 1)
                motherTongueInt = new int[]{0};
            else {
                motherTongueInt = new int[PPMOTHERTONGUE.size()];
                for (int i = 0; i < PPMOTHERTONGUE.size(); i++) {
                    motherTongueInt[i] = PPMOTHERTONGUE.get(i);
                }
            }
            if (LookingFor == 0)
                LookingFor = 9;

            if (SHOWMORE_CASTEVALUE == 9999) {
                SHOWMORE_CASTEVALUE = 0;
                Arrays.fill(motherTongueInt, 0);
                LookingFor = 1;
            }

            Set motherTongueMap = LocalData.DynamicCasteList(LookingFor, motherTongueInt, activity.getApplicationContext(), 2);
            Iterator<Map.Entry<String, String>> motherTongue = motherTongueMap == null ? null : motherTongueMap.iterator();
            if (motherTongue != null) {
                while (motherTongue.hasNext()) {
                    Map.Entry<String, String> temp = motherTongue.next();
                    int MotherTongueKey = Integer.parseInt(temp.getKey());

                    // Key 0 is skipped here because the "Any" entry is added at index 0 after the
                    // loop, checked only when MATCHCASTE contains 0.
                    if (MotherTongueKey == 0)
                        continue;
                    if (MATCHCASTE.contains(MotherTongueKey)) {
                        newCasteList.add(new ChkBoxArrayClass(MotherTongueKey, temp.getValue().toString(), true));
                    } else {
                        // An unselected key 999 is kept only when querying religion 1; for any
                        // other religion it is dropped unless already selected. For example, with
                        // LookingFor 9 and 999 not in MATCHCASTE, the entry is left out.
                        if (LookingFor == 1)
                            newCasteList.add(new ChkBoxArrayClass(MotherTongueKey, temp.getValue().toString(), false));
                        else {
                            if (MotherTongueKey != 999)
                                newCasteList.add(new ChkBoxArrayClass(MotherTongueKey, temp.getValue().toString(), false));
                        }
                    }
                }
                motherTongueMap.clear();
            }

            if (casteArrayList != null) {
                casteArrayList.clear();
            }

            casteArrayList = new ArrayList(newCasteList);

            if (MATCHCASTE.contains(0))
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            else
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));

            newCasteList.clear();
        }
    }

    /**
     * Rebuilds newCasteList from casteParser. Selected castes form one group (CASTE) and
     * unselected castes another (CLUSTER), each sorted by name, with selected items above
     * unselected ones. Each cluster header is followed by its children, and "Any" is added on top.
     * casteMap is rebuilt along the way. casteParser must be non-null, and refreshCasteList also
     * refreshes the caste row label.
     */
    private void refreshCasteList() {
        newCasteList.clear();
        casteMap = new HashMap<>();
        ChkBoxArrayClass chkBoxArrayClass;
        ArrayList<ChkBoxArrayClass> CASTE = new ArrayList<>();
        ArrayList<ChkBoxArrayClass> CLUSTER = new ArrayList<>();

        for (Map.Entry<String, String> obj : casteParser.CASTE.entrySet()) {
            int id = Integer.parseInt(obj.getKey());
            String caste = obj.getValue();
            chkBoxArrayClass = new ChkBoxArrayClass(id, caste, false, 1);
            chkBoxArrayClass.setValueWithTitle(caste);
            chkBoxArrayClass.isExpanded = true;
            // Plain castes with key 0 are left out of both groups and of casteMap here; the "Any"
            // row is added separately at the end.
            if (chkBoxArrayClass.key != 0) {
                if (MATCHCASTE.contains(chkBoxArrayClass.key))
                    CASTE.add(chkBoxArrayClass);
                else
                    CLUSTER.add(chkBoxArrayClass);
                casteMap.put(id, id);
            }
        }

        Collections.sort(CASTE, new AlphaSort());
        Collections.sort(CLUSTER, new AlphaSort());

        if (casteParser.CASTECLUSTERING != null && casteParser.CASTECLUSTERING.size() > 0) {
            HashMap<Integer, HashMap<String, String>> LDynamicSubCasteList = new HashMap<>();
            HashMap<Integer, String> LDynamicSubCasteName = new HashMap<>();
            int clientId = 0;
            String clientName = "";
            for (Map.Entry<String, LinkedHashMap<String, String>> obj : casteParser.CASTECLUSTERING.entrySet()) {
                // cluster headers are offset by 505050 to keep them apart from caste ids
                clientId = Integer.parseInt(obj.getKey().split("~")[0]) + 505050;
                // The cluster key has the form "id~name". For example, "12~SOME-ALL" gives header
                // id 505062 and the name "Some - All". An empty name makes substring throw, which
                // is swallowed and leaves the name empty. A key without "~" throws out to
                // onReceiveResult's catch.
                clientName = (obj.getKey().split("~")[1]);
                try {
                    clientName = clientName.toLowerCase();
                    clientName = clientName.substring(0, 1).toUpperCase() + clientName.substring(1).replace("-all", " - All");
                } catch (Exception e) {
                }
                LinkedHashMap<String, String> values = obj.getValue();

                int count = 0;
                for (Map.Entry<String, String> subCaste : values.entrySet()) {
                    int key = Integer.parseInt(subCaste.getKey());
                    if (MATCHCASTE.contains(key))
                        count++;
                }

                // A header is fully checked when every child id is in MATCHCASTE and marked partly
                // checked (is_anyone_checked) when only some are. For clusters of {4,5} with
                // MATCHCASTE [4], the header is partial and goes to the selected group. A cluster
                // with no children also gets count 0 equal to size 0, so it is created checked yet
                // placed in the unselected group.
                if (count == obj.getValue().size()) {
                    chkBoxArrayClass = new ChkBoxArrayClass(clientId, clientName, true, 1);
                } else if (count > 0) {
                    chkBoxArrayClass = new ChkBoxArrayClass(clientId, clientName, false, 1);
                    chkBoxArrayClass.is_anyone_checked = true;
                } else {
                    chkBoxArrayClass = new ChkBoxArrayClass(clientId, clientName, false, 1);
                }

                chkBoxArrayClass.isChildOpened = true;

                if (count > 0)
                    CASTE.add(chkBoxArrayClass);
                else
                    CLUSTER.add(chkBoxArrayClass);

                casteMap.put(clientId, clientId);
                LDynamicSubCasteList.put(clientId, obj.getValue());
                LDynamicSubCasteName.put(clientId, clientName);
            }

            Collections.sort(CASTE, new AlphaSort());
            Collections.sort(CLUSTER, new AlphaSort());

            // For each cluster, its children are inserted right after its header. In the selected
            // group, CLUSTERDATA is inserted first and CASTEDATA then at the same index, which
            // puts selected children ahead of unselected ones, each sorted by name. The loop bound
            // grows as rows are inserted.
            for (Map.Entry<Integer, HashMap<String, String>> obj : LDynamicSubCasteList.entrySet()) {
                for (int i = 0; i < CASTE.size(); i++) {
                    if (obj.getKey() == CASTE.get(i).key) {
                        final ArrayList<ChkBoxArrayClass> CASTEDATA = new ArrayList<>();
                        final ArrayList<ChkBoxArrayClass> CLUSTERDATA = new ArrayList<>();
                        for (Map.Entry<String, String> subcaste : obj.getValue().entrySet()) {
                            int key = Integer.parseInt(subcaste.getKey());
                            String value_txt = subcaste.getValue();
                            chkBoxArrayClass = new ChkBoxArrayClass(key, value_txt, false, 2);
                            chkBoxArrayClass.isExpanded = true;
                            chkBoxArrayClass.setValueWithTitle(value_txt + " (" + LDynamicSubCasteName.get(obj.getKey()) + ")");
                            if (MATCHCASTE.contains(key))
                                CASTEDATA.add(chkBoxArrayClass);
                            else
                                CLUSTERDATA.add(chkBoxArrayClass);
                            // casteMap links each child to its header id so the selection can be
                            // traced from a child back to its cluster.
                            casteMap.put(key, obj.getKey());
                        }
                        Collections.sort(CASTEDATA, new AlphaSort());
                        Collections.sort(CLUSTERDATA, new AlphaSort());
                        CASTE.addAll(i + 1, CLUSTERDATA);
                        CASTE.addAll(i + 1, CASTEDATA);
                    }
                }
                for (int i = 0; i < CLUSTER.size(); i++) {
                    if (obj.getKey() == CLUSTER.get(i).key) {
                        final ArrayList<ChkBoxArrayClass> data = new ArrayList<>();
                        for (Map.Entry<String, String> subcaste : obj.getValue().entrySet()) {
                            int key = Integer.parseInt(subcaste.getKey());
                            String value_txt = subcaste.getValue();
                            chkBoxArrayClass = new ChkBoxArrayClass(key, value_txt, false, 2);
                            chkBoxArrayClass.isExpanded = true;
                            chkBoxArrayClass.setValueWithTitle(value_txt + " (" + LDynamicSubCasteName.get(obj.getKey()) + ")");
                            data.add(chkBoxArrayClass);
                            casteMap.put(key, obj.getKey());
                        }
                        Collections.sort(data, new AlphaSort());
                        CLUSTER.addAll(i + 1, data);
                    }
                }
            }
        }
        newCasteList.addAll(CASTE);
        newCasteList.addAll(CLUSTER);

        // Marks checks again after grouping. If MATCHCASTE contains 0, every row is checked and
        // "Any" stays checked. Otherwise headers are matched by removing the 505050 offset, and
        // any non-zero key not in MATCHCASTE clears allChecked. This pass only sets flags to true;
        // it never clears a header's earlier partial state.
        boolean allChecked = true;
        for (ChkBoxArrayClass obj : newCasteList) {
            if (MATCHCASTE.contains(0)) {
                obj.isChecked = true;
                continue;
            }
            int key = obj.key;
            if (key > 505050)
                key -= 505050;
            if (MATCHCASTE.contains(key))
                obj.isChecked = true;
            else if (key != 0)
                allChecked = false;
        }

        // "Any" is created with a literal label rather than the srch_frm_any_txt string used by
        // the other lists, and it is checked only when every row passed the check above.
        chkBoxArrayClass = new ChkBoxArrayClass(0, "Any", allChecked, 1);
        newCasteList.add(0, chkBoxArrayClass);
        casteMap.put(0, 0);

        showCasteTxt();
        Log.e("Mytestest~af", "" + newCasteList.size());
    }

    /**
     * Handles a single-select pick; only loadType 111 (religion) is acted on. A new religion puts
     * mother tongue and caste back to "Any", drops the caste list, hides and resets the subcaste
     * and gothra rows, recounts matches and reloads castes. MATCHCASTE must be [0] before
     * loadCaste runs, so that the rebuilt lists show "Any" as checked.
     */
    public void FillUserSelectedVal(ArrayClass valueObj) {

        switch (AppState.getInstance().loadType) {
            case 111:
                MATCHRELIGION = Helpers.selectedId(valueObj, pp_reli_row);
                // Religion id 3 switches the caste label to srch_frm_lbl_caste2 and sets the
                // shared Constants.CHRISTIAN_RELI to 3. Any other id uses srch_frm_lbl_caste and
                // sets that constant to 0.
                if (MATCHRELIGION == 3) {
                    Constants.CHRISTIAN_RELI = 3;
                    pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste2));
                } else {
                    Constants.CHRISTIAN_RELI = 0;
                    pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste));
                }
                if (PPMOTHERTONGUE != null) {
                    PPMOTHERTONGUE.clear();
                }
                PPMOTHERTONGUE = new ArrayList<>();
                PPMOTHERTONGUE.add(0);

                Helpers.setTextRes(activity, R.string.any, pp_moth_row);

                if (MATCHCASTE != null) {
                    MATCHCASTE.clear();
                }
                MATCHCASTE = new ArrayList<>();
                MATCHCASTE.add(0);
                Helpers.setTextRes(activity, R.string.any, pp_caste_row);

                if (casteArrayList != null) {
                    casteArrayList.clear();
                }
                casteArrayList = null;

                pp_subcaste_row.setVisibility(View.GONE);
                pp_subcaste_row_parent.setVisibility(View.GONE);
                pp_gothra_row.setVisibility(View.GONE);
                pp_gothra_row_parent.setVisibility(View.GONE);

                resetSubCasteGothra();

                constructBasicPPUrl(1);
                loadCaste();
                break;
        }
    }

    /**
     * Writes every preference field into nameValuePairs as "~"-joined strings and passes the same
     * values to EditUpdatePP (type 0) or EditTempPPUpdate (type 1). Type 0 then posts the save as
     * 1129. Type 1 recounts matches only when the meter is enabled and a temporary match URL
     * exists. Every selection list used below must be non-null, which holds only after a 1029
     * reply has been parsed.
     */
    public void constructBasicPPUrl(int type) {

        StringBuilder prefValues = new StringBuilder();

        EditUpdatePP editPPObj = new EditUpdatePP();
        EditTempPPUpdate editTempPPObj = new EditTempPPUpdate();

        Helpers.checkParam(nameValuePairs, "MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        Helpers.putParam(Constants.APPVERSION, nameValuePairs, "APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        Helpers.clearParam(nameValuePairs, "ENCID");
        Helpers.ensureParam(nameValuePairs, "TOKENID");
        if (!ConstantsNew.Companion.getREQMATRIID().equalsIgnoreCase("")) {
            nameValuePairs.put("PID", ConstantsNew.Companion.getREQMATRIID());
        }

        Helpers.putParam(Helpers.newBuilder(""), MATCHRELIGION, nameValuePairs, "RELIGION");
        if (type == 0)
            editPPObj.setppReligion(MATCHRELIGION);
        else
            editTempPPObj.setppReligion(MATCHRELIGION);

        //mothertongue
        int counter = 0;
        // counter grows only when a separator is written, so the last value gets none. [3,5,7]
        // becomes "3~5~7", [0] becomes "0", and an empty list gives "".
        for (Integer val : PPMOTHERTONGUE) {
            prefValues.append(val);
            if (counter < PPMOTHERTONGUE.size() - 1) {
                prefValues.append("~");
                counter++;
            }
        }

        if (type == 0)
            editPPObj.setppMotherTongue(prefValues.toString());
        else
            editTempPPObj.setppMotherTongue(prefValues.toString());


        nameValuePairs.put("MOTHERTONGUE", prefValues.toString());

        //caste
        StringBuilder Caste = new StringBuilder();
        counter = 0;
        for (int val : MATCHCASTE) {
            Caste.append(val);
            if (counter < MATCHCASTE.size() - 1) {
                Caste.append("~");
                counter++;
            }
        }

        if (type == 0)
            editPPObj.setppCaste(Caste.toString());
        else
            editTempPPObj.setppCaste(Caste.toString());


        nameValuePairs.put("CASTE", Caste.toString());

        //subcaste
        String subcaste = "0";

        // When a subcaste option list is loaded, the value comes from Constants.getSubcasteValue
        // over that list and MATCHSUBCASTE. Otherwise the raw server string or the "0" set by
        // resetSubCasteGothra is sent as is.
        if (subcasteArrayList != null && MATCHCASTE != null)
            subcaste = Constants.getSubcasteValue(subcasteArrayList, MATCHSUBCASTE);
        else if (match_subcaste_value != null)
            subcaste = match_subcaste_value;

        nameValuePairs.put("SUBCASTE", subcaste);


        if (type == 0)
            editPPObj.setppSubCaste(subcaste.toString());
        else
            editTempPPObj.setppSubCaste(subcaste.toString());


        //gothra
        StringBuilder gothra = new StringBuilder();
        counter = 0;
        // PPGOTHRAID may be empty when gothra does not apply, in which case GOTHRA is sent as an
        // empty string rather than "0".
        for (int val : PPGOTHRAID) {
            gothra.append(val);
            if (counter < PPGOTHRAID.size() - 1) {
                gothra.append("~");
                counter++;
            }
        }

        nameValuePairs.put("GOTHRA", gothra.toString());
        if (type == 0)
            editPPObj.setPpgothra(gothra.toString());
        else
            editTempPPObj.setPpgothra(gothra.toString());


        //star
        StringBuilder star = new StringBuilder();
        counter = 0;
        for (int val : STARID) {
            star.append(val);
            if (counter < STARID.size() - 1) {
                star.append("~");
                counter++;
            }
        }

        nameValuePairs.put("STAR", star.toString());
        if (type == 0) {
            editPPObj.setPpStar(star.toString());
        } else
            editTempPPObj.setPpStar(star.toString());

        //manglik
        StringBuilder manglik = new StringBuilder();
        counter = 0;
        for (int val : MANGLIK) {
            manglik.append(val);
            if (counter < MANGLIK.size() - 1) {
                manglik.append("~");
                counter++;
            }
        }

        nameValuePairs.put("MANGLIK", manglik.toString());

        if (type == 0)
            editPPObj.setPpdosham(manglik.toString());
        else
            editTempPPObj.setPpdosham(manglik.toString());


        Helpers.putParam(Helpers.newBuilder(""), STAGE, nameValuePairs, "STAGE");
        // The end age goes out under the key "ENAGE", and this key name is what the request
        // carries.
        nameValuePairs.put("ENAGE", Helpers.newBuilder("").append(ENDAGE).toString());

        StringBuilder maritalstatus = new StringBuilder();
        counter = 0;
        for (int val : mstatKeys) {
            maritalstatus.append(val);
            if (counter < mstatKeys.size() - 1) {
                maritalstatus.append("~");
                counter++;
            }
        }

        nameValuePairs.put("MARITAL_STATUS", maritalstatus.toString());

        nameValuePairs.put("HAVECHILDREN", Helpers.newBuilder("").append(HAVINGCHILDREN).toString());
        LinkedHashMap<Integer, String> heightArr = Constants.getEditProfileHeightArr();


        // Heights below index 7 are raised to 7 before lookup. The label has "Ft" and "In"
        // stripped and a double space turned into "-", so a label such as "5 Ft 4 In" becomes
        // "5-4". An index with no entry in the height map makes get return null and the replace
        // call throw.
        if (STHEIGHT < 7) {
            STHEIGHT = 7;
        }
        String fromFeet = heightArr.get(STHEIGHT).replace("Ft", "").trim().replace("In", "").trim().replace("  ", "-").trim();

        nameValuePairs.put("FROMFEET", "" + fromFeet);

        if (ENDHEIGHT < 7) {
            ENDHEIGHT = 7;
        }

        String toFeet = heightArr.get(ENDHEIGHT).replace("Ft", "").trim().replace("In", "").trim().replace("  ", "-").trim();
        nameValuePairs.put("TOFEET", "" + toFeet);
        nameValuePairs.put("PHYSICALSTATUS", Helpers.newBuilder("").append(PHYSICALSTATUS).toString());

        StringBuilder eatinghabit = new StringBuilder();
        counter = 0;
        for (int val : EATINGHABITSPREF) {
            eatinghabit.append(val);
            if (counter < EATINGHABITSPREF.size() - 1) {
                eatinghabit.append("~");
                counter++;
            }

        }
        nameValuePairs.put("EATINGHABITS", eatinghabit.toString());

        //drinking
        StringBuilder drinking = new StringBuilder();
        counter = 0;
        for (int val : DRINKINGHABITSPREF) {
            drinking.append(val);
            if (counter < DRINKINGHABITSPREF.size() - 1) {
                drinking.append("~");
                counter++;
            }
        }
        nameValuePairs.put("DRINKING", drinking.toString());

        //smoking
        StringBuilder smoking = new StringBuilder();
        counter = 0;
        for (int val : SMOKINGHABITSPREF) {
            smoking.append(val);
            if (counter < SMOKINGHABITSPREF.size() - 1) {
                smoking.append("~");
                counter++;
            }
        }
        nameValuePairs.put("SMOKING", "" + smoking);
        nameValuePairs.put("EDITFORM", Integer.toString(9));
        // The language parameter is "tm" when the device locale code is "ta" and "en" for every
        // other locale.
        String lang = Constants.getcurrentlocaleofdevice(1).equals("ta") ? "tm" : "en";
        nameValuePairs.put("Lang", lang);

        if (type == 0)
            editPPObj.onEditUpdatePP();
        else
            editTempPPObj.onEditUpdatePP();


        int meterStatus = (int) new Prefs("RememberPassword").get("editppmeter", 1);

        // A save posts the update after 600 ms as request 1129, with the progress bar showing
        // until the reply arrives. AppState.EditProfileDetails is set to 1 as soon as the post is
        // scheduled, before any reply.
        if (type == 0) {
            progressBar.setVisibility(View.VISIBLE);
            // The dashboard analytics event is sent only when the stored DASHBOARD_PP preference
            // equals "Y", ignoring case.
            if (new Prefs("RememberPassword").get("DASHBOARD_PP") != null && ((String) new Prefs("RememberPassword").get("DASHBOARD_PP")).equalsIgnoreCase("Y"))
                AnalyticsManager.sendEvent("Dashboard", "Partner preference", "Edit PP");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StringBuilder prefix = new StringBuilder();
                    Helpers.appendMatriId(prefix, "~");
                    Call<EditResponse> call = RetroApiCall.editProfileUpdate(prefix.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    RequestManager.getInstance().send(call, mListener, 1129);
                }
            }, 600L);
            AppState.getInstance().EditProfileDetails = 1;
        } else if (meterStatus == 1 && type == 1 && AppState.getInstance().Member_PP_Temp_Url != null
                && !AppState.getInstance().Member_PP_Temp_Url.equals("")) {
            // The temporary match URL is extended with "^VIEWED=1^PPMETER=1^PPSET=", the member's
            // PARTNERPREFSET stat and "^FROMPAGE=0^RECENT=1". The count is then requested as code
            // 1028 and its reply arrives as 1014 through BasicPPReligiousListener.
            AppState.getInstance().Member_PP_Temp_Url = Helpers.joinWith(new StringBuilder().append(AppState.getInstance().Member_PP_Temp_Url)
                    .append("^VIEWED=1^" + "PPMETER=1^" + "PPSET="), (String) AppState.getInstance().getMemberStats().get("PARTNERPREFSET"), "^FROMPAGE=0^RECENT=1");
            ppMeterApiCall.setMatchesApiUtilCallback(BasicPPReligiousListener);
            ppMeterApiCall.callMatchesAPI(1028, 0, 1,
                    new ArrayMap<String, String>(), AppState.getInstance().Member_PP_Temp_Url);
        }
    }

    /**
     * Applies a multi-select pick to the list named by AppState.loadType: 112 mother tongue, 113
     * caste, 114 subcaste, 115 gothra, 116 star and 117 manglik. Each case rebuilds its selection
     * list from the picked keys, refreshes the row label and recounts matches with
     * constructBasicPPUrl(1).
     */
    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> SearchMultiValues) {

        switch (AppState.getInstance().loadType) {
            case 112:

                // The previous ids are copied before clearing, because clear() would empty the
                // list being compared against. A change is detected by a different size or a new
                // key: [3,5] to [5,3] is no change, while [3] to [3,5] or [0] to an empty pick is
                // a change.
                ArrayList<Integer> prevMotherTng = new ArrayList<>();
                boolean motherTngIsDiff = false;

                if (PPMOTHERTONGUE != null) {
                    prevMotherTng.addAll(PPMOTHERTONGUE);
                    PPMOTHERTONGUE.clear();
                }

                if (prevMotherTng.size() != SearchMultiValues.size())
                    motherTngIsDiff = true;


                PPMOTHERTONGUE = new ArrayList<>();

                for (ChkBoxArrayClass multiArrClsObj : SearchMultiValues) {
                    PPMOTHERTONGUE.add(multiArrClsObj.key);
                    if (!prevMotherTng.contains(multiArrClsObj.key) && !motherTngIsDiff)
                        motherTngIsDiff = true;
                }

                // An empty pick is stored as [0], meaning "Any".
                if (PPMOTHERTONGUE.isEmpty()) {
                    PPMOTHERTONGUE.add(0);
                }

                showMotherTngTxt();

                // A changed mother tongue set puts caste back to "Any", since the caste list
                // depends on it, and with it the subcaste and gothra of the castes.
                if (motherTngIsDiff) {
                    //we need to reset caste list also.
                    if (MATCHCASTE != null) {
                        MATCHCASTE.clear();
                    } else
                        MATCHCASTE = new ArrayList<>();

                    MATCHCASTE.add(0);
                    showCasteTxt();

                    pp_subcaste_row.setVisibility(View.GONE);
                    pp_subcaste_row_parent.setVisibility(View.GONE);
                    pp_gothra_row.setVisibility(View.GONE);
                    pp_gothra_row_parent.setVisibility(View.GONE);
                    resetSubCasteGothra();
                }
                // The recount runs before loadCaste, so the count request uses the caste reset
                // above when the mother tongue changed.
                constructBasicPPUrl(1);

                loadCaste();
                break;

            case 113:

                if (MATCHCASTE != null) {
                    MATCHCASTE.clear();
                }
                MATCHCASTE = new ArrayList<>();
                for (ChkBoxArrayClass multiArrClsObj : SearchMultiValues) {
                    MATCHCASTE.add(multiArrClsObj.key);
                }

                if (MATCHCASTE.isEmpty())
                    MATCHCASTE.add(0);


                // A picked key 9999 is the "show more" row. It widens the next caste query,
                // rebuilds the lists, and reopens the caste picker with newCasteList, returning
                // before the label, visibility or recount is updated.
                if (MATCHCASTE.contains(9999)) {
                    SHOWMORE_CASTEVALUE = 9999;
                    loadCaste();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, newCasteList);
                    AppState.getInstance().loadType = 113;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                    return;
                }

                showCasteTxt();

                // subCasteAndGothraVisi decides the rows from the new castes. A visible subcaste
                // row gets the all_subcastes label and a null list, so the next tap fetches fresh
                // options.
                subCasteAndGothraVisi();

                if (subCastVisi == true) {
                    pp_subcaste_row.setVisibility(View.VISIBLE);
                    pp_subcaste_row_parent.setVisibility(View.VISIBLE);
                    Helpers.setTextRes(activity, R.string.all_subcastes, pp_subcaste_row);
                    subcasteArrayList = null;
                } else {
                    pp_subcaste_row.setVisibility(View.GONE);
                    pp_subcaste_row_parent.setVisibility(View.GONE);
                }

                // The reset runs before the gothra branch, so a visible gothra row ends with
                // PPGOTHRAID holding only 998, shown as all_except_gothra. The null
                // gothraArrayList makes the next tap fetch the options.
                resetSubCasteGothra();

                if (gothraVisi == true) {
                    pp_gothra_row.setVisibility(View.VISIBLE);
                    pp_gothra_row_parent.setVisibility(View.VISIBLE);
                    pp_gothra_row.setText(R.string.all_except_gothra);
                    PPGOTHRAID.add(998);
                    gothraArrayList = null;
                } else {
                    if (PPGOTHRAID != null)
                        PPGOTHRAID.clear();

                    pp_gothra_row.setVisibility(View.GONE);
                    pp_gothra_row_parent.setVisibility(View.GONE);
                }
                for (ChkBoxArrayClass g_ac : SearchMultiValues)
                    Log.d("MycasteTest", g_ac.key + " ~ " + g_ac.Value);

                constructBasicPPUrl(1);
                break;

            case 114:

                if (MATCHSUBCASTE != null) {
                    MATCHSUBCASTE.clear();
                }
                MATCHSUBCASTE = new ArrayList<>();
                for (ChkBoxArrayClass multiArrClsObj : SearchMultiValues) {
                    MATCHSUBCASTE.add(multiArrClsObj.key);
                }

                // An empty subcaste pick is stored as [0]. The label is then built from
                // subcasteArrayList by Constants.FindSubcasteValuesinArray.
                if (MATCHSUBCASTE.isEmpty())
                    MATCHSUBCASTE.add(0);

                showSubCasteText();

                constructBasicPPUrl(1);

                break;
            case 115:

                if (PPGOTHRAID != null) {
                    PPGOTHRAID.clear();
                }
                PPGOTHRAID = new ArrayList<>();

                // The picked objects are changed in place: key 0 becomes 998 both in PPGOTHRAID
                // and in the adapter's own items. An empty pick leaves PPGOTHRAID empty, with no
                // "Any" fallback.
                for (ChkBoxArrayClass multiArrClsObj : SearchMultiValues) {
                    // 998 stands for the "all except" gothra option
                    if (multiArrClsObj.key == 0)
                        multiArrClsObj.key = 998;
                    PPGOTHRAID.add(multiArrClsObj.key);
                }

                showGothraText();

                constructBasicPPUrl(1);
                break;
            case 116:

                if (STARID != null) {
                    STARID.clear();
                }
                STARID = new ArrayList<>();

                for (ChkBoxArrayClass multiArrClsObj : SearchMultiValues) {
                    STARID.add(multiArrClsObj.key);
                }

                // Star and manglik both fall back to [0] when nothing is picked.
                if (STARID.isEmpty())
                    STARID.add(0);

                showStarTxt();
                constructBasicPPUrl(1);
                break;
            case 117:

                if (MANGLIK != null) {
                    MANGLIK.clear();
                }
                MANGLIK = new ArrayList<>();

                for (ChkBoxArrayClass multiArrClsObj : SearchMultiValues) {
                    MANGLIK.add(multiArrClsObj.key);
                }
                if (MANGLIK.isEmpty())
                    MANGLIK.add(0);
                showManglikTxt();
                constructBasicPPUrl(1);
                break;

        }
    }

    /**
     * Sets the subcaste selection back to [0] and its raw value to "0", empties the gothra ids,
     * and drops both option lists. Dropping the lists makes the next subcaste or gothra tap fetch
     * them again through request 1107.
     */
    private void resetSubCasteGothra() {

        if (MATCHSUBCASTE != null) {
            MATCHSUBCASTE.clear();
        }
        MATCHSUBCASTE = new ArrayList<>();
        MATCHSUBCASTE.add(0);
        match_subcaste_value = "0";
        if (PPGOTHRAID != null)
            PPGOTHRAID.clear();

        if (subcasteArrayList != null) {
            subcasteArrayList.clear();
        }

        subcasteArrayList = null;

        if (gothraArrayList != null) {
            gothraArrayList.clear();
        }
        gothraArrayList = null;
    }

    /**
     * Builds the star options from local dynamic array 14, marking each entry from STARID, and
     * puts "Any" with key 0 first. The set returned by LocalData is cleared after it is read.
     */
    private void loadStar() {
        Set stringKeyArr = null;
        Set<ChkBoxArrayClass> ClusterCastesList = new TreeSet<>();
        stringKeyArr = LocalData.getDynamicArray(activity.getApplicationContext(), 14, null, false);

        if (stringKeyArr != null) {
            Iterator list = stringKeyArr.iterator();
            while (list.hasNext()) {
                Map.Entry mapObj = (Map.Entry) list.next();

                int starKey = Integer.parseInt(mapObj.getKey().toString());
                if (STARID.contains(starKey))
                    ClusterCastesList.add(new ChkBoxArrayClass(starKey, mapObj.getValue().toString(), true));
                else
                    ClusterCastesList.add(new ChkBoxArrayClass(starKey, mapObj.getValue().toString(), false));
            }
            stringKeyArr.clear();
        }

        if (starArrayList != null) {
            starArrayList.clear();
        }

        starArrayList = new ArrayList(ClusterCastesList);

        if (STARID.contains(0))
            starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
        else
            starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));

        ClusterCastesList.clear();
    }

    /**
     * Rebuilds the three fixed manglik options with keys 0, 1 and 2 and checked flags from
     * MANGLIK. The manglik tap calls it again, so check marks always follow the current selection.
     */
    private void loadManglikList() {
        manglikList = new ArrayList<>();

        if (MANGLIK.contains(0))
            manglikList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.refine_srch_dosham_does), true));
        else
            manglikList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.refine_srch_dosham_does), false));

        if (MANGLIK.contains(1))
            manglikList.add(new ChkBoxArrayClass(1, activity.getResources().getString(R.string.yes), true));
        else
            manglikList.add(new ChkBoxArrayClass(1, activity.getResources().getString(R.string.yes), false));

        if (MANGLIK.contains(2))
            manglikList.add(new ChkBoxArrayClass(2, activity.getResources().getString(R.string.no), true));
        else
            manglikList.add(new ChkBoxArrayClass(2, activity.getResources().getString(R.string.no), false));
    }

    /**
     * The host activity's FindValueinArray looks up the label for MATCHRELIGION in
     * religionArrayList; the HTML result is rendered through Constants.fromAppHtml.
     */
    private void showReliText() {
        pp_reli_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValueinArray(religionArrayList, MATCHRELIGION)));
    }

    private void showMotherTngTxt() {
        pp_moth_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(motherTongueArrayList, PPMOTHERTONGUE)));
    }

    /**
     * Only rows with keys below 505050 are used, so cluster headers never appear in the label.
     * newCasteList is empty until a 1615 reply arrives; refreshCasteList then calls this method
     * again to fill in the names. A trailing comma left by the host's join is trimmed off.
     */
    private void showCasteTxt() {
        if (MATCHRELIGION == 3) {
            pp_caste_row_hint.setHint(activity.getResources().getString(R.string.vp_profile_division));
        } else {
            pp_caste_row_hint.setHint(activity.getResources().getString(R.string.vp_profile_caste));
        }

        ArrayList<ChkBoxArrayClass> casteArray = new ArrayList<>();

        for(ChkBoxArrayClass obj : newCasteList) {
            if (obj.key < 505050)
                casteArray.add(obj);
        }
        String CasteTxt = ((ActivityEditProfile) activity).FindValuesinArray(casteArray, MATCHCASTE);
        try {
            CasteTxt = CasteTxt.trim();
            if (CasteTxt.endsWith(","))
                CasteTxt = CasteTxt.substring(0, CasteTxt.length() - 1);
        } catch (Exception e) {

        }
        pp_caste_row.setText(Constants.fromAppHtml(CasteTxt));
    }

    private void showSubCasteText() {
        pp_subcaste_row.setText(Constants.fromAppHtml(Constants.FindSubcasteValuesinArray(subcasteArrayList, MATCHSUBCASTE)));
    }

    /**
     * The id 998 always shows the all_except_gothra text, whatever other ids sit beside it.
     */
    private void showGothraText() {
        if (PPGOTHRAID.contains(998))
            pp_gothra_row.setText(R.string.all_except_gothra);
        else
            pp_gothra_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(gothraArrayList, PPGOTHRAID)));
    }

    private void showStarTxt() {
        pp_star_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(starArrayList, STARID)));
    }

    private void showManglikTxt() {
        pp_mang_row.setText(Constants.fromAppHtml(((ActivityEditProfile) activity).FindValuesinArray(manglikList, MANGLIK)));
    }

    /**
     * The subcaste row shows only for religion 1 with specific castes, of which at least one is
     * listed in Constants.casteHavingSubCaste. Those castes are collected into
     * CASTEHAVINGSUBCASTE, replacing whatever the 1029 parse put there. The gothra row also
     * requires exactly one specific caste and one specific mother tongue, a caste listed in
     * casteHavingGothra, and a member gothra that parses to a value other than 0, 999, 9999 or
     * 9998. For example, caste [12] and mother tongue [3] can show gothra, while castes [12,14]
     * cannot.
     */
    private void subCasteAndGothraVisi() {
        CASTEHAVINGSUBCASTE = new ArrayList<>();
        if (MATCHRELIGION == 1 && !MATCHCASTE.contains(0)) {
            subCastVisi = false;
            for (int i = 0; i < Constants.casteHavingSubCaste.length; i++) {
                for (Integer casteId : MATCHCASTE) {
                    if (casteId == Constants.casteHavingSubCaste[i]) {
                        CASTEHAVINGSUBCASTE.add(Constants.casteHavingSubCaste[i]);
                        subCastVisi = true;
                        break;
                    }
                }
            }
        } else {
            subCastVisi = false;
        }

        if (MATCHRELIGION == 1 && !MATCHCASTE.contains(0) && !PPMOTHERTONGUE.contains(0) && PPMOTHERTONGUE.size() <= 1 && MATCHCASTE.size() <= 1) {

            gothraVisi = false;

            int gothramId = 0;
            try {
                gothramId = Integer.parseInt(AppState.getInstance().GetMemberGothra());
            } catch (NumberFormatException e) {
                // A gothra value that is not numeric counts as 0, which keeps the gothra row
                // hidden.
                gothramId = 0;  // Set to a default value if parsing fails
            }

            if (gothramId != 0 && gothramId != 999 && gothramId != 9999 && gothramId != 9998) {
                for (int i : Constants.casteHavingGothra) {
                    if (MATCHCASTE.contains(i)) {
                        gothraVisi = true;
                        break;
                    }
                }
            }
        } else {
            gothraVisi = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (activity == null)
            activity = getActivity();
        // Each row tap places an adapter and a loadType in AppState before calling loadRightMenu:
        // 1 opens the single-select menu and 2 opens the multi-select menu. The result then
        // returns through FillUserSelectedVal or fillUserSelectedMultiVal with that loadType.
        switch (v.getId()) {

            case R.id.pp_reli_row:
                if (religionArrayList != null) {
                    AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, religionArrayList, MATCHRELIGION);
                    AppState.getInstance().loadType = 111;
                    ((ActivityEditProfile) activity).loadRightMenu(1);
                } else
                    Config.getInstance().showToast(activity, "Unable to load");
                break;
            case R.id.pp_moth_row:
                //mothertongue list
                resetMotherTng();
                AppState.getInstance().isFromRefineSearch = false;
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, motherTongueArrayList);
                AppState.getInstance().loadType = 112;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;

            case R.id.pp_caste_row:
                // The grouped list is rebuilt only once a 1615 reply exists. Before that, the
                // picker opens with whatever newCasteList holds, which may be empty.
                if (casteParser != null) {
                    refreshCasteList();
                }
                AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, newCasteList);
                AppState.getInstance().loadType = 113;
                // With religion 3 the hint becomes srch_frm_lbl_caste2 and
                // Constants.CHRISTIAN_RELI becomes 3. Because flag6 goes back to 0 after every
                // tap, each tap with religion 3 takes this branch again.
                if (MATCHRELIGION == 3 && flag6 == 0) {
                    flag6 = 1;
                    Constants.CHRISTIAN_RELI = 3;
                    pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste2));
                } else {
                    flag6 = 0;
                    Constants.CHRISTIAN_RELI = 0;
                    pp_caste_row_hint.setHint(activity.getResources().getString(R.string.srch_frm_lbl_caste));
                }
                flag6 = 0;
                ((ActivityEditProfile) activity).loadRightMenu(2);
                break;

            case R.id.pp_subcaste_row:

                // With no subcaste list, the menu opens empty and request 1107 fills it. If the
                // network is unavailable, nothing opens and no request is sent. With a list
                // already loaded, it is rebuilt from the cached subCaste_Set so the checks match
                // MATCHSUBCASTE.
                if (subcasteArrayList == null) {
                    isSubCasteCliked = true;
                    isGothraClicked = false;
                    AppState.getInstance().loadType = 114;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((ActivityEditProfile) activity).loadRightMenu(2);
                        callSubcasteGothraWebService();
                    }
                } else {
                    if (subCaste_Set != null)
                        loadSubCasteArrayList(subCaste_Set);
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, subcasteArrayList);
                    AppState.getInstance().loadType = 114;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                }

                break;

            case R.id.pp_gothra_row:
                // Same pattern as subcaste: a missing list triggers the shared 1107 fetch, while
                // an existing list only has its check marks refreshed from PPGOTHRAID.
                if (gothraArrayList == null) {
                    isSubCasteCliked = false;
                    isGothraClicked = true;
                    AppState.getInstance().loadType = 115;
                    AppState.getInstance().Search_multi_List_Adpter = null;
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((ActivityEditProfile) activity).loadRightMenu(2);
                        callSubcasteGothraWebService();
                    }
                } else {
                    resetGothraArrayList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, gothraArrayList);
                    AppState.getInstance().loadType = 115;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                }
                break;
            case R.id.pp_star_row:
                if (starArrayList != null) {
                    resetStarList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, starArrayList);
                    AppState.getInstance().loadType = 116;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else
                    Config.getInstance().showToast(activity, "Unable to load");
                break;
            case R.id.pp_mang_row:
                if (manglikList != null) {
                    loadManglikList();
                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, manglikList);
                    AppState.getInstance().loadType = 117;
                    ((ActivityEditProfile) activity).loadRightMenu(2);
                } else
                    Config.getInstance().showToast(activity, "Unable to load");
                break;
            case R.id.edit_save:
                // When CASTEMORETHAN30 is 1, the save goes through with any number of castes. When
                // it is 0 (the default), more than 30 selected castes shows a toast instead; for
                // example, 31 ids are refused. Any other stored value does nothing.
                int maxcastecheck1 = (int) new Prefs("RememberPassword").get("CASTEMORETHAN30", 0);
                if (maxcastecheck1 == 1) {
                    constructBasicPPUrl(0);
                } else if (maxcastecheck1 == 0) {
                    if (MATCHCASTE.size() <= 30)
                        constructBasicPPUrl(0);
                    else
                        Config.getInstance().showToast(activity, "you can select only up to 30 castes");
                }
                break;
            case R.id.try_again_layout:
                // The retry hides its own layout and detaches its listener before fetching again,
                // so a second tap cannot start another fetch while the first is running.
                if (Config.getInstance().isNetworkAvailable()) {
                    try_again_layout.setVisibility(View.GONE);
                    try_again_layout.setOnClickListener(null);
                    callEditWebservice();
                }
                break;
        }
    }

    /**
     * Sorts the existing list by label, rebuilds each entry with a checked flag from
     * PPMOTHERTONGUE into the sorted set from Helpers.newSortedSet, takes the list
     * Helpers.mergeInto returns, and puts a fresh "Any" entry at index 0. With no list yet, it
     * loads the options from local data instead.
     */
    private void resetMotherTng() {
        if (motherTongueArrayList != null) {
            Set<ChkBoxArrayClass> newMotherTongueList = Helpers.newSortedSet(motherTongueArrayList, 0);
            if (motherTongueArrayList.size() > 0)
                Collections.sort(motherTongueArrayList, new AlphaSort());

            for (ChkBoxArrayClass obj : motherTongueArrayList) {
                int key = obj.key;
                String values = obj.Value;

                if (PPMOTHERTONGUE.contains(key))
                    newMotherTongueList.add(new ChkBoxArrayClass(key, values, true));
                else
                    newMotherTongueList.add(new ChkBoxArrayClass(key, values, false));
            }
            motherTongueArrayList = Helpers.mergeInto(motherTongueArrayList, newMotherTongueList);

            if (PPMOTHERTONGUE.contains(0))
                motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            else
                motherTongueArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));

            newMotherTongueList.clear();
        } else {
            loadMotherTng();
        }
    }

    /**
     * Refreshes caste check marks from MATCHCASTE in the same way as resetMotherTng. If no flat
     * caste list exists, it falls back to loadCaste, which also sends a 1615 request.
     */
    private void resetCasteList() {
        if (casteArrayList != null) {
            Set<ChkBoxArrayClass> newCasteSet = Helpers.newSortedSet(casteArrayList, 0);
            if (casteArrayList.size() > 0)
                Collections.sort(casteArrayList, new AlphaSort());

            for (ChkBoxArrayClass obj : casteArrayList) {
                int key = obj.key;
                String values = obj.Value;

                if (MATCHCASTE.contains(key))
                    newCasteSet.add(new ChkBoxArrayClass(key, values, true));
                else
                    newCasteSet.add(new ChkBoxArrayClass(key, values, false));
            }
            casteArrayList = Helpers.mergeInto(casteArrayList, newCasteSet);

            if (MATCHCASTE.contains(0))
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            else
                casteArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));

            newCasteSet.clear();
        } else {
            loadCaste();
        }
    }

    /**
     * Refreshes star check marks from STARID in the same way. If no list exists yet, it builds one
     * from local data with loadStar.
     */
    private void resetStarList() {
        if (starArrayList != null) {
            Set<ChkBoxArrayClass> newStarList = Helpers.newSortedSet(starArrayList, 0);
            if (starArrayList.size() > 0)
                Collections.sort(starArrayList, new AlphaSort());

            for (ChkBoxArrayClass obj : starArrayList) {
                int key = obj.key;
                String values = obj.Value;

                if (STARID.contains(key))
                    newStarList.add(new ChkBoxArrayClass(key, values, true));
                else
                    newStarList.add(new ChkBoxArrayClass(key, values, false));
            }
            starArrayList = Helpers.mergeInto(starArrayList, newStarList);

            if (STARID.contains(0))
                starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), true));
            else
                starArrayList.add(0, new ChkBoxArrayClass(0, activity.getResources().getString(R.string.srch_frm_any_txt), false));

            newStarList.clear();
        } else {
            loadStar();
        }
    }

    /**
     * Builds the grouped subcaste list: "Any" first, then for each caste a header with id caste
     * plus 505050, followed by its subcastes as level-2 rows. For caste "12" with subcastes
     * {101,102} and MATCHSUBCASTE [101], header 505062 is partly checked, 101 is checked and 102
     * is not. Any exception, such as a null casteArrayList, is logged and leaves the list partly
     * built.
     */
    private void loadSubCasteArrayList(LinkedHashMap<String, LinkedHashMap<String, String>> subCastList) {
        try {
            ChkBoxArrayClass chkBoxArrayClass = null;
            subcasteArrayList = new ArrayList<>();
            subCasteMap = new ArrayList<>();

            if (MATCHSUBCASTE.contains(0)) {
                chkBoxArrayClass = new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true, 1);
            } else {
                chkBoxArrayClass = new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), false, 1);
            }
            subcasteArrayList.add(chkBoxArrayClass);
            subCasteMap.add(0 + "~" + -1);

            int casteId = 0, subCasteCnt = 0;

            if (subCastList != null) {
                for (Map.Entry<String, LinkedHashMap<String, String>> subCaste : subCastList.entrySet()) {
                    // caste headers are offset by 505050 to keep them apart from subcaste ids
                    casteId = Integer.parseInt(subCaste.getKey()) + 505050;
                    LinkedHashMap<String, String> tempSubCaste = subCaste.getValue();

                    // subCasteMap records each row's header as "header~id" strings, so each
                    // subcaste can be traced back to its caste.
                    subCasteMap.add(casteId + "~" + casteId);

                    int selectCnt = 0;
                    for (Map.Entry<String, String> sub_id_name : tempSubCaste.entrySet()) {
                        int sub_id = Integer.parseInt(sub_id_name.getKey());

                        subCasteMap.add(casteId + "~" + sub_id);

                        if (MATCHSUBCASTE.contains(sub_id))
                            selectCnt++;

                        subCasteCnt = tempSubCaste.size();
                    }

                    String casteName = "";
                    // The header is named from the flat casteArrayList, and added only when that
                    // list contains the caste. Otherwise the subcastes are still added, with an
                    // empty headerValue.
                    for (ChkBoxArrayClass casteObj : casteArrayList) {
                        if (subCaste.getKey().equalsIgnoreCase(String.valueOf(casteObj.key))) {
                            casteName = casteObj.Value;
                            // A header is checked when every subcaste is selected and marked
                            // partial when only some are.
                            if (selectCnt == subCasteCnt) {
                                chkBoxArrayClass = new ChkBoxArrayClass(casteId, casteName, true, 1);
                                chkBoxArrayClass.is_anyone_checked = false;
                            } else if (selectCnt != 0) {
                                chkBoxArrayClass = new ChkBoxArrayClass(casteId, casteName, false, 1);
                                chkBoxArrayClass.is_anyone_checked = true;
                            } else {
                                chkBoxArrayClass = new ChkBoxArrayClass(casteId, casteName, false, 1);
                                chkBoxArrayClass.is_anyone_checked = false;
                            }
                            chkBoxArrayClass.isExpanded = true;
                            chkBoxArrayClass.isChildOpened = true;
                            subcasteArrayList.add(chkBoxArrayClass);
                            break;
                        }
                    }

                    for (Map.Entry<String, String> sub_id_name : tempSubCaste.entrySet()) {
                        int sub_id = Integer.parseInt(sub_id_name.getKey());

                        if (MATCHSUBCASTE.contains(sub_id))
                            chkBoxArrayClass = new ChkBoxArrayClass(sub_id, sub_id_name.getValue(), true, 2);
                        else
                            chkBoxArrayClass = new ChkBoxArrayClass(sub_id, sub_id_name.getValue(), false, 2);
                        chkBoxArrayClass.isExpanded = true;
                        chkBoxArrayClass.isChildOpened = true;
                        chkBoxArrayClass.headerValue = casteName;
                        subcasteArrayList.add(chkBoxArrayClass);
                    }
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Refreshes gothra check marks from PPGOTHRAID. The first row, with key 0 and the
     * all_except_gothra label, is checked when PPGOTHRAID holds 998; case 115 turns a picked key 0
     * back into 998.
     */
    private void resetGothraArrayList() {
        if (gothraArrayList != null) {
            Set<ChkBoxArrayClass> newGothraList = Helpers.newSortedSet(gothraArrayList, 0);

            if (gothraArrayList.size() > 0)
                Collections.sort(gothraArrayList, new AlphaSort());

            for (ChkBoxArrayClass obj : gothraArrayList) {
                int key = obj.key;
                String values = obj.Value;

                if (PPGOTHRAID.contains(key))
                    newGothraList.add(new ChkBoxArrayClass(key, values, true));
                else
                    newGothraList.add(new ChkBoxArrayClass(key, values, false));
            }

            gothraArrayList = Helpers.mergeInto(gothraArrayList, newGothraList);

            if (PPGOTHRAID.contains(998))
                gothraArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), true));
            else
                gothraArrayList.add(0, new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), false));

            newGothraList.clear();
        }
    }

    /**
     * Builds the gothra options from the server map in its own order, with the key-0
     * all_except_gothra row first. Each key must be numeric.
     */
    private void loadGothraArrayList(LinkedHashMap<String, String> gothraList) {

        Iterator<Map.Entry<String, String>> gothraKeyValues = gothraList.entrySet().iterator();
        if (gothraArrayList != null) {
            gothraArrayList.clear();
        }
        gothraArrayList = new ArrayList<>();

        if (PPGOTHRAID.contains(998))
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), true));
        else
            gothraArrayList.add(new ChkBoxArrayClass(0, getString(R.string.all_except_gothra), false));

        while (gothraKeyValues.hasNext()) {
            Map.Entry<String, String> gothraVal = gothraKeyValues.next();
            int gothraKey = Integer.parseInt(gothraVal.getKey());

            if (PPGOTHRAID.contains(gothraKey)) {
                gothraArrayList.add(new ChkBoxArrayClass(gothraKey, gothraVal.getValue(), true));
            } else {
                gothraArrayList.add(new ChkBoxArrayClass(gothraKey, gothraVal.getValue(), false));
            }
        }
    }

    /**
     * Writes the current selection into the static FetchParams fields: the religion as text, the
     * mother tongues joined with "~" (so [3,5] gives "3~5"), and the castes from
     * CASTEHAVINGSUBCASTE joined the same way. It needs PPMOTHERTONGUE to be set.
     */
    private void constructUrlForFetchSubcasteAndGothra() {

        FetchParams.religionParam = Helpers.newBuilder("").append(MATCHRELIGION).toString();

        FetchParams.motherTongueParam = "";


        for (int i = 0; i < PPMOTHERTONGUE.size(); i++) {
            FetchParams.motherTongueParam = FetchParams.motherTongueParam + String.valueOf(PPMOTHERTONGUE.get(i));

            if (i < PPMOTHERTONGUE.size() - 1)
                FetchParams.motherTongueParam = Helpers.joinWith(new StringBuilder(), FetchParams.motherTongueParam, "~");
        }

        FetchParams.casteParam = "";

        if (CASTEHAVINGSUBCASTE != null) {
            int index = 0;
            for (Integer casteId : CASTEHAVINGSUBCASTE) {
                FetchParams.casteParam = FetchParams.casteParam.concat(casteId.toString());

                if (index < CASTEHAVINGSUBCASTE.size() - 1)
                    FetchParams.casteParam = FetchParams.casteParam.concat("~");
                index++;
            }
        }
    }

    /**
     * Routes each reply by request code. A null response only reports a network problem. Any
     * exception raised while handling a reply lands in the catch below, which hides the progress
     * bar, gives a per-code fallback and logs the error.
     */
    @Override
    public void onReceiveResult(int reqType, Response<?> response, String ErrorCode) {

        try {
            if (response != null) {
                switch (reqType) {

                    case 1029:

                        progressBar.setVisibility(View.GONE);
                        PartnerPrefResponse PartnerPreferenceClassObj = RequestManager.getInstance().parse(response, PartnerPrefResponse.class);

                        // A PARTNERPREFSET of "1" means the member's saved preference is used.
                        // Otherwise the SYS* suggested values are used, with star, marital status,
                        // smoking and drinking forced to [0]. Empty fields fall back to "0"; ages
                        // fall back to 18 or 21 by gender "M" and to 70; heights fall back to 7
                        // and 37.
                        if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PARTNERPREFSET.equals("1")) {

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHRELIGION.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHRELIGION = "0";
                            MATCHRELIGION = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHRELIGION);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPMOTHERTONGUE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPMOTHERTONGUE = "0";
                            PPMOTHERTONGUE = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPMOTHERTONGUE.split("~"))
                                PPMOTHERTONGUE.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHCASTE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHCASTE = "0";
                            MATCHCASTE = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHCASTE.split("~"))
                                MATCHCASTE.add(Integer.parseInt(val.trim()));


                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTE = "0";
                            MATCHSUBCASTE = new ArrayList<>();
                            CASTEHAVINGSUBCASTE = new ArrayList<>();
                            match_subcaste_value = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTE;
                            try {

                                // The subcaste string has the form "caste!sub~sub$$caste!sub". For
                                // example, "12!101~102$$14!201" gives CASTEHAVINGSUBCASTE [12,14]
                                // and MATCHSUBCASTE [12,101,102,14,201]. Without "!", the string
                                // is read as plain "~"-joined ids. A parse error is logged and
                                // leaves the lists partly filled.
                                if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTE.contains("!")) {
                                    String subCaste[] = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTE.split("\\$\\$");

                                    if (subCaste.length > 0) {
                                        for (String values : subCaste) {
                                            String subCasteValues[] = values.split("!");
                                            CASTEHAVINGSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                            MATCHSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                            for (String caste : subCasteValues[1].split("~")) {
                                                MATCHSUBCASTE.add(Integer.parseInt(caste));
                                            }
                                        }
                                    } else {
                                        String subCasteValues[] = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTE.split("!");
                                        CASTEHAVINGSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                        MATCHSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                        for (String caste : subCasteValues[1].split("~")) {
                                            MATCHSUBCASTE.add(Integer.parseInt(caste));
                                        }
                                    }
                                } else {
                                    for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTE.split("~"))
                                        MATCHSUBCASTE.add(Integer.parseInt(val.trim()));
                                }

                            } catch (Exception e) {
                                exe_track.TrackLog(e);
                            }

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPGOTHRAID.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPGOTHRAID = "0";
                            PPGOTHRAID = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPGOTHRAID.split("~"))
                                PPGOTHRAID.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.STARID.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.STARID = "0";
                            STARID = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.STARID.split("~"))
                                STARID.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MANGLIK.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MANGLIK = "0";

                            if (!PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MANGLIKLABEL.equals("")) {
                                pp_mang_row_hint.setHint(Constants.fromAppHtml(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MANGLIKLABEL));
                            }

                            MANGLIK = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MANGLIK.split("~"))
                                MANGLIK.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.STAGE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.STAGE = "" + (AppState.getInstance().getMemberGender().equals("M") ? 18 : 21);
                            STAGE = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.STAGE);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.ENDAGE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.ENDAGE = "70";
                            ENDAGE = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.ENDAGE);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHMARITALSTATUS.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHMARITALSTATUS = "0";
                            mstatKeys = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHMARITALSTATUS.split("~"))
                                mstatKeys.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.HAVINGCHILDREN.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.HAVINGCHILDREN = "0";
                            HAVINGCHILDREN = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.HAVINGCHILDREN);

                            // A start height of "" or "1" is raised to 7, the same lower bound
                            // that constructBasicPPUrl enforces.
                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPSTARTINCHFEET.equals("") || PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPSTARTINCHFEET.equals("1"))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPSTARTINCHFEET = "7";

                            STHEIGHT = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPSTARTINCHFEET);


                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPENDINCHFEET.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPENDINCHFEET = "37";
                            ENDHEIGHT = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPENDINCHFEET);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PHYSICALSTATUS.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PHYSICALSTATUS = "0";
                            PHYSICALSTATUS = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PHYSICALSTATUS);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.EATINGHABITSPREF.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.EATINGHABITSPREF = "0";
                            EATINGHABITSPREF = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.EATINGHABITSPREF.split("~"))
                                EATINGHABITSPREF.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.DRINKINGHABITSPREF.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.DRINKINGHABITSPREF = "0";
                            DRINKINGHABITSPREF = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.DRINKINGHABITSPREF.split("~"))
                                DRINKINGHABITSPREF.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SMOKINGHABITSPREF.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SMOKINGHABITSPREF = "0";
                            SMOKINGHABITSPREF = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SMOKINGHABITSPREF.split("~"))
                                SMOKINGHABITSPREF.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTEVALUES != null)
                                subFreeTxt = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.MATCHSUBCASTEVALUES;

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPGOTHRAVALUES != null)
                                gothraFreetxt = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.PPGOTHRAVALUES;

                        } else {

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHRELIGION.equals("")) {
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHRELIGION = "0";
                            }

                            MATCHRELIGION = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHRELIGION);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE = "0";
                            PPMOTHERTONGUE = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPMOTHERTONGUE.split("~"))
                                PPMOTHERTONGUE.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHCASTE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHCASTE = "0";
                            MATCHCASTE = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHCASTE.split("~"))
                                MATCHCASTE.add(Integer.parseInt(val.trim()));


                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE = "0";
                            MATCHSUBCASTE = new ArrayList<>();
                            CASTEHAVINGSUBCASTE = new ArrayList<>();
                            try {

                                if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.contains("!")) {
                                    String subCaste[] = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.split("\\$\\$");

                                    if (subCaste.length > 0) {
                                        for (String values : subCaste) {
                                            String subCasteValues[] = values.split("!");
                                            CASTEHAVINGSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                            MATCHSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                            for (String caste : subCasteValues[1].split("~")) {
                                                MATCHSUBCASTE.add(Integer.parseInt(caste));
                                            }
                                        }
                                    } else {
                                        String subCasteValues[] = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.split("!");
                                        CASTEHAVINGSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                        MATCHSUBCASTE.add(Integer.parseInt(subCasteValues[0]));
                                        for (String caste : subCasteValues[1].split("~")) {
                                            MATCHSUBCASTE.add(Integer.parseInt(caste));
                                        }
                                    }
                                } else {
                                    for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTE.split("~"))
                                        MATCHSUBCASTE.add(Integer.parseInt(val.trim()));
                                }

                            } catch (Exception e) {
                                exe_track.TrackLog(e);
                            }

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPGOTHRAID.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPGOTHRAID = "0";
                            PPGOTHRAID = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPGOTHRAID.split("~"))
                                PPGOTHRAID.add(Integer.parseInt(val.trim()));

                            STARID = new ArrayList<>();
                            STARID.add(0);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMANGLIK.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMANGLIK = "0";
                            MANGLIK = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMANGLIK.split("~"))
                                MANGLIK.add(Integer.parseInt(val.trim()));

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSSTAGE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSSTAGE = "" + (AppState.getInstance().getMemberGender().equals("M") ? 18 : 21);
                            STAGE = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSSTAGE);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSENDAGE.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSENDAGE = "70";
                            ENDAGE = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSENDAGE);

                            mstatKeys = new ArrayList<>();
                            mstatKeys.add(0);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN = "0";
                            HAVINGCHILDREN = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSHAVINGCHILDREN);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET.equals("") || PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET.equals("1"))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET = "7";

                            STHEIGHT = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPSTARTINCHFEET);


                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPENDINCHFEET.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPENDINCHFEET = "37";
                            ENDHEIGHT = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPENDINCHFEET);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS = "0";
                            PHYSICALSTATUS = Integer.parseInt(PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPHYSICALSTATUS);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF.equals(""))
                                PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF = "0";
                            EATINGHABITSPREF = new ArrayList<>();
                            for (String val : PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSEATINGHABITSPREF.split("~"))
                                EATINGHABITSPREF.add(Integer.parseInt(val.trim()));

                            SMOKINGHABITSPREF = new ArrayList<>();
                            SMOKINGHABITSPREF.add(0);
                            DRINKINGHABITSPREF = new ArrayList<>();
                            DRINKINGHABITSPREF.add(0);

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTEVALUES != null)
                                subFreeTxt = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSMATCHSUBCASTEVALUES;

                            if (PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPGOTHRAVALUES != null)
                                gothraFreetxt = PartnerPreferenceClassObj.PARTNERPREFBASICINFO.SYSPPGOTHRAVALUES;
                        }
                        // The order here matters. The mother-tongue list needs PPMOTHERTONGUE, the
                        // caste load reads both religion and mother tongue, and visibility needs
                        // the castes. The subcaste and gothra lists are set to null so that the
                        // first tap on those rows fetches them.
                        loadReligion();
                        showReliText();

                        loadMotherTng();
                        showMotherTngTxt();

                        loadCaste();
                        showCasteTxt();

                        subCasteAndGothraVisi();

                        if (subCastVisi) {
                            pp_subcaste_row.setVisibility(View.VISIBLE);
                            pp_subcaste_row_parent.setVisibility(View.VISIBLE);
                            // Server text of "-" or "" shows the "Any" label on the subcaste row.
                            if (subFreeTxt.equalsIgnoreCase("-") || subFreeTxt.equalsIgnoreCase(""))
                                subFreeTxt = activity.getResources().getString(R.string.srch_frm_any_txt);
                            pp_subcaste_row.setText(Constants.fromAppHtml(subFreeTxt));
                            subcasteArrayList = null;
                        } else {
                            pp_subcaste_row.setVisibility(View.GONE);
                            pp_subcaste_row_parent.setVisibility(View.GONE);
                        }



                        if (gothraVisi) {
                            pp_gothra_row.setVisibility(View.VISIBLE);
                            pp_gothra_row_parent.setVisibility(View.VISIBLE);
                            // The server's gothra text is shown when present. Otherwise the label
                            // is built from PPGOTHRAID, which still needs gothraArrayList unless
                            // 998 is selected.
                            if (!gothraFreetxt.isEmpty() && !gothraFreetxt.equalsIgnoreCase("-"))
                                pp_gothra_row.setText(Constants.fromAppHtml(gothraFreetxt));
                            else
                                showGothraText();
                            gothraArrayList = null;
                        } else {
                            // A hidden gothra row empties PPGOTHRAID, so a save sends an empty
                            // GOTHRA value.
                            if (PPGOTHRAID != null)
                                PPGOTHRAID.clear();
                            pp_gothra_row.setVisibility(View.GONE);
                            pp_gothra_row_parent.setVisibility(View.GONE);
                        }

                        loadStar();
                        showStarTxt();

                        loadManglikList();
                        showManglikTxt();

                        break;

                    case 1014:

                        SearchCountResponse SearchCountResponseObj = RequestManager.getInstance().parse(response, SearchCountResponse.class);
                        // A count is used only when RESPONSECODE is 1 and ERRCODE is 0. The first
                        // such count after getsearchcount is raised becomes
                        // OwnProfileEdit.searchCnt, and every count animates the meter.
                        if (SearchCountResponseObj.RESPONSECODE == 1 && SearchCountResponseObj.ERRCODE == 0) {

                            if (getsearchcount) {
                                OwnProfileEdit.searchCnt = SearchCountResponseObj.TOTALRESULTS;
                                getsearchcount = false;
                            }

                            ActivityEditProfile.startCountAnimation(runOnnumber, SearchCountResponseObj.TOTALRESULTS, viewmeteralign, mResources);
                        }

                        break;

                    case 1013:

                        MemberPrefResponse MemberPrefResponseObj = RequestManager.getInstance().parse(response, MemberPrefResponse.class);

                        // Copies the member preference into AppState. Missing values fall back to
                        // defaults: height 1 to 37, marital status [1], religion 1, and 0 for the
                        // lists. It then builds the match URLs, saves the city URL in the default
                        // prefs, and requests the member's own match count as 1014. An empty list
                        // in the reply makes get(0) throw into the catch.
                        if (MemberPrefResponseObj.RESPONSECODE == 1 && MemberPrefResponseObj.ERRCODE == 0) {
                            //Age
                            AppState.getInstance().Member_PP_AgeFrom = MemberPrefResponseObj.MEMBERPREF.AGE.FROM;
                            AppState.getInstance().Member_PP_AgeTo = MemberPrefResponseObj.MEMBERPREF.AGE.TO;
                            //Height
                            if (MemberPrefResponseObj.MEMBERPREF.HEIGHT.FROM == null || MemberPrefResponseObj.MEMBERPREF.HEIGHT.FROM.equals(""))
                                AppState.getInstance().Member_PP_HeightFrom = 1;
                            else
                                AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(MemberPrefResponseObj.MEMBERPREF.HEIGHT.FROM);

                            if (MemberPrefResponseObj.MEMBERPREF.HEIGHT.TO == null || MemberPrefResponseObj.MEMBERPREF.HEIGHT.TO.equals(""))
                                AppState.getInstance().Member_PP_HeightTo = 37;
                            else
                                AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(MemberPrefResponseObj.MEMBERPREF.HEIGHT.TO);
                            //Marital Status
                            if (MemberPrefResponseObj.MEMBERPREF.MARITALSTATUS == null || MemberPrefResponseObj.MEMBERPREF.MARITALSTATUS.get(0).equals(""))
                                AppState.getInstance().Member_PP_MaritalStatus = new int[]{1};
                            else {
                                AppState.getInstance().Member_PP_MaritalStatus = new int[MemberPrefResponseObj.MEMBERPREF.MARITALSTATUS.size()];
                                for (int i = 0; i < MemberPrefResponseObj.MEMBERPREF.MARITALSTATUS.size(); i++) {
                                    AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(MemberPrefResponseObj.MEMBERPREF.MARITALSTATUS.get(i));
                                }
                            }
                            //Religion
                            if (MemberPrefResponseObj.MEMBERPREF.RELIGION == null || MemberPrefResponseObj.MEMBERPREF.RELIGION.get(0).equals(""))
                                AppState.getInstance().Member_PP_Religion = 1;
                            else
                                AppState.getInstance().Member_PP_Religion = Integer.parseInt(MemberPrefResponseObj.MEMBERPREF.RELIGION.get(0));
                            //MotherTongue

                            if (AppState.getInstance().Member_PP_MotherTongue == null) {
                                AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_MotherTongue.clear();
                            }
                            if (MemberPrefResponseObj.MEMBERPREF.MOTHERTONGUE == null || MemberPrefResponseObj.MEMBERPREF.MOTHERTONGUE.get(0).equals("")) {
                                AppState.getInstance().Member_PP_MotherTongue.add(0);
                            } else {
                                for (String val : MemberPrefResponseObj.MEMBERPREF.MOTHERTONGUE) {
                                    AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(val));
                                }
                            }

                            //Caste
                            if (AppState.getInstance().Member_PP_Caste == null) {
                                AppState.getInstance().Member_PP_Caste = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_Caste.clear();
                            }
                            if (MemberPrefResponseObj.MEMBERPREF.CASTE == null || MemberPrefResponseObj.MEMBERPREF.CASTE.get(0).equals("")) {
                                AppState.getInstance().Member_PP_Caste.add(0);
                            } else {
                                for (String val : MemberPrefResponseObj.MEMBERPREF.CASTE) {
                                    AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(val));
                                }
                            }

                            //Country
                            if (AppState.getInstance().Member_PP_country == null) {
                                AppState.getInstance().Member_PP_country = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_country.clear();
                            }
                            if (MemberPrefResponseObj.MEMBERPREF.COUNTRY == null || MemberPrefResponseObj.MEMBERPREF.COUNTRY.get(0).equals("")) {
                                AppState.getInstance().Member_PP_country.add(0);
                            } else {
                                for (String val : MemberPrefResponseObj.MEMBERPREF.COUNTRY) {
                                    AppState.getInstance().Member_PP_country.add(Integer.parseInt(val));
                                }
                            }
                            //Education

                            if (AppState.getInstance().Member_PP_education == null) {
                                AppState.getInstance().Member_PP_education = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_education.clear();
                            }

                            if (MemberPrefResponseObj.MEMBERPREF.EDUCATION == null || MemberPrefResponseObj.MEMBERPREF.EDUCATION.get(0).equals("")) {
                                AppState.getInstance().Member_PP_education.add(0);
                            } else {
                                for (String val : MemberPrefResponseObj.MEMBERPREF.EDUCATION) {
                                    AppState.getInstance().Member_PP_education.add(Integer.parseInt(val));
                                }
                            }
                            //State

                            if (AppState.getInstance().Member_PP_state == null) {
                                AppState.getInstance().Member_PP_state = new ArrayList<>();
                            } else {
                                AppState.getInstance().Member_PP_state.clear();
                            }
                            if (MemberPrefResponseObj.MEMBERPREF.RESIDINGSTATE == null || MemberPrefResponseObj.MEMBERPREF.RESIDINGSTATE.get(0).equals("")) {
                                AppState.getInstance().Member_PP_state.add(0);
                            } else {
                                for (String val : MemberPrefResponseObj.MEMBERPREF.RESIDINGSTATE) {
                                    AppState.getInstance().Member_PP_state.add(Integer.parseInt(val));
                                }
                            }

                            AppState.getInstance().Member_PP_Url = MemberPrefResponse.ConstructPPUrl(MemberPrefResponseObj.MEMBERPREF);
                            MemberPrefResponse.ConstructFeaturedPPUrl(MemberPrefResponseObj.MEMBERPREF);
                            MemberPrefResponse.constructNodePPUrl(MemberPrefResponseObj.MEMBERPREF);
                            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
                            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;

                            AppState.getInstance().Member_City_Url = MemberPrefResponse.ConstructCityUrl(MemberPrefResponseObj.MEMBERPREF);
                            Prefs.defaults().put("Member_City_Url", AppState.getInstance().Member_City_Url);
                            Call<SearchCountResponse> getOwnPP = RetroApiCall.getSearchResultAPI(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                                    Constants.constructApiUrlMap(new UrlParams().add("SearchResults",
                                            new String[]{AppState.getInstance().Member_PP_Matching_Url + "^VIEWED=1"})));
                            RequestManager.getInstance().send(getOwnPP, EditPPReligiousFrag.this.mListener, 1014);
                            RequestManager.pending.add(getOwnPP);

                        }

                        break;

                    case 1129:

                        progressBar.setVisibility(View.GONE);
                        EditResponse EditProfileUpdateClassObj = RequestManager.getInstance().parse(response, EditResponse.class);
                        // A positive OwnProfileEdit.tempCnt replaces searchCnt whether or not the
                        // save succeeded.
                        if (OwnProfileEdit.tempCnt > 0)
                            OwnProfileEdit.searchCnt = OwnProfileEdit.tempCnt;
                        // On success, the sort and refine values are reset, EditSuccessPopup opens
                        // for a result with code 10, and PP_Status is stored as "1". Error code 2
                        // shows the server's error text in the popup; other error codes show
                        // nothing.
                        if (EditProfileUpdateClassObj.RESPONSECODE == 1) {
                            if (sortRefineDataStore == null) {
                                sortRefineDataStore = SortRefineDataStore.getInstance();
                            }
                            if (sortRefineDataStore != null)
                                sortRefineDataStore.resetSortRefineValue();
                            Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                            intent.putExtra("editcontent", EditProfileUpdateClassObj.SUCCESSCONTENT);
                            intent.putExtra("successFailure", true);
                            activity.startActivityForResult(intent, 10);
                            Prefs.named("RememberPassword").put("PP_Status", "1");
                        } else {
                            int errorCode = EditProfileUpdateClassObj.ERRCODE;
                            if (errorCode == 2) {

                                AnalyticsManager.sendErrorCode(errorCode,Constants.str_ExURL,"EditPPReligiousFrag");
                                Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                                intent.putExtra("editcontent", EditProfileUpdateClassObj.ERRORCONTENT);
                                activity.startActivity(intent);

                            }
                        }

                        // The profile-completion card at PCSCardPosition is removed when the card
                        // pager exists, the PP card flag is 1 and HomeScreen.profileComp is
                        // non-empty. This check runs after both success and error replies.
                        if(SearchResultFragment.cardPagerAdapter!=null){
                            if(CardPagerAdapter.PP_CARD_AVAILABLE == 1){
                                if (HomeScreen.profileComp != null) {
                                    if (HomeScreen.profileComp.size() > 0) {
                                        SearchResultFragment.removePCScard(PCSCardPosition);
                                        Prefs.named("RememberPassword").put("PP_Status", "1");
                                        CardPagerAdapter.PP_CARD_AVAILABLE = 0;
                                    }
                                }
                            }
                        }

                        break;

                    case 1615: {
                        // A new cluster reply replaces casteParser, and the grouped caste list and
                        // caste label are rebuilt from it at once.
                        casteParser = RequestManager.getInstance().parse(response, CasteResponse.class);
                        refreshCasteList();
                        break;
                    }

                    case 1107: {
                        GothraSubcasteResponse GothraSubcaste = RequestManager.getInstance().parse(response, GothraSubcasteResponse.class);

                        // Both halves of the reply are processed whichever row was tapped, so one
                        // fetch can fill both caches. An existing list is not replaced. A missing
                        // GOTHRA hides the gothra row and empties its ids, and closes the menu
                        // only if gothra was tapped.
                        if (GothraSubcaste.GOTHRA != null) {
                            if (gothraArrayList == null) {
                                loadGothraArrayList(GothraSubcaste.GOTHRA);
                                if (isGothraClicked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, gothraArrayList);
                                    AppState.getInstance().loadType = 115;
                                    ((ActivityEditProfile) activity).removeEditProgess(1);

                                }
                            }
                        } else {
                            if (isGothraClicked) {
                                ((ActivityEditProfile) activity).removeEditProgess(2);
                                ((ActivityEditProfile) activity).closeDrawer();
                            }
                            pp_gothra_row.setVisibility(View.GONE);
                            pp_gothra_row_parent.setVisibility(View.GONE);
                            if (PPGOTHRAID != null)
                                PPGOTHRAID.clear();
                        }
                        if (GothraSubcaste.SUBCASTE != null) {
                            if (subcasteArrayList == null) {
                                subCaste_Set = GothraSubcaste.SUBCASTE;

                                loadSubCasteArrayList(subCaste_Set);

                                if (isSubCasteCliked) {
                                    AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, subcasteArrayList);
                                    AppState.getInstance().loadType = 114;
                                    ((ActivityEditProfile) activity).removeEditProgess(1);
                                }
                            }
                        } else {
                            // A missing SUBCASTE hides the subcaste row and sets the subcaste
                            // selection back to [0]. The menu is closed only if the subcaste row
                            // was tapped.
                            if (isSubCasteCliked) {
                                ((ActivityEditProfile) activity).removeEditProgess(2);
                                ((ActivityEditProfile) activity).closeDrawer();
                            }
                            pp_subcaste_row.setVisibility(View.GONE);
                            pp_subcaste_row_parent.setVisibility(View.GONE);

                            if (MATCHSUBCASTE != null)
                                MATCHSUBCASTE.clear();
                            MATCHSUBCASTE = new ArrayList<>();
                            MATCHSUBCASTE.add(0);
                        }
                        break;
                    }
                }
            } else {
                Config.getInstance().reportNetworkProblem();
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            // Fallbacks by request code: a failed fetch shows the retry layout, a failed save
            // shows the edit_try_later popup, and a failed 1107 closes the menu with a toast.
            // Other codes only hide the progress bar and log the error.
            switch (reqType) {
                case 1029:
                    try_again_layout.setVisibility(View.VISIBLE);
                    try_again_layout.setOnClickListener(this);
                    break;

                case 1129:
                    Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                    intent.putExtra("editcontent", getString(R.string.edit_try_later));
                    activity.startActivity(intent);
                    break;

                case 1107: {
                    ((ActivityEditProfile) activity).removeEditProgess(2);
                    ((ActivityEditProfile) activity).closeDrawer();
                    Config.getInstance().showToast(activity, "Unable to load subcaste or gothra(m) list");
                }
            }
            exe_track.TrackLog(e);
        }
    }

    @Override
    public void onReceiveError(int reqType, String ErrorCode) {
        // Applies the same per-code fallbacks as the catch in onReceiveResult, without logging.
        // Because BasicPPReligiousListener maps count errors to 1014, a failed count only hides
        // the progress bar.
        progressBar.setVisibility(View.GONE);
        switch (reqType) {
            case 1029:
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_layout.setOnClickListener(this);
                break;
            case 1129:
                Intent intent = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
                intent.putExtra("editcontent", getString(R.string.edit_try_later));
                activity.startActivity(intent);
                break;

            case 1107: {
                ((ActivityEditProfile) activity).removeEditProgess(2);
                ((ActivityEditProfile) activity).closeDrawer();
                Config.getInstance().showToast(activity, "Unable to load subcaste or gothra(m) list");
            }
        }
    }

    // match count results are handled as search count responses
    public NetRequestListenerNew BasicPPReligiousListener = new NetRequestListenerNew() {

        @Override
        public void onReceiveResult(int requestType, Response<?> response, String key) {
            // The original request type, whether the initial all-matches call or 1028, is dropped
            // here. Every reply is parsed as a SearchCountResponse under code 1014.
            System.out.println("onReceiveResult  result");
            EditPPReligiousFrag.this.onReceiveResult(1014, response, key);
        }

        @Override
        public void onReceiveError(int requestType, String errorCode,String method) {
            System.out.println("onReceiveResult  Error");
            EditPPReligiousFrag.this.onReceiveError(1014, errorCode);
        }
    };

    /**
     * Orders options by label without regard to case. A null label on either item makes compare
     * throw.
     */
    class AlphaSort implements Comparator<ChkBoxArrayClass> {

        @Override
        public int compare(ChkBoxArrayClass lhs, ChkBoxArrayClass rhs) {
            return lhs.Value.compareToIgnoreCase(rhs.Value);
        }
    }

}
