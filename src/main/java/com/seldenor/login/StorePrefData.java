/*
 * Copies a parsed login reply into the app's long-lived state: fields of the AppState singleton,
 * several SharedPreferences stores, Prefs entries and a few static fields on other classes.
 * getRunnable wraps one of seven writers in a Runnable picked by an integer type, so the caller
 * decides where and when each group runs; setUserMemDetAppStatevalue is called directly. The
 * writers share state through AppState and this class's MEM_DOMAIN, Mem_Religion and Mem_State
 * fields, so their order matters: setUserMemDetAppStatevalue fills member values that the
 * Freshchat writer (type 5) reports, setUserStatsDetails (type 4) sets the dimension value type 5
 * sends, and setUserCommonDet (type 2) sets the login ID that type 6 saves. Several writers wrap
 * their body in a catch that drops the exception, so a bad field can stop a group part way with
 * its earlier writes kept.
 */
package com.seldenor.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HomeScreen;
import com.seldenor.registration.LocalData;
import com.seldenor.search.SearchResultBasicView;
import com.seldenor.search.SortActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.UnreadCountCallback;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.iid.FirebaseInstanceId;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import j.f.b.e.n.LoginCredentials;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import s.SearchProfile;
import s.LoginResponse;
import s.MemberPrefResponse;

import t.FetchParams;
import t.MatchListLoader;
import t.PaymentState;

import u.Prefs;

public class StorePrefData {
	/**
	 * Single shared instance, created lazily by getInstance. The three public fields below live on
	 * it, so a value written by one writer is seen by another only when both run on this same
	 * instance.
	 */
	public static StorePrefData sInstance;
	/**
	 * Filled from the first profile entry's DOMAIN by setUserMemDetAppStatevalue and sent as the
	 * "Domain" user property by setUserFreshchatDet. It holds its empty initial value until the
	 * former has run.
	 */
	public String MEM_DOMAIN = "";
    /**
     * Holds the religion text from RELIGION, while AppState.Mem_Religion gets the separate
     * RELIGIONID. setUserFreshchatDet sends this text only when it is not empty, and the same
     * applies to Mem_State below.
     */
    public String Mem_Religion = "";
    public String Mem_State = "";
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static StorePrefData getInstance() {
        if (sInstance == null) {
            sInstance = new StorePrefData();
        }
        return sInstance;
    }
	
	// Returns a task that stores one group of the login response, chosen by type
	public Runnable getRunnable(final int resultCode, final LoginResponse cmmnParser,final Context mContext, final int type) {
		// The Runnable captures the four arguments, so the reply object must stay unchanged until
		// the task runs. A type outside 1 to 7 matches no case and the task does nothing; type 3
		// also does nothing when the reply has no MEMBERPREF block.
		return new Runnable() {
			@Override
			public void run() {
				switch (type) {
					case 1:
						setUserProcessDet(resultCode, cmmnParser);
						break;
					case 2:
						setUserCommonDet(cmmnParser);
						break;
					case 3:
						if(cmmnParser.MEMBERPREF != null){
							setUserPrefDet(cmmnParser.MEMBERPREF);
						}
						break;
					case 4:
						setUserStatsDetails(cmmnParser, mContext);
						break;
					case 5:
						setUserFreshchatDet(cmmnParser);
						break;
					case 6:
						setUserCommomLoginDet(cmmnParser);
						break;
					case 7:
						setUserMemDet(cmmnParser);
						break;
				}
			}
		};
	}
	
	//========== UPDATING COMMON DATAS BELOW ================//
	private void setUserProcessDet(int resultCode, LoginResponse cmmnParser){
		
		
		// APPDEFAULT is stored only when present, so a reply without it keeps whatever value an
		// earlier login left.
		if (cmmnParser.APPDEFAULT != null) {
			new Prefs().put("APPDEFAULT", cmmnParser.APPDEFAULT);
		}
		
		// A SORTVAL of 0 is taken as absent and leaves the current sort choices alone. Any other
		// value is copied into the first five slots of the shared sort array; for example SORTVAL
		// 2 gives slots 0 to 4 the value 2 each.
		if (cmmnParser.SORTVAL != 0) {
			SortActivity.sortByArray[0] = cmmnParser.SORTVAL;
			SortActivity.sortByArray[1] = cmmnParser.SORTVAL;
			SortActivity.sortByArray[2] = cmmnParser.SORTVAL;
			SortActivity.sortByArray[3] = cmmnParser.SORTVAL;
			SortActivity.sortByArray[4] = cmmnParser.SORTVAL;
		}
		
		// Result code 1135 skips the analytics event; the same code decides the fblogintype value
		// written at the end of this method.
		if (resultCode != 1135) {
			AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
		}
		
		// Clears the logout marker first, so later code sees an active session even if this method
		// stops part way.
		AppState.getInstance().logout = false;
        AppState.getInstance().DAYSOFREGISTRATION = cmmnParser.DAYSOFREGISTRATION;
        AppState.getInstance().PHOTOBLURFLAG = cmmnParser.PHOTOBLURFLAG;
        
        new Prefs("RememberPassword").put("CASTEMORETHAN30", cmmnParser.SEARCHFORMCASTEFIELD);
        
        // The server sends SERVERTIME in seconds, so it is scaled by 1000 before comparing with
        // the local clock. For example SERVERTIME "1000" gives 1,000,000 ms; with a local time of
        // 1,000,500 ms the stored difference is -(1,000,000 - 1,000,500) = 500. A non-numeric
        // SERVERTIME makes Long.valueOf throw, and this method has no catch.
        final long sysMilliSeconds = System.currentTimeMillis();
        if (cmmnParser.SERVERTIME != null) {
            long resSysMillSec = Long.valueOf(cmmnParser.SERVERTIME) * 1000;
            AppState.getInstance().SERVER_USER_TIME_DIFF = -(resSysMillSec - sysMilliSeconds);
        }
        
        AppState.getInstance().Auto_start_enable = cmmnParser.AUTO_START_ENABLE;
        
        if (cmmnParser.WEBRTCFLAG != null)
        	new Prefs().put(Constants.WEBRTC_FLAG, cmmnParser.WEBRTCFLAG);
        
        // RESOLUTION_FLAG is written unconditionally, unlike the WEBRTC flag just above, which is
        // kept when the reply omits it.
        new Prefs().put(Constants.RESOLUTION_FLAG, cmmnParser.IMAGERESOLUTION);
        
        if (cmmnParser.PAYMENTOFFER != null && cmmnParser.PAYMENTOFFER.TARGETPACKAGEID != null)
        	AppState.getInstance().TARGETPACKAGEID = cmmnParser.PAYMENTOFFER.TARGETPACKAGEID;
        
        // Writes the PHOTOBLURFLAG value that was just copied into AppState, so the stored flag
        // and the in-memory flag match after this line.
        new Prefs().put("userphotoblur", AppState.getInstance().PHOTOBLURFLAG);
        
        // ACCEPTEDCOUNT is read only when both MEMBERSTATS and its COUNTDET block are present;
        // otherwise the previous count stays.
        if (cmmnParser.MEMBERSTATS != null && cmmnParser.MEMBERSTATS.COUNTDET != null) {
        	AppState.getInstance().ACCEPTEDCOUNT = cmmnParser.MEMBERSTATS.COUNTDET.ACCEPTED;
        }
        
        AppState.getInstance().SEARCHTRACKINGLOG = cmmnParser.SEARCHTRACKINGLOG;
        
        new Prefs().put("OCCUPATIONSTRICTFILTER", cmmnParser.OCCUPATIONSTRICTFILTER);
        
        new Prefs().put("CHECK_EMAILBOUNCED_STATUS", 1);
        
        new Prefs().put("Member_Status", cmmnParser.MEMBERSTATUS);
        
        // When the stored bounce flag reads 1, a MEMBERSTATUS of 3 or 6 turns the bouncing-email
        // popup on and any other status turns it off. Any other flag value turns the popup off
        // regardless of status.
        if((Integer)new Prefs().get("CHECK_EMAILBOUNCED_STATUS", 0) == 1){

            if(cmmnParser.MEMBERSTATUS == 3 || cmmnParser.MEMBERSTATUS == 6)
                AppState.getInstance().SearchShowBouncingEmailPopup = true;
            else
                AppState.getInstance().SearchShowBouncingEmailPopup = false;
        }else
            AppState.getInstance().SearchShowBouncingEmailPopup = false;
        
        // Both phone numbers need the PHONNO block; the helpline number is passed through
        // Constants.getEncryptText before it is stored under "MobileNumber".
        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.WHATSAPPNO != null)
        	AppState.getInstance().WATSAPPNO = cmmnParser.PHONNO.WHATSAPPNO;

        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.HELPLINEPAYMENT != null)
            new Prefs().put("MobileNumber", Constants.getEncryptText(cmmnParser.PHONNO.HELPLINEPAYMENT));
        
        
        new Prefs().put("CHECK_EMAILBOUNCED_STATUS", 1);
        

        // The formatted local time is built on every call but used only in the else branch below,
        // when the reply has no SERVERTIME.
        String server_timeConvert = "";
        Calendar timecalendar = Calendar.getInstance();
        String formatedloogedinTime = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault()).format(timecalendar.getTime());
        // The raw SERVERTIME is stored with its formatted form. Without it, local time is stored
        // instead, as epoch seconds like SERVERTIME plus the formatted string.
        if (cmmnParser.SERVERTIME != null && cmmnParser.SERVERTIME.length() > 0) {
            String date = cmmnParser.SERVERTIME;
            if (date != null) {
                // Config.ServerTimeFormat turns the raw SERVERTIME into its display form; both the
                // raw and the converted string are stored so later readers can use either.
                server_timeConvert = Config.getInstance().ServerTimeFormat(date);
                new Prefs().put("servertime", cmmnParser.SERVERTIME);
                new Prefs().put("servertimeconvert", server_timeConvert);
            }
        }else {

            try {
                // The local time string is parsed back with the same pattern and divided by 1000,
                // so "servertime" holds epoch seconds in both branches. A parse failure is dropped
                // and leaves both keys with their earlier values.
                String out = "" + (new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault()).parse(formatedloogedinTime).getTime() / 1000);
                new Prefs().put("servertime", out);
                new Prefs().put("servertimeconvert", formatedloogedinTime);

            } catch (Exception e) {
            }

        }

        // CN falls back to "IN" when the reply has no MEMBERLOCATION, so "ipcountryname" is
        // written on every call.
        if (cmmnParser.MEMBERLOCATION != null){
            AppState.getInstance().CN = cmmnParser.MEMBERLOCATION;
            new Prefs().put("ipcountryname", AppState.getInstance().CN);
        } else {
            AppState.getInstance().CN = "IN";
            new Prefs().put("ipcountryname", AppState.getInstance().CN);
        }

	    // Only a positive timer replaces the current one; 0 or a negative value keeps it.
	    if (cmmnParser.UPDATEACTIVITYTIMER > 0) {
            AppState.getInstance().updateactivitytimer = cmmnParser.UPDATEACTIVITYTIMER;
        }
         new Prefs().put("gamoogatimerflag", cmmnParser.GAMOOGATIMER);
         new Prefs().put("gamoogatimert2flag", cmmnParser.GAMOOGATIMERT2);
         new Prefs().put("notificationtrackingflag",cmmnParser.NOTTRACKING);

        // MULTIPLEPHOTODEL and HCLCTIMER are stored only when non-zero, so a 0 in the reply cannot
        // clear an earlier stored value; GAMOOGA_TIMER_FLAG_ENABLE below is written even when 0.
        if (cmmnParser.MULTIPLEPHOTODEL != 0) {
            new Prefs().put("deletephotocount", cmmnParser.MULTIPLEPHOTODEL);
        }
        
        if (cmmnParser.HCLCTIMER != 0){
            new Prefs().put("hclctimerflagenable",cmmnParser.HCLCTIMER);
        }
        new Prefs().put("gamoogatimerflagenable",cmmnParser.GAMOOGA_TIMER_FLAG_ENABLE);
        
        // The login-type marker is 1135 for that result code and 0 for any other, so each login
        // replaces the marker left by the previous one.
        if (resultCode == 1135) {
        	new Prefs("RememberPassword").put("fblogintype", 1135);
        } else {
        	new Prefs("RememberPassword").put("fblogintype", 0);
        }
        
        
	}
	
	/**
	 * Every value here comes from the first entry of the "PROFILEID" list. A null PROFILEIDS, a
	 * missing key or an empty list throws; the catch drops it, matriId keeps whatever was assigned
	 * first, and none of the staged editor changes are applied because apply is the last step.
	 */
	private void setUserCommonDet(LoginResponse cmmnParser){
		try {
        LoginCredentials.matriId = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MATRIID;

        SharedPreferences setdata = BmAppstate.getInstance().getContext()
                .getSharedPreferences("RememberPassword",
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor PIedit = setdata.edit();
        
        // COUNTRYKEY, RESIDINGCITYKEY and TIMECREATED must be non-empty to be stored, but
        // STATEKEY, CITYKEY and BYWHOM only need to be non-null, so an empty state or city key
        // does overwrite the saved one.
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYKEY != null){
            if(!cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYKEY.equals("")){
                PIedit.putString("PI_country_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYKEY);
            }
        }

        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STATEKEY != null){
            PIedit.putString("PI_state_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STATEKEY);
        }

        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CITYKEY != null){
        PIedit.putString("PI_city_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CITYKEY);
        }
        
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGCITYKEY != null){
            if(!cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGCITYKEY.equals("")){
                PIedit.putString("PI_Rescity_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGCITYKEY);
            }
        }

        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED != null ){
        	if(!cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED.equals("")) {
                PIedit.putString("TIMECREATED", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED);
            }
        }
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BYWHOM != null) {
            PIedit.putString("PI_Bywhom_key", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BYWHOM);
        }
        
        PIedit.putBoolean("check", true);
        // The prefill name is written only when none is stored yet, using the member ID already in
        // AppState; setUserMemDetAppStatevalue sets that ID, so it should run before this task for
        // the prefill to hold the current member.
        if(((String)new Prefs().get("prefillUsername", "")).equalsIgnoreCase("")){
            new Prefs().put("prefillUsername",Constants.getEncryptText(AppState.getInstance().getMemberMatriID()));
            new Prefs().put("LoginPrefillEncrypted", true);
        }
        PIedit.apply();
		}catch (Exception e){}
	}
	
	/**
	 * The whole body sits in one try with a catch that drops the exception. AppState fields
	 * assigned before a failure keep their new values, while the editor's changes are applied only
	 * if the code reaches the apply call, so the stored copy and AppState can differ after a
	 * failure.
	 */
	private void setUserPrefDet(LoginResponse.MEMBERPREF memberPref){
		try {
            
            // AGE must be present: a null AGE block throws and ends the method before anything is
            // stored.
            AppState.getInstance().Member_PP_AgeFrom = memberPref.AGE.FROM;
            AppState.getInstance().Member_PP_AgeTo = memberPref.AGE.TO;

            SharedPreferences setdata = BmAppstate.getInstance().getContext()
                    .getSharedPreferences("RememberPassword",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor PIedit = setdata.edit();
            PIedit.putInt("PPAgeFrom", AppState.getInstance().Member_PP_AgeFrom);
            PIedit.putInt("PPAgeTo", AppState.getInstance().Member_PP_AgeTo);
            
            // A missing or empty HEIGHT.FROM becomes 7, and any parsed value below 7 is raised to
            // 7; for example "5" gives 7 and "20" stays 20. A missing HEIGHT.TO becomes 37, and TO
            // has no range check.
            if (memberPref.HEIGHT.FROM != null && !memberPref.HEIGHT.FROM.equals("")) {
                AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(memberPref.HEIGHT.FROM);
                if (AppState.getInstance().Member_PP_HeightFrom < 7) {
                    AppState.getInstance().Member_PP_HeightFrom = 7;
                }
            } else {
                AppState.getInstance().Member_PP_HeightFrom = 7;
            }

            if (memberPref.HEIGHT.TO != null && !memberPref.HEIGHT.TO.equals("")) {
                AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(memberPref.HEIGHT.TO);
            } else {
                AppState.getInstance().Member_PP_HeightTo = 37;
            }
            
            PIedit.putInt("PPHeightFrom", AppState.getInstance().Member_PP_HeightFrom);
            PIedit.putInt("PPHeightTo", AppState.getInstance().Member_PP_HeightTo);
            
            StringBuilder strMStrValM = new StringBuilder();
            try {
                // Marital statuses are parsed into an int array and joined with "~" for storage;
                // ["1","2"] gives [1,2] and "1~2". An empty first entry, a null list or any parse
                // failure replaces the whole result with [1] and "1", even if part of the array
                // was already filled.
                if (memberPref.MARITALSTATUS != null && !memberPref.MARITALSTATUS.get(0).equals("")) {
                    AppState.getInstance().Member_PP_MaritalStatus = new int[memberPref.MARITALSTATUS.size()];
                    for (int i = 0; i < memberPref.MARITALSTATUS.size(); i++) {
                        AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(memberPref.MARITALSTATUS.get(i));
                        strMStrValM.append(memberPref.MARITALSTATUS.get(i));
                        if (i < memberPref.MARITALSTATUS.size()-1) {
                            strMStrValM.append("~");
                        }
                    }
                } else {
                    strMStrValM = new StringBuilder("1");
                    AppState.getInstance().Member_PP_MaritalStatus = new int[1];
                    AppState.getInstance().Member_PP_MaritalStatus[0] = 1;
                }
            }catch (Exception e){
                strMStrValM = new StringBuilder("1");
                AppState.getInstance().Member_PP_MaritalStatus = new int[1];
                AppState.getInstance().Member_PP_MaritalStatus[0] = 1;
            }
            PIedit.putString("PPMaritalStattus", strMStrValM.toString());

            if(memberPref.EXCLUDEOCCUPATIONIDS != null){

                // EXCLUDEOCCUPATIONIDS is padded with zero entries to 24 "~"-separated parts. For
                // example 22 parts get "~0~0" and reach 24, so the 23-part check that follows no
                // longer matches; 23 parts get one "~0". Any other count is stored unchanged.
                if(memberPref.EXCLUDEOCCUPATIONIDS.split("~").length == 22){
                    memberPref.EXCLUDEOCCUPATIONIDS = memberPref.EXCLUDEOCCUPATIONIDS + "~" + 0 +"~" + 0;
                }
                if(memberPref.EXCLUDEOCCUPATIONIDS.split("~").length == 23){
                    memberPref.EXCLUDEOCCUPATIONIDS = memberPref.EXCLUDEOCCUPATIONIDS + "~" + 0;
                }

                // The possibly padded string goes both to the static FetchParams field and to the
                // defaults store, so both hold the same value.
                FetchParams.excludeOccupationIds = memberPref.EXCLUDEOCCUPATIONIDS;
                Prefs.defaults().put("EXCLUDEOCCUPATIONIDS", memberPref.EXCLUDEOCCUPATIONIDS);
            }
            
            // Only the first religion entry is used; an empty first entry or a null list gives
            // religion 1.
            if (memberPref.RELIGION != null && !memberPref.RELIGION.get(0).equals("")) {
                AppState.getInstance().Member_PP_Religion = Integer.parseInt(memberPref.RELIGION.get(0));
            } else {
                AppState.getInstance().Member_PP_Religion = 1;
            }
            PIedit.putInt("PPReligion", AppState.getInstance().Member_PP_Religion);
            
            // DOSHAM keeps only its first entry and has no empty check, so an empty string there
            // throws NumberFormatException, which the outer catch takes, ending the method before
            // the editor is applied.
            if (memberPref.DOSHAM != null) {
                AppState.getInstance().Member_PP_Dosham = Integer.parseInt(memberPref.DOSHAM.get(0));
            }

            // PHYSICALSTATUS skips null and empty entries instead of storing a placeholder, so
            // ["1","","2"] gives [1,2]; with no list at all the default is [0].
            if (memberPref.PHYSICALSTATUS != null) {
                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                for (int i = 0; i < memberPref.PHYSICALSTATUS.size(); i++) {
                    if (memberPref.PHYSICALSTATUS.get(i) != null && !memberPref.PHYSICALSTATUS.get(i).equals("")) {
                        AppState.getInstance().Member_PP_PhysicalStatus.add(Integer.parseInt(memberPref.PHYSICALSTATUS.get(i)));
                    }
                }
            } else {
                AppState.getInstance().Member_PP_PhysicalStatus = new ArrayList<>();
                AppState.getInstance().Member_PP_PhysicalStatus.add(0);
            }
            if (memberPref.CITIZENSHIP != null) {
                // The citizenship array is sized to the full list, so empty entries stay 0 in
                // their slot; ["3","","5"] gives [3,0,5]. LIFESTYLE.EATING below follows the same
                // slot rule, with [100] as the default when LIFESTYLE is missing.
                AppState.getInstance().Member_PP_Citizenship = new int[memberPref.CITIZENSHIP.size()];
                for (int i = 0; i < memberPref.CITIZENSHIP.size(); i++) {
                    if (memberPref.CITIZENSHIP.get(i) != null && !memberPref.CITIZENSHIP.get(i).equals("")) {
                        AppState.getInstance().Member_PP_Citizenship[i] = Integer.parseInt(memberPref.CITIZENSHIP.get(i));
                    }
                }
            } else {
                AppState.getInstance().Member_PP_Citizenship = new int[1];
                AppState.getInstance().Member_PP_Citizenship[0] = 0;
            }
            if (memberPref.LIFESTYLE != null) {
                AppState.getInstance().Member_PP_LifeStyle = new int[memberPref.LIFESTYLE.EATING.size()];
                for (int i = 0; i < memberPref.LIFESTYLE.EATING.size(); i++) {

                    if(!memberPref.LIFESTYLE.EATING.get(i).equalsIgnoreCase("")){
                        AppState.getInstance().Member_PP_LifeStyle[i] = Integer.parseInt(memberPref.LIFESTYLE.EATING.get(i));
                    }
                }
            } else {
                AppState.getInstance().Member_PP_LifeStyle = new int[1];
                AppState.getInstance().Member_PP_LifeStyle[0] = 100;
            }

           
            
            // A parse failure part way through the list keeps the values already added and then
            // appends 0; for example ["3","x"] gives [3,0]. EMPLOYEDIN below behaves the same way.
            AppState.getInstance().Member_PP_MotherTongue = new ArrayList<>();
            try {
                if (memberPref.MOTHERTONGUE != null && !memberPref.MOTHERTONGUE.get(0).equals("")) {
                    for (String equality : memberPref.MOTHERTONGUE) {
                        AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(equality));
                    }
                } else {
                    AppState.getInstance().Member_PP_MotherTongue.add(0);
                }
            }catch (Exception e){
                AppState.getInstance().Member_PP_MotherTongue.add(0);
            }
            PIedit.putString("PPMotherTongue", convertListtoString(AppState.getInstance().Member_PP_MotherTongue));
            
            AppState.getInstance().Member_PP_employdIn = new ArrayList<>();
            try {
                if (memberPref.EMPLOYEDIN != null && !memberPref.EMPLOYEDIN.get(0).equals("")) {
                    for (String equality : memberPref.EMPLOYEDIN) {
                        AppState.getInstance().Member_PP_employdIn.add(Integer.parseInt(equality));
                    }
                }else{
                    AppState.getInstance().Member_PP_employdIn.add(0);
                }
            }catch (Exception e){
                AppState.getInstance().Member_PP_employdIn.add(0);
            }
            PIedit.putString("PPEmployedIn", convertListtoString(AppState.getInstance().Member_PP_employdIn));
            // Member Pref Caste
            AppState.getInstance().Member_PP_Caste = new ArrayList<>();
            // Unlike mother tongue and employment, the caste list has no inner try, so one
            // non-numeric caste value ends the whole method through the outer catch.
            if (memberPref.CASTE != null && !memberPref.CASTE.get(0).equals("")) {
                for (String equality : memberPref.CASTE) {
                    AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(equality));
                }
            } else {
                AppState.getInstance().Member_PP_Caste.add(0);
            }
            PIedit.putString("PPCaste", convertListtoString(AppState.getInstance().Member_PP_Caste));

            // The subcaste values string is reset to empty here and stored as it stands at the
            // PPSubcasteValues line below.
            AppState.getInstance().Member_PP_SubcasteValues = "";
            // Member Pref SubCaste
            AppState.getInstance().Member_PP_Subcaste = new ArrayList<>();
            // Each SUBCASTE string is expanded by Constants.covertSubcastestringtoArray and every
            // element of the result is appended, so one entry can add several IDs to the list.
            if (memberPref.SUBCASTE != null && !memberPref.SUBCASTE.get(0).equals("")) {
                for (String equality : memberPref.SUBCASTE) {
                    AppState.getInstance().Member_PP_Subcaste.addAll(Constants.covertSubcastestringtoArray(equality));
                }
            } else {
                AppState.getInstance().Member_PP_Subcaste.add(0);
            }
            PIedit.putString("PPSubCaste", convertListtoString(AppState.getInstance().Member_PP_Subcaste));
            PIedit.putString("PPSubcasteValues", AppState.getInstance().Member_PP_SubcasteValues);
            // Member Pref Country
            AppState.getInstance().Member_PP_country = new ArrayList<>();
            if (memberPref.COUNTRY != null && !memberPref.COUNTRY.get(0).equals("")) {
                for (String equality : memberPref.COUNTRY) {
                    AppState.getInstance().Member_PP_country.add(Integer.parseInt(equality));
                }
            } else {
                AppState.getInstance().Member_PP_country.add(0);
            }
            PIedit.putString("PPCountry", convertListtoString(AppState.getInstance().Member_PP_country));
            // Member Pref Education
            AppState.getInstance().Member_PP_education = new ArrayList<>();
            // EDUCATION and EDUCATIONID follow the same rule as COUNTRY above: parse every entry
            // when the first one is not empty, otherwise store the single value 0.
            if (memberPref.EDUCATION != null && !memberPref.EDUCATION.get(0).equals("")) {
                for (String equality : memberPref.EDUCATION) {
                    AppState.getInstance().Member_PP_education.add(Integer.parseInt(equality));
                }
            } else {
                AppState.getInstance().Member_PP_education.add(0);
            }
            PIedit.putString("PPEducation", convertListtoString(AppState.getInstance().Member_PP_education));

            // Member Pref Education Id
            AppState.getInstance().Member_PP_education_id = new ArrayList<>();
            if (memberPref.EDUCATIONID != null && !memberPref.EDUCATIONID.get(0).equals("")) {
                for (String equality : memberPref.EDUCATIONID) {
                    AppState.getInstance().Member_PP_education_id.add(Integer.parseInt(equality));
                }
            } else {
                AppState.getInstance().Member_PP_education_id.add(0);
            }
            PIedit.putString("PPEducationId", convertListtoString(AppState.getInstance().Member_PP_education_id));

            // Member Pref Occupation
            AppState.getInstance().Member_PP_occupation = new ArrayList<>();

            // The strict-occupation flag is read from the defaults store; setUserProcessDet writes
            // a key of the same name through new Prefs(). Matching occupations become the
            // preference only when the flag is 1; otherwise the list is [0].
            int occStrictFilterFlag = (int) Prefs.defaults().get("OCCUPATIONSTRICTFILTER", 0);
            if (occStrictFilterFlag == 1 && memberPref.MATCHOCCUPATION != null
                    && !memberPref.MATCHOCCUPATION.get(0).equals("")) {
                for (String equality : memberPref.MATCHOCCUPATION) {
                    AppState.getInstance().Member_PP_occupation.add(Integer.parseInt(equality));
                }
            } else {
                AppState.getInstance().Member_PP_occupation.add(0);
            }
            PIedit.putString("PPOccupation", convertListtoString(AppState.getInstance().Member_PP_occupation));
            // Member Pref Residing State
            AppState.getInstance().Member_PP_state = new ArrayList<>();
            if (memberPref.RESIDINGSTATE != null && !memberPref.RESIDINGSTATE.get(0).equals("")) {
                for (String equality : memberPref.RESIDINGSTATE) {
                    AppState.getInstance().Member_PP_state.add(Integer.parseInt(equality));
                }
            } else {
                AppState.getInstance().Member_PP_state.add(0);
            }
            PIedit.putString("PPState", convertListtoString(AppState.getInstance().Member_PP_state));
            
            AppState.getInstance().Discover_Occu_array_pp = new ArrayList<Integer>();
            // The discover occupation list uses MATCHOCCUPATION whatever the strict flag says, so
            // it can hold IDs while Member_PP_occupation holds only 0.
            if (memberPref.MATCHOCCUPATION != null && !memberPref.MATCHOCCUPATION.get(0).equals("")) {
                for (String equality : memberPref.MATCHOCCUPATION) {
                    AppState.getInstance().Discover_Occu_array_pp.add(Integer.parseInt(equality));
                }
            } else {
                AppState.getInstance().Discover_Occu_array_pp.add(0);
            }
            PIedit.putString("Discover_PP_Occupation_Url", convertListtoString(AppState.getInstance().Discover_Occu_array_pp));
            // Member Pref Residing City
            AppState.getInstance().Member_PP_city = new ArrayList<Integer>();
            AppState.getInstance().Discover_loc_array_pp = new ArrayList<String>();
            // Residing cities fill two parallel lists, one as ints and one as the original
            // strings; with no cities both hold a single 0 entry.
            if (memberPref.RESIDINGCITY != null && !memberPref.RESIDINGCITY.get(0).equals("")) {
                for (String equality : memberPref.RESIDINGCITY) {
                    AppState.getInstance().Member_PP_city.add(Integer.parseInt(equality));
                    AppState.getInstance().Discover_loc_array_pp.add(equality);
                }
            } else {
                AppState.getInstance().Member_PP_city.add(0);
                AppState.getInstance().Discover_loc_array_pp.add(Integer.toString(0));
            }
            PIedit.putString("Discover_PP_City_Url", convertListtoString(AppState.getInstance().Member_PP_city));
            
            // The preference URL is built from the same memberPref object that now holds the
            // padded EXCLUDEOCCUPATIONIDS string; the featured and node URL builders are called
            // right after it.
            AppState.getInstance().Member_PP_Url = MemberPrefResponse.ConstructPPUrl(memberPref);
            PIedit.putString("PPUrl", AppState.getInstance().Member_PP_Url);
            MemberPrefResponse.ConstructFeaturedPPUrl(memberPref);

            MemberPrefResponse.constructNodePPUrl(memberPref);
            
            // EqualityGiven is stored only when it has text after trimming, so a blank value keeps
            // the earlier one.
            if(memberPref.EQUALITYGIVEN != null && !memberPref.EQUALITYGIVEN.trim().equals("")){
                PIedit.putString("EqualityGiven",memberPref.EQUALITYGIVEN);
            }
            PIedit.apply();
            
            // Both matching URLs are copied from the new preference URL before the two
            // MatchListLoader objects are created and started, and each run replaces the loaders
            // held in AppState.
            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
            AppState.getInstance().forMatches = new MatchListLoader("Matches");
            AppState.getInstance().forNewMatches = new MatchListLoader("NewMatches");
            AppState.getInstance().forMatches.load();
            AppState.getInstance().forNewMatches.load();

            // The city URL is built and stored after the loaders start and after the editor is
            // applied, so a failure here leaves the other preferences saved.
            AppState.getInstance().Member_City_Url = MemberPrefResponse.ConstructCityUrl(memberPref);
            Prefs.defaults().put("Member_City_Url", AppState.getInstance().Member_City_Url);
	}catch(Exception e){}
	}
	
	
	private void setUserStatsDetails(LoginResponse cmmnParser, Context context){
        
        // A reply without MEMBERPREF skips both counts. Non-numeric counts throw, and this method
        // has no catch.
        if (cmmnParser.MEMBERPREF != null && cmmnParser.MEMBERPREF.SHOWBUBBLECOUNT != null) {
            // Only a positive bubble count updates the mailbox count and landing; a count of 0
            // keeps the earlier values.
            int showcount = Integer.parseInt(cmmnParser.MEMBERPREF.SHOWBUBBLECOUNT);
            if (showcount > 0) {
                AppState.getInstance().MAILBOX_COUNT = showcount;
                AppState.getInstance().MAILBOXLANDING = cmmnParser.MEMBERPREF.MAILBOXLANDING;
            }
        }

        if (cmmnParser.MEMBERPREF != null && cmmnParser.MEMBERPREF.PREVIOUSLOGINTIME != null) {
            int previousLogin = Integer.parseInt(cmmnParser.MEMBERPREF.PREVIOUSLOGINTIME);
            if (previousLogin > 0) {

                AppState.getInstance().PREVIOUSLOGINTIME = previousLogin;
            }
        }

        if (cmmnParser.SEARCHRES != null && AppState.getInstance().SEARCH_TOTAL_CNT>0) {
           /**
            * Method to load search result after login 
            * */
        	LoadSearchResults(cmmnParser.SEARCHRES, context);
        }
        // The chat-enable flag is copied on every run, with no null or range check.
        AppState.getInstance().setChatEnable(cmmnParser.CHATENABLE);
        
        if (cmmnParser.PAYMENTOFFER != null) {
            /**
             * Method to load left menu offer
             * */
            LeftMenuoffr(cmmnParser.PAYMENTOFFER);
        }

        // With no MAXPACKAGEOFFER block both offer keys are set to null, so an offer from an
        // earlier login does not carry over.
        if (cmmnParser.MAXPACKAGEOFFER != null) {
        	/**
             * Method to load offer info
             * */
            LoadOffer(cmmnParser.MAXPACKAGEOFFER);
        } else {
        	new Prefs().put("offervalue", null).put("offervaluepromo", null);
        }

        // Checking whether app needed to force upgrade
        if (Constants.APPVERSIONCODE == cmmnParser.VERSIONDET.OUTDATEDVERSIONCODE) {
            new Prefs().put("FORCEUPGRADE", true);
        } else {
            new Prefs().put("FORCEUPGRADE", false);
        }
        
        // dimensionValue joins gender and member type; for example a male member of type "F" gives
        // "MF" and a female paid member gives "FP". A member type other than "F" or "P" leaves the
        // earlier value, which setUserFreshchatDet later sends.
        if (j.a.b.a.Helpers.isMemberType("F")) {
        	AppState.getInstance().dimensionValue = j.a.b.a.Helpers.isGender("M") ? "MF" : "FF";
        } else if (j.a.b.a.Helpers.isMemberType("P")){
        	AppState.getInstance().dimensionValue = j.a.b.a.Helpers.isGender("M") ? "MP" : "FP";
        }
        
        // Store the member's mother tongue name
        if(cmmnParser.MOTHERTONGUE != null && !cmmnParser.MOTHERTONGUE.equals("")){
            try {
                int mtID = Integer.parseInt(cmmnParser.MOTHERTONGUE);
                // Mother tongues are read from the local list of type 2, and only the "MORE
                // OPTIONS" and "FREQUENTLY SELECTED OPTIONS" groups are merged, compared
                // case-insensitively. The first key whose number equals the member's ID gives the
                // stored name; for example ID 5 and a key "5" store that key's name, and if no key
                // matches nothing is written.
                Iterator iter = LocalData.getDynamicArray(context, 2, null, true).iterator();
                Map<String, String> mtMap = new LinkedHashMap<String,String>();
                if(iter != null){
                    while (iter.hasNext()) {
                        Map.Entry<String, Map<String, String>> tongue = (Map.Entry<String, Map<String, String>>) iter.next();
                        String key = tongue.getKey().toString();

                        if(key.toUpperCase().equals("MORE OPTIONS")){
                            mtMap.putAll(tongue.getValue());
                        }
                        if(key.toUpperCase().equals("FREQUENTLY SELECTED OPTIONS")){
                            mtMap.putAll(tongue.getValue());
                        }
                    }
                }

                Iterator<Map.Entry<String, String>> itrtr = mtMap.entrySet().iterator();
                while (itrtr.hasNext()) {
                    Map.Entry<String, String> tongue = itrtr.next();

                    // A non-numeric key in the merged map throws, and the catch ends the search
                    // without storing a name.
                    int tonguekey = Integer.parseInt(tongue.getKey());
                    String tonguevalue = tongue.getValue();

                    if (mtID == tonguekey) {
                        new Prefs("RememberPassword").put("PI_MOTHERTONGUE", tonguevalue);
                        break;
                    }
                }

            }catch (Exception e){
            }

        }
	}
	
	private void setUserFreshchatDet(LoginResponse cmmnParser){
		// Sends dimensionValue as custom dimension 3; it is set by setUserStatsDetails, so that
		// task should run first.
		AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
		// Freshchat defaults to enabled: a reply without FlagInfoDet keeps flag 1, and any value
		// other than 1 skips all the setup below.
		int flag = 1;
		if(cmmnParser.FlagInfoDet != null)
			flag = cmmnParser.FlagInfoDet.FRESHCHATFLAG;
		
		AppState.getInstance().setFreshchatflag(flag);

		if(flag == 1) {

			try {
				String MemProCreatedFor = "";
				// The loop does not break, so if several list entries share the member's key, the
				// last one's value is used.
				for (ArrayClass profileFor : Constants.getproflist(BmAppstate.getInstance().getContext())) {
					if (profileFor.getKey() == AppState.getInstance().MemProfilecreatedfor) {
						MemProCreatedFor = profileFor.getValue();
					}
				}

				FreshchatConfig freshchatConfig ;
				// The SDK is initialised with the app ID and key before getUser, setUser and
				// identifyUser are called. The first identifyUser passes a null restore ID; the
				// receiver below repeats the call once the SDK broadcasts a generated one.
				freshchatConfig = new FreshchatConfig(Constants.FRESHCHAT_APPID,Constants.FRESHCHAT_APPKEY);

					freshchatConfig.setTeamMemberInfoVisible(false);

				Freshchat.getInstance(BmAppstate.getInstance().getContext()).init(freshchatConfig);

					FreshchatUser user = Freshchat.getInstance(BmAppstate.getInstance().getContext()).getUser();
					user.setFirstName(AppState.getInstance().getMemberName());
					Freshchat.getInstance(BmAppstate.getInstance().getContext()).setUser(user);
			    	Freshchat.getInstance(BmAppstate.getInstance().getContext()).identifyUser(AppState.getInstance().getMemberMatriID(), null);

				Map<String, String> userMeta = new HashMap<String, String>();
					// Apptype is the part of PACKAGE_NAME before "matrimony"; for example
					// "abcmatrimony" gives "abc". If the name has no "matrimony", indexOf returns
					// -1, substring throws, and the catch at the end skips the rest of the setup.
					userMeta.put("Apptype", Constants.PACKAGE_NAME.substring(0, Constants.PACKAGE_NAME.indexOf("matrimony")));
                userMeta.put("Mem_Gender",AppState.getInstance().getMemberGender());
                userMeta.put("Domain",MEM_DOMAIN);
                userMeta.put("Paid_Status",AppState.getInstance().getMemberType());
                // The expiry date is sent only for paid members ("P") with a non-empty date.
                if(AppState.getInstance().getMemberType().equalsIgnoreCase("P")&& AppState.getInstance().getExpireDate() != null && !AppState.getInstance().getExpireDate().equalsIgnoreCase(""))
                    userMeta.put("Expiry_Date", AppState.getInstance().getExpireDate());
                userMeta.put("Number_Of_Payments",String.valueOf(AppState.getInstance().NUMBEROFPAYMENTS));
                if(AppState.getInstance().Mem_Age > 0)
                    userMeta.put("Mem_Age", String.valueOf(AppState.getInstance().Mem_Age));
                if(!Mem_Religion.equalsIgnoreCase(""))
			        userMeta.put("Mem_Religion",Mem_Religion);
                if(!AppState.getInstance().Mem_Country.equalsIgnoreCase(""))
                    userMeta.put("Mem_Country",String.valueOf(AppState.getInstance().Mem_Country));
                if(!Mem_State.equalsIgnoreCase(""))
                    userMeta.put("Mem_State",Mem_State);
                // The profile-created-for name is sent only when the lookup above found a value
                // and the stored ID is not 0.
                if(!MemProCreatedFor.equalsIgnoreCase("") && AppState.getInstance().MemProfilecreatedfor!=0)
                    userMeta.put("Mem_Profilecreatedfor",MemProCreatedFor);
                if(!AppState.getInstance().Mem_City.equalsIgnoreCase(""))
                    userMeta.put("Mem_City", AppState.getInstance().Mem_City);
                // MEMBERSTATS and the first profile entry are read without null checks, so a
                // missing block throws and the catch skips sending the properties, the receiver,
                // the notification setup and the unread count.
                if (cmmnParser.MEMBERSTATS.PHOTOAVAILABLE != null && !cmmnParser.MEMBERSTATS.PHOTOAVAILABLE.equalsIgnoreCase(""))
                    userMeta.put("Mem_Photoavailable",cmmnParser.MEMBERSTATS.PHOTOAVAILABLE);
                if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HOROSCOPEAVAILABLE != 0)
                    userMeta.put("Mem_Horoavailable","Y");
                else
                    userMeta.put("Mem_Horoavailable","N");
                if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME > 0)
                    userMeta.put("Mem_Annualincome",String.valueOf(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME));
                if(!cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED.equalsIgnoreCase(""))
                    userMeta.put("Mem_ProfcreatedOn",String.valueOf(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).TIMECREATED));
					Freshchat.getInstance(BmAppstate.getInstance().getContext()).setUserProperties(userMeta);

					IntentFilter intentFilter = new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated");
					// The receiver reads the restore ID from the SDK user, identifies the member
					// again with it, and unregisters itself, so it acts on one broadcast only.
					// Each run of this method registers a new receiver.
					BroadcastReceiver myReceiver = new BroadcastReceiver() {
						@Override
						public void onReceive(Context context, Intent intent) {
							FreshchatUser user = Freshchat.getInstance(BmAppstate.getInstance().getContext()).getUser();
							String restoreId = user.getRestoreId();
							try {
								Freshchat.getInstance(BmAppstate.getInstance().getContext()).identifyUser(AppState.getInstance().getMemberMatriID(),restoreId);
							} catch (MethodNotAllowedException e) {
								e.printStackTrace();
							}
							LocalBroadcastManager.getInstance(BmAppstate.getInstance().getContext()).unregisterReceiver(this);
						}
					};

					LocalBroadcastManager.getInstance(BmAppstate.getInstance().getContext()).registerReceiver(myReceiver, intentFilter);

					// Notification Settings
				FreshchatNotificationConfig notificationConfig = new FreshchatNotificationConfig()
						.setNotificationSoundEnabled(true)
					.setSmallIcon(R.drawable.notification_logo)
					.setLargeIcon(R.drawable.notification)
					.launchActivityOnFinish(HomeScreen.class.getName())
				    .setPriority(1);

				// Notification settings are applied before the push token, so alerts raised after
				// registration use this icon set and open HomeScreen when finished.
				Freshchat.getInstance(BmAppstate.getInstance().getContext()).setNotificationConfig(notificationConfig);
					// The push token is fetched only when none is stored; getToken is a
					// synchronous network call. A failure stores an empty string, so the next run
					// tries again, and the token is passed to Freshchat only when it is non-empty.
					if (AppState.getInstance().freshchatRegId == null || AppState.getInstance().freshchatRegId.equals("")) {
						try {
							String token = FirebaseInstanceId.getInstance().getToken(Constants.FRESHCHAT_PROJECT_ID, "FCM");
							AppState.getInstance().freshchatRegId = token;
						} catch (Exception e) {
							AppState.getInstance().freshchatRegId = "";
							e.printStackTrace();
						}
					}

					if (AppState.getInstance().freshchatRegId != null && !AppState.getInstance().freshchatRegId.equals(""))
					Freshchat.getInstance(BmAppstate.getInstance().getContext()).setPushRegistrationToken(AppState.getInstance().freshchatRegId);

				// The unread count arrives through a callback at a later time, so
				// TOTALCNTFRESHCHAT keeps its old value until the callback runs; the callback
				// ignores the status argument.
				Freshchat.getInstance(BmAppstate.getInstance().getContext()).getUnreadCountAsync( new UnreadCountCallback() {
					@Override
					public void onResult(FreshchatCallbackStatus freshchatCallbackStatus, int count) {
						AppState.getInstance().TOTALCNTFRESHCHAT = count;
					}
				});
			}catch (Exception e){
				e.printStackTrace();
			}
			
		 }
	}

    /**
     * Joins the list with "~" and no trailing separator; [3,5,9] gives "3~5~9", a single element
     * gives its value alone, and both null and empty lists give "".
     */
    private String convertListtoString(ArrayList<Integer> Array)
    {
        StringBuilder returnString=new StringBuilder();
        if(Array==null)
            return returnString.toString();
        int i=0;
        for(Integer eachCastValue :Array){
            returnString.append(eachCastValue);
            if(i < Array.size()-1) {
                returnString.append("~");
            }
            i=i+1;
        }
        return returnString.toString();
    }
	
	private void LoadSearchResults(LoginResponse.SEARCHRES list, Context context) {

        // The result list is replaced on each call, but check_matriId is not cleared here, so each
        // kept profile's ID is appended to what it already holds.
        AppState.getInstance().Basiclist = new ArrayList<>();
        for (int i = 0; i < list.get("PROFILE").size(); i++) {
            SearchProfile searchrObj;
            searchrObj = list.get("PROFILE").get(i);
            if (!AppState.getInstance().Basiclist.contains(searchrObj)) {
                // A profile is kept only when its phone is verified ("Y") and its PROFILESTATUS is
                // 0, 3 or 6; kept profiles get their basic-details view built before they are
                // added.
                if (searchrObj.PHONEVERIFIED.equals("Y")) {
                    int acceptstate = searchrObj.PROFILESTATUS;
                    if (acceptstate == 0 || acceptstate == 3 || acceptstate == 6) {
                        searchrObj.BasicDetails = SearchResultBasicView.SearchBasicView(searchrObj,context);
                        AppState.getInstance().Basiclist.add(searchrObj);
                        AppState.getInstance().check_matriId.add(searchrObj.MATRIID);
                    }
                }
            }
            boolean first = (boolean) new Prefs().get("first", true);
            boolean second = (boolean) new Prefs().get("second", true);
            boolean third = (boolean) new Prefs().get("third", true);
            // When the stored flags are first=false, second=false, third=true, the fourth profile
            // read (index 3) is inserted again at position 3. This happens even if it was already
            // added above or was filtered out. It is not inserted when fewer than three profiles
            // were kept, as position 3 does not exist then.
            if (i == 3) {
                if (!first && !second && third && AppState.getInstance().Basiclist.size() >= 3)
                    AppState.getInstance().Basiclist.add(3, searchrObj);
            }

        }
        
        // ST_LIMIT is the size after filtering and after any repeat insert at position 3, so it
        // can exceed the number of distinct profiles.
        AppState.getInstance().ST_LIMIT = AppState.getInstance().Basiclist.size();
        
        // The filtered list, the ID list and the limit are handed to AppState for list slot 0;
        // setUserMemDetAppStatevalue sets the total count for that same slot.
        AppState.getInstance().setProfileArrayList(0,AppState.getInstance().Basiclist,AppState.getInstance().check_matriId,AppState.getInstance().ST_LIMIT);
        
		AppState.getInstance().SEARCH_PAGE_REQ_TYPE = 1017;
	}

    /**
     * A flat rate builds the texts first, and a positive percentage then replaces both, so
     * percentage wins when both are set. For example rate 500, currency "Rs" and FLATFLAG 0 give
     * "Upto Rs. 500 off for mobile users." and "Upto Rs.500 off". A FLATFLAG other than 0 or 1
     * leaves offervalue as the bare number and val empty.
     */
    private void LoadOffer(LoginResponse.MAXPACKAGEOFFER offer) {
        try {

            String val = "";
            String offervalue = "";
            if (offer.DISCOUNTFLATRATE > 0) {
                offervalue = "" + offer.DISCOUNTFLATRATE;
                String currencyStr = "";
                if (offer.PACKAGECURRENCY != null && !offer.PACKAGECURRENCY.equals("")) {
                    currencyStr = offer.PACKAGECURRENCY;
                    // Only the currency "RS", in any case, gets a trailing dot; other currency
                    // strings are used as sent.
                    if(currencyStr.toUpperCase().equals("RS")){
                        currencyStr += ".";
                    }
                }
                if (offer.FLATFLAG == 0) {
                    offervalue = "Upto " + currencyStr + " " + offervalue + " off for mobile users.";
                    val = "Upto " + currencyStr + offer.DISCOUNTFLATRATE + " off";
                } else if (offer.FLATFLAG == 1) {
                    offervalue = "Special " + currencyStr + " " + offervalue + " off for mobile users.";
                    val = "Flat " + currencyStr + " " + offer.DISCOUNTFLATRATE + " OFF. UPGRADE NOW";
                }
            }

            if (offer.DISCOUNTPERCENTAGE > 0) {
                offervalue = offer.DISCOUNTPERCENTAGE + "%";
                if (offer.FLATFLAG == 0) {
                    offervalue = "Upto " + offervalue + " off for mobile users.";
                    val = "Upto " + offer.DISCOUNTPERCENTAGE + "% off";
                } else if (offer.FLATFLAG == 1) {
                    offervalue = "Special " + offervalue + " off for mobile users.";
                    val = "Flat " + offer.DISCOUNTPERCENTAGE + "% OFF. UPGRADE NOW";
                }
            }


            // Both texts go to the stored keys and to AppState, so screens reading either one see
            // the same offer.
            new Prefs().put("offervalue", offervalue);
            new Prefs().put("offervaluepromo", val);
            AppState.getInstance().StoredOffer = offervalue;
            AppState.getInstance().StoredOfferPromo = val;
        } catch (Exception e) {
        	
        }

    }
    
    /**
     * Each field is copied only when present or non-zero, so a value from an earlier login stays
     * when the new reply omits it; FREEMEMPROMOCHECK is the exception and is copied every time.
     */
    private void LeftMenuoffr(LoginResponse.PAYMENTOFFER offer) {

        try{

            if (offer.PAYMENTPROMOTYPE != 0) {
                AppState.getInstance().PAYMENTPROMOTYPE = offer.PAYMENTPROMOTYPE;
            }


            if (offer.PAYMENTPROMOCONTENT != null) {
                AppState.getInstance().PAYMENTPROMOCONTENT = offer.PAYMENTPROMOCONTENT;
            }

            if (offer.PAYMENTPROMOCONTENT1 != null) {
                AppState.getInstance().PAYMENTPROMOCONTENT1 = offer.PAYMENTPROMOCONTENT1;
            }

            if (offer.PAYMENTPROMOCONTENT2 != null) {
                AppState.getInstance().PAYMENTPROMOCONTENT2 = offer.PAYMENTPROMOCONTENT2;
            }

            if (offer.PAYMENTBUTTONLABEL != null) {
                AppState.getInstance().PAYMENTBUTTONLABEL = offer.PAYMENTBUTTONLABEL;
            }

            if (offer.PAYMENTMILLISECONDS != 0) {
                AppState.getInstance().STPMILLISECOND = offer.PAYMENTMILLISECONDS;
            }
            if (offer.PAYMENTPROMOIMG != null) {
                AppState.getInstance().PAYMENTPROMOIMG = offer.PAYMENTPROMOIMG;
            }

            // The in-app URL is taken only when Failure_flag is not 1. The flag holds whatever
            // setUserMemDetAppStatevalue last assigned, so that method should run before this one.
            if (offer.PAYMENTINAPPURL != null && AppState.getInstance().Failure_flag != 1) {
                AppState.getInstance().inAppURL = offer.PAYMENTINAPPURL;
            }

            // The package offer is kept only when its heading is also present, although the
            // heading itself is not stored here.
            if (offer.MEMPACKAGEHEADING != null && offer.MEMPACKAGEOFFER != null) {
                AppState.getInstance().MEMPACKAGEOFFER = offer.MEMPACKAGEOFFER;
            }

            if (offer.MEMPAYMENTTEXTCOLOR != null) {
                AppState.getInstance().MEMPAYMENTTEXTCOLOR = offer.MEMPAYMENTTEXTCOLOR;
            }

            if (offer.MEMPAYMENTBGCOLOR != null) {
                AppState.getInstance().MEMPAYMENTBGCOLOR = offer.MEMPAYMENTBGCOLOR;
            }

            if (offer.PAYMENTMATCHESPROMO != null) {
                AppState.getInstance().paymentmatchespromo = offer.PAYMENTMATCHESPROMO;
            }
            if (offer.PAYMENTMATCHESPROMOCARD != null) {
                AppState.getInstance().paymentmatchespromocard = offer.PAYMENTMATCHESPROMOCARD;
            }
            if (offer.WVMPPAIDBANNER != null) {
                AppState.getInstance().WVMPPAIDBANNER = offer.WVMPPAIDBANNER;
            }
            if (offer.PAYMENTMINIIMG != null) {
                AppState.getInstance().PAYMENTMINIIMG = offer.PAYMENTMINIIMG;
            }
            AppState.getInstance().FREEMEMPROMOCHECK = offer.FREEMEMPROMOCHECK;
            


            if (offer.PROMOLANDING != null) {
            	AppState.getInstance().PROMOLANDING = offer.PROMOLANDING;
            }

            if (offer.WVMPPROMOLANDING != null) {
                AppState.getInstance().WVMPPROMOLANDING = offer.WVMPPROMOLANDING;
            }

            if (offer.PRODUCTID != 0) {
                AppState.getInstance().PRODUCTID = offer.PRODUCTID;
            }
            // ADDON and WVMPADDON are handled alike: each part is copied only when non-null or
            // non-zero, and the display rate only when it is non-empty.
            if (offer.ADDON != null) {
                if (offer.ADDON.PKGNAME != null) {
                    AppState.getInstance().ADDON_PKGNAME = offer.ADDON.PKGNAME;
                }
                if (offer.ADDON.PKGID != 0) {
                    AppState.getInstance().ADDON_PKGID = offer.ADDON.PKGID;
                }
                if (offer.ADDON.PKGDURATION != 0) {
                    AppState.getInstance().ADDON_PKGDURATION = offer.ADDON.PKGDURATION;
                }
                if (offer.ADDON.PKGRATE != 0) {
                    AppState.getInstance().ADDON_PKGRATE = offer.ADDON.PKGRATE;
                }
                if (offer.ADDON.PKGRATEDISPLAY != null && !offer.ADDON.PKGRATEDISPLAY.equalsIgnoreCase("")) {
                    AppState.getInstance().ADDON_PKGRATEDISPLAY = offer.ADDON.PKGRATEDISPLAY;
                }
            }
            if (offer.WVMPADDON != null) {
                if (offer.WVMPADDON.PKGNAME != null) {
                    AppState.getInstance().WVMPADDON_PKGNAME = offer.WVMPADDON.PKGNAME;
                }
                if (offer.WVMPADDON.PKGID != 0) {
                    AppState.getInstance().WVMPADDON_PKGID = offer.WVMPADDON.PKGID;
                }
                if (offer.WVMPADDON.PKGDURATION != 0) {
                    AppState.getInstance().WVMPADDON_PKGDURATION = offer.WVMPADDON.PKGDURATION;
                }
                if (offer.WVMPADDON.PKGRATE != 0) {
                    AppState.getInstance().WVMPADDON_PKGRATE = offer.WVMPADDON.PKGRATE;
                }
                if (offer.WVMPADDON.PKGRATEDISPLAY != null && !offer.WVMPADDON.PKGRATEDISPLAY.equalsIgnoreCase("")) {
                    AppState.getInstance().WVMPADDON_PKGRATEDISPLAY = offer.WVMPADDON.PKGRATEDISPLAY;
                }
            }

            if (offer.PAYMENTEXPIRYBANNER != null) {
                AppState.getInstance().PAYMENTEXPIRYBANNER = offer.PAYMENTEXPIRYBANNER;
            }

            if (offer.RENEWALCONTENT1 != null) {
                AppState.getInstance().RENEWALCONTENT1 = offer.RENEWALCONTENT1;
            }

            if (offer.RENEWALCONTENT2 != null) {
                AppState.getInstance().RENEWALCONTENT2 = offer.RENEWALCONTENT2;
            }

            // Clear the stored menu package values before saving the new ones
            new Prefs().remove("MENU_PKG_OFFER");
            new Prefs().remove("MENU_PKG_HEADING");
            new Prefs().remove("MENU_PKG_TXTCOLOR");
            new Prefs().remove("MENU_PKG_BGCOLOR");
            new Prefs().remove("MENU_PKG_PROMOTYPE");

            // Because the five menu keys were removed just above, a value missing from this reply
            // leaves its key absent instead of keeping the earlier login's value.
            if (offer.PACKAGEOFFER != null) {
                new Prefs().put("MENU_PKG_OFFER", offer.PACKAGEOFFER);
            }
            if (offer.PACKAGEHEADING != null) {
                new Prefs().put("MENU_PKG_HEADING", offer.PACKAGEHEADING);
            }
            if (offer.PAYMENTTEXTCOLOR != null) {
                new Prefs().put("MENU_PKG_TXTCOLOR", offer.PAYMENTTEXTCOLOR);
            }
            if (offer.PAYMENTBGCOLOR != null) {
                new Prefs().put("MENU_PKG_BGCOLOR", offer.PAYMENTBGCOLOR);
            }
            if (offer.PAYMENTPROMOTYPE != 0) {
                new Prefs().put("MENU_PKG_PROMOTYPE", offer.PAYMENTPROMOTYPE);
            }
        }catch (Exception e){}
    }
    
    /**
     * This writer has no catch, so a reply without PROFILEIDS, MEMBERSTATS or VERSIONDET throws
     * part way. Prefs writes made before the failure stay, but the package-named store's edits are
     * lost because they are applied only near the end.
     */
    public void setUserMemDet(final LoginResponse cmmnParser){
    	// Current Date Format
        Date currentDate = new Date();
        String mem_loginTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()).format(currentDate);

        // Stores the login time and the raw email; setUserCommomLoginDet writes the same two keys
        // with the email encrypted.
        new Prefs().put(new String[]{"User_login_time", "Member_Email"}, new String[]{mem_loginTime, cmmnParser.MEMBEREMAIL});

        // Unlike most writers, this one edits the store named after the app's package, not
        // "RememberPassword".
        SharedPreferences setdata = BmAppstate.getInstance().getContext()
                .getSharedPreferences(BmAppstate.getInstance().getContext().getPackageName(),
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor session = setdata.edit();
        session.putString("Photo_available",
                cmmnParser.MEMBERSTATS.PHOTOAVAILABLE);
        // UPGRADE is set whenever the installed version is lower than VERSIONNO, while
        // setUserStatsDetails raises FORCEUPGRADE only on an exact match with OUTDATEDVERSIONCODE.
        if (Constants.APPVERSIONCODE < cmmnParser.VERSIONDET.VERSIONNO) {
            session.putBoolean("UPGRADE", true);
        } else
            session.putBoolean("UPGRADE", false);
        // lastlogin is set by setUserMemDetAppStatevalue, so that method must run first or the
        // value of a previous login is stored; it is cast to int before storing.
        session.putInt("LASTLOGINDATE",
                (int) AppState.getInstance().lastlogin);
        session.putInt("LASTLOGINDATE",
                (int) AppState.getInstance().lastlogin);

        // PHOTOPROTECTED is written both to the package-named store and to the "RememberPassword"
        // store, so readers of either store see it.
        if (cmmnParser.MEMBERSTATSPHOTO != null) {
            if(cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE != null)
                session.putString("Mem_Photo_available",cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE);
            if(cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED != null) {
                session.putString("Mem_Photo_protected",cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED);
                Prefs.named("RememberPassword").put("Mem_Photo_protected", cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED);
            }
        }

        /**
         * Intermediate feature changes
         * 
         * */
        session.putInt("PMONECLICK",cmmnParser.PMONECLICK);
        session.putInt("MAILTOMESSAGE", cmmnParser.MAILTOMESSAGE);
        session.putInt("INTERMEDIATE_MOBILE_VERIFY",cmmnParser.MOBILENOCONFIRMFLAG);
        
        /**
         * Segment promo changes 
         * */
        session.putInt("SegmentPromo", cmmnParser.SEGMENTPROMO);
        session.putInt("SegmentVPSwipeCount", cmmnParser.SEGMENTVPSWIPECOUNT);
        // SegmentPromoUrl is reset to empty when absent, while SegmentVPUrl and SegmentBGcolor
        // just below keep their earlier values.
        if(cmmnParser.SEGMENTPROMOURL != null)
            session.putString("SegmentPromoUrl", cmmnParser.SEGMENTPROMOURL);
        else
            session.putString("SegmentPromoUrl", "");
        if(cmmnParser.SEGMENTVPURL != null)
            session.putString("SegmentVPUrl", cmmnParser.SEGMENTVPURL);
        if(cmmnParser.SEGMENTBGCOLOR != null)
            session.putString("SegmentBGcolor",cmmnParser.SEGMENTBGCOLOR);

        // APIHITLIMIT is filled from HOROSCOPEEMPTY, not from a field with a matching name.
        AppState.getInstance().HOROSCOPE_PROFILE_LIMIT = cmmnParser.HOROSCOPELIMIT;
        AppState.getInstance().LISTVIEWLIMIT = cmmnParser.LISTVIEWLIMIT;
        AppState.getInstance().APIHITLIMIT = cmmnParser.HOROSCOPEEMPTY;
        if(cmmnParser.ADDPHOTOTOVIEWPHOTO != null && !cmmnParser.ADDPHOTOTOVIEWPHOTO.equals(""))
        	session.putString("AddPhotoToViewPhoto", cmmnParser.ADDPHOTOTOVIEWPHOTO);
        session.putInt("SegmentValue", cmmnParser.SEGMENTVALUE);

        // RenewalPhase is stored whenever PAYMENTOFFER exists, but the offer value only when
        // PACKAGEVALUE is non-empty.
        if(cmmnParser.PAYMENTOFFER != null){
            session.putInt("RenewalPhase", cmmnParser.PAYMENTOFFER.RENEWALPHASE);
            if(cmmnParser.PAYMENTOFFER.PACKAGEVALUE != null && !cmmnParser.PAYMENTOFFER.PACKAGEVALUE.equals(""))
                session.putString("Segment_OFFERVALUE", cmmnParser.PAYMENTOFFER.PACKAGEVALUE);
        }

        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINE != null && !cmmnParser.PHONNO.PAIDHELPLINE.equalsIgnoreCase(""))
            AppState.getInstance().PAIDHELPLINE = cmmnParser.PHONNO.PAIDHELPLINE;
        
        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINEIMG != null && !cmmnParser.PHONNO.PAIDHELPLINEIMG.equalsIgnoreCase(""))
        	AppState.getInstance().PAIDHELPLINEIMG = cmmnParser.PHONNO.PAIDHELPLINEIMG;

        // The profile fields below are stored without null checks, so a null value is written as
        // it is rather than skipped.
        session.putString("Education",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATION);
        session.putString("Occupationid",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONID);
        session.putString("Occupation",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATION);
        session.putString("Occupation_indetail",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONDETAILS);
        
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME != null){
        	session.putString("Organization_name",
        			cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME);
        }
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID != null){
        	Prefs.named("RememberPassword").put("Organization_id",
        			cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID);
        }
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID != null){
        	Prefs.named("RememberPassword").put("Institiude_id",
        			cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID);
        }
        Prefs.named("RememberPassword").put("Annual_income",
        		cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME);

        Prefs.named("RememberPassword").put("Horoscope_available",
        		cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HOROSCOPEAVAILABLE);

        session.putString("Education_indetail",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATIONDETAILS);
        
        session.putString("Institution_Name",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONNAME);
        Prefs.named("RememberPassword").put("Sibling_Details",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).SIBLINGS);
        Prefs.named("RememberPassword").put("FatherOccupation",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).FATHEROCCUPATION);
        Prefs.named("RememberPassword").put("MotherOccupation",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHEROCCUPATION);
        Prefs.named("RememberPassword").put("PP_Status",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PPSTATUS);
        Prefs.named("RememberPassword").put("Star",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STAR);
        session.putString("Raasi",
                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RAASI);
        // A non-empty CONFIRMEI is stored as an int only for members of type "F"; every other type
        // stores 0. A non-numeric value throws and stops the method before apply.
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI.equals("")){

            if(j.a.b.a.Helpers.isMemberType("F")){
                session.putInt("confirm_EI_falg",Integer.parseInt(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI));
            }else{
                session.putInt("confirm_EI_falg",0);
            }
        }

        // WEBVIEWURL and WEBVIEWBASEURL update a static field and AppState right away, while the
        // two flags wait for the apply call below.
        if(cmmnParser.WEBVIEW != null){
            if(cmmnParser.WEBVIEW.WEBVIEWNOTIFICATION != null){
                session.putString(Constants.KEY_WEBAPPS_NOTIFICATION_FLAG,cmmnParser.WEBVIEW.WEBVIEWNOTIFICATION);
            }
            if(cmmnParser.WEBVIEW.WEBVIEWMAILER != null){
                session.putString(Constants.KEY_WEBAPPS_MAILER_FLAG,cmmnParser.WEBVIEW.WEBVIEWMAILER);
            }
            if(cmmnParser.WEBVIEW.WEBVIEWURL != null){
                Constants.webAppsNotificationUrl = cmmnParser.WEBVIEW.WEBVIEWURL;
            }
            if(cmmnParser.WEBVIEW.WEBVIEWBASEURL != null){
                AppState.getInstance().setWebAppsBaseUrl(cmmnParser.WEBVIEW.WEBVIEWBASEURL);
            }

            if(cmmnParser.WEBVIEW.CONGRATSFLAG != 0){
                session.putInt(Constants.KEY_CONGRATS_FLAG,cmmnParser.WEBVIEW.CONGRATSFLAG);
            }
        }
        session.apply();
        // Member_age is written to "RememberPassword" after apply, so it is saved even though it
        // comes last.
        new Prefs("RememberPassword").put("Member_age", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AGE);
        
    }
	
    /**
     * Covers much of what setUserMemDet writes plus further account and badge fields, writing
     * first to "RememberPassword" and then to the package-named store. The catch drops any
     * exception, so a failure loses that editor's unapplied changes while earlier applied edits
     * and direct Prefs writes stay.
     */
    public void setUserCommomLoginDet(LoginResponse cmmnParser){
		try {
		 // AUTORENEWALSTATUS is turned into text so it can be stored as a string under the key
		 // below.
		 String autoRenewalStatus = String.valueOf(cmmnParser.AUTORENEWALSTATUS);

	        String photodomain ="";
	        // The delete-profile domain swaps every "image" in PHOTODOMAIN for "m"; for example
	        // "imageserver" gives "mserver". A missing or empty domain stores an empty string.
	        if(cmmnParser.MEMBERSTATS.PHOTODOMAIN != null && !cmmnParser.MEMBERSTATS.PHOTODOMAIN.equals(""))
	            photodomain = cmmnParser.MEMBERSTATS.PHOTODOMAIN.replace("image","m");

	        SharedPreferences setdata = BmAppstate.getInstance().getContext()
	                .getSharedPreferences("RememberPassword",
	                        Context.MODE_PRIVATE);
	        SharedPreferences.Editor session = setdata.edit();
	        // The key here is the membership name sent by the server, not a fixed name, so each
	        // membership name gets its own entry holding the auto-renewal status.
	        session.putString(cmmnParser.MEMBERSHIPNAME,
	                autoRenewalStatus);
	        session.putString("UserMatriId", Constants.getEncryptText(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MATRIID));
	        session.putString("User_Name", Constants.getEncryptText(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMNAME));
	        session.putString("User_Gender",Constants.getEncryptText(cmmnParser.GENDER));
	        session.putString("User_Type",cmmnParser.MEMBERTYPE);
	        session.putString("User_Token", cmmnParser.TOKENID);
	        session.putString("User_Valid_Days", Integer.toString(cmmnParser.VALIDDAYS));
	        session.putString("User_Membership_Name", cmmnParser.MEMBERSHIPNAME);
	        session.putString("User_Domain", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).DOMAIN);
	        session.putString("User_Photo_Domain",cmmnParser.MEMBERSTATS.PHOTODOMAIN);
	        session.putString("expdate", cmmnParser.EXPIRYDATE);
	        session.putString("GOTHRA", cmmnParser.GOTHRAID);
	        session.putString("NUMBEROFPAYMENTS", Integer.toString(cmmnParser.NUMBEROFPAYMENTS));
	        session.putString("DeleteProfileDomain", photodomain);
	        // Saves LoginCredentials.matriId, which setUserCommonDet assigns, so that task (type
	        // 2) should run before this one (type 6).
	        Constants.saveEncryptedLoginDetails(LoginCredentials.matriId, LoginCredentials.password);
	        session.putString("SURVEYURL",cmmnParser.SURVEYURL);
	        session.putInt("RETRORETRYATTEMPT",cmmnParser.RETRORETRYATTEMPT);
	        session.putInt("Member_age",cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AGE);
	        // The first editor is applied here, so its fields survive a failure in the second part
	        // of the method.
	        session.apply();
	        // Current Date Format
	        Date currentDate = new Date();
	        String mem_loginTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault()).format(currentDate);

	        // The email is encrypted before storing; setUserMemDet writes the same key
	        // unencrypted, so the task that runs later decides the stored form.
	        Prefs.defaults().put(new String[]{"User_login_time", "Member_Email"}, new String[]{mem_loginTime, Constants.getEncryptText(cmmnParser.MEMBEREMAIL)});

	        SharedPreferences setdata1 = BmAppstate
	                .getInstance()
	                .getContext()
	                .getSharedPreferences(
	                        BmAppstate.getInstance().getContext().getPackageName(),
	                        Context.MODE_PRIVATE);
	        SharedPreferences.Editor session1 = setdata1.edit();
	        // Photo_available goes to "RememberPassword" here, whereas setUserMemDet puts it in
	        // the package-named store.
	        Prefs.named("RememberPassword").put("Photo_available",
	                cmmnParser.MEMBERSTATS.PHOTOAVAILABLE);
	        if (Constants.APPVERSIONCODE < cmmnParser.VERSIONDET.VERSIONNO) {
	            session1.putBoolean("UPGRADE", true);
	        } else
	            session1.putBoolean("UPGRADE", false);
	        session1.putInt("LASTLOGINDATE",
	                (int) AppState.getInstance().lastlogin);

	        if (cmmnParser.MEMBERSTATSPHOTO != null) {
	            if(cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE != null)
	                session1.putString("Mem_Photo_available",cmmnParser.MEMBERSTATSPHOTO.PHOTOAVAILABLE);
	            if(cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED != null) {
	                session1.putString("Mem_Photo_protected",cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED);
	                Prefs.named("RememberPassword").put("Mem_Photo_protected", cmmnParser.MEMBERSTATSPHOTO.PHOTOPROTECTED);
	            }
	        }

	        /**
	         * Encrypted EPR Payment Url
	         * */

	        session1.putString("EPRPAYMENTURL", Constants.getEncryptText(cmmnParser.EPRPAYMENTURL));
	        session1.putString("WCVMFILTER", cmmnParser.WCVMFILTER);


	        // Edit profile flag

	        session1.putString("EDITPPFLAG", cmmnParser.EDITPPFLAG);
	        session1.putInt("PMONECLICK",cmmnParser.PMONECLICK);
	        session1.putInt("MAILTOMESSAGE", cmmnParser.MAILTOMESSAGE);
	        session1.putInt("INTERMEDIATE_MOBILE_VERIFY",cmmnParser.MOBILENOCONFIRMFLAG);
	        /**
	         * Segment promo changes
	         * */
	        session1.putInt("SegmentPromo", cmmnParser.SEGMENTPROMO);
	        session1.putInt("SegmentVPSwipeCount", cmmnParser.SEGMENTVPSWIPECOUNT);
	        if(cmmnParser.SEGMENTPROMOURL != null)
	            session1.putString("SegmentPromoUrl", cmmnParser.SEGMENTPROMOURL);
	        else
	            session1.putString("SegmentPromoUrl", "");
	        if(cmmnParser.SEGMENTVPURL != null)
	            session1.putString("SegmentVPUrl", cmmnParser.SEGMENTVPURL);
	        if(cmmnParser.SEGMENTBGCOLOR != null)
	            session1.putString("SegmentBGcolor",cmmnParser.SEGMENTBGCOLOR);
	        session1.putInt("SegmentValue", cmmnParser.SEGMENTVALUE);
	        if(cmmnParser.PAYMENTOFFER != null)
	            session1.putInt("RenewalPhase",cmmnParser.PAYMENTOFFER.RENEWALPHASE);
	        AppState.getInstance().HOROSCOPE_PROFILE_LIMIT = cmmnParser.HOROSCOPELIMIT;
	        AppState.getInstance().LISTVIEWLIMIT = cmmnParser.LISTVIEWLIMIT;
	        AppState.getInstance().APIHITLIMIT = cmmnParser.HOROSCOPEEMPTY;
	        if(cmmnParser.ADDPHOTOTOVIEWPHOTO != null && !cmmnParser.ADDPHOTOTOVIEWPHOTO.equals(""))
	         session1.putString("AddPhotoToViewPhoto",cmmnParser.ADDPHOTOTOVIEWPHOTO);


	        if(cmmnParser.PAYMENTOFFER != null){
	            // Here a non-null but empty PACKAGEVALUE is stored, while setUserMemDet skips an
	            // empty one.
	            if(cmmnParser.PAYMENTOFFER.PACKAGEVALUE != null)
	                session1.putString("Segment_OFFERVALUE",cmmnParser.PAYMENTOFFER.PACKAGEVALUE);
	        }

	        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINE != null && !cmmnParser.PHONNO.PAIDHELPLINE.equalsIgnoreCase(""))
	            AppState.getInstance().PAIDHELPLINE = cmmnParser.PHONNO.PAIDHELPLINE;

	        if (cmmnParser.PHONNO != null && cmmnParser.PHONNO.PAIDHELPLINEIMG != null && !cmmnParser.PHONNO.PAIDHELPLINEIMG.equalsIgnoreCase(""))
	            AppState.getInstance().PAIDHELPLINEIMG = cmmnParser.PHONNO.PAIDHELPLINEIMG;

	        if (cmmnParser.MEMBERSTATS != null) {
	            if (cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE != null && !cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE.equals("")) {

	                AppState.getInstance().hobbiesinterest = cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE;

	                Prefs.defaults().put("HOBBIESINTEREST", cmmnParser.MEMBERSTATS.HOBBIESINTERESTAVAILABLE);
	            }
	        }

	        session1.putString("Education",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATION);
	        session1.putString("Occupationid",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONID);
	        session1.putString("Occupation",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATION);
	        session1.putString("Occupation_indetail",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).OCCUPATIONDETAILS);
	        session1.putString("Inapp_update", cmmnParser.INAPP_UPDATE);

	        // SAFETYCOMURL and EPRPAYMENTURL are encrypted before storing; the other URL fields in
	        // this method are stored as sent.
	        session1.putString("SAFETYCOMURL", Constants.getEncryptText(cmmnParser.SAFETYCOMURL));

	        session1.putString("FESTIVALCONENT_DASHBOARD", cmmnParser.FESTIVALCONENT_DASHBOARD);


	        AppState.getInstance().EXPLOREBM_PARAM = cmmnParser.EXPLOREBM;

	        AppState.getInstance().SecureconnectUrl = cmmnParser.SECURECONNECTFEMALEURL;
	        AppState.getInstance().addphotoImage = cmmnParser.ADDPHOTOIMAGEFEMALESAFETY;
	        AppState.getInstance().FEMALESAFETYMEMBERDET = cmmnParser.FEMALESAFETYMEMBERDET;

	        // The expired-content texts are copied only when AppState already reports member type
	        // "F", which setUserMemDetAppStatevalue sets.
	        if(AppState.getInstance().getMemberType().equals("F")){
	            if(cmmnParser.FREE_MEMBER_EXPIRED_CONTENT != null){
	                AppState.getInstance().EXPIRED_HEADER = cmmnParser.FREE_MEMBER_EXPIRED_CONTENT.EXPIRED_HEADER;
	                AppState.getInstance().EXPIRED_SUB_TITLE = cmmnParser.FREE_MEMBER_EXPIRED_CONTENT.EXPIRED_SUB_TITLE;
	                AppState.getInstance().EXPIRED_HORO_CONTENT = cmmnParser.FREE_MEMBER_EXPIRED_CONTENT.EXPIRED_HORO_CONTENT;
	                AppState.getInstance().EXPIRED_INSTITUTION_CONTENT = cmmnParser.FREE_MEMBER_EXPIRED_CONTENT.EXPIRED_INSTTUTION_CONTENT;
	                AppState.getInstance().EXPIRED_PROMO_CONTENT = cmmnParser.FREE_MEMBER_EXPIRED_CONTENT.EXPIRED_PROMO_CONTENT;
	                AppState.getInstance().EXPIRED_PHOTO_CONTENT = cmmnParser.FREE_MEMBER_EXPIRED_CONTENT.EXPIRED_PHOTO_CONTENT;
	                AppState.getInstance().RESTRICTION_PROMO_IMAGE = cmmnParser.FREE_MEMBER_EXPIRED_CONTENT.RESTRICTION_PROMO_IMAGE;
	            }
	        }

	        // The four pending and accepted counts are stored only when MEMBERPREF exists; without
	        // it the earlier counts stay.
	        if (cmmnParser.MEMBERPREF != null) {
	            session1.putInt("PENTOTCNT", cmmnParser.MEMBERPREF.PENTOTCNT);
	            session1.putInt("PENNEWCNT", cmmnParser.MEMBERPREF.PENNEWCNT);
	            session1.putInt("ACCTOTCNT", cmmnParser.MEMBERPREF.ACCTOTCNT);
	            session1.putInt("ACCNEWCNT", cmmnParser.MEMBERPREF.ACCNEWCNT);
	        }

	        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME != null){
	            session1.putString("Organization_name",
	                    cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONNAME);
	        }

	        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID != null) {
	            Prefs.named("RememberPassword").put("Organization_id", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ORGANISATIONID);
	        }

	        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID != null) {
	            Prefs.named("RememberPassword").put("Institiude_id", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONID);
	        }

	        Prefs.named("RememberPassword").put("Annual_income",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANNUALINCOME);

	        Prefs.named("RememberPassword").put("Horoscope_available",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HOROSCOPEAVAILABLE);

	        session1.putString("Education_indetail",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EDUCATIONDETAILS);

	        session1.putString("Institution_Name",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).INSTITUTIONNAME);
	        Prefs.named("RememberPassword").put("Sibling_Details",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).SIBLINGS);
	        Prefs.named("RememberPassword").put("FatherOccupation",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).FATHEROCCUPATION);
	        Prefs.named("RememberPassword").put("MotherOccupation",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHEROCCUPATION);
	        Prefs.named("RememberPassword").put("PP_Status",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PPSTATUS);
	        Prefs.named("RememberPassword").put("Star",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).STAR);
	        session1.putString("Raasi",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RAASI);
	        session1.putString("PCSscore",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PCSSCORE);
	        Prefs.named("RememberPassword").put("Eating",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EATINGHABIT);
	        Prefs.named("RememberPassword").put("Drinking",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).DRINKINGHABIT);
	        Prefs.named("RememberPassword").put("Smoking",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).SMOKINGHABIT);
	        session1.putString("AncestralOrigin",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ANCESTRALORIGIN);
	        session1.putString("AboutFamily",
	                cmmnParser.PROFILEIDS.get("PROFILEID").get(0).ABOUTYOURFAMILY);

	        // A non-null loan amount replaces the static value on HomeScreen; a null one keeps the
	        // earlier value.
	        if (cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BAJAJFINSERV != null) {
	            HomeScreen.bajajLoanAmount = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).BAJAJFINSERV;
	        }
	        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).WEDDINGPARTNER != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).WEDDINGPARTNER.equals("")){
	            session1.putString("WEDDING_PARTNER_MENU",cmmnParser.PROFILEIDS.get("PROFILEID").get(0).WEDDINGPARTNER);
	        }

	        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AADHARVERIFI != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AADHARVERIFI.equals("")){
	            session1.putString("Aadhar",cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AADHARVERIFI);
	        }


	        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI.equals("")){

	            if(AppState.getInstance().getMemberType().equals("F")){
	                session1.putInt("confirm_EI_falg",Integer.parseInt(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CONFIRMEI));
	            }else{
	                session1.putInt("confirm_EI_falg",0);
	            }
	        }

	        if(cmmnParser.PIINFO != null)
	            session1.putString("PIINFO",cmmnParser.PIINFO);

	        // An empty or missing mail template falls back to the app's default template string
	        // resource.
	        if(cmmnParser.SENDMAILTEMPLATE != null && !cmmnParser.SENDMAILTEMPLATE.equals(""))
	            session1.putString("MAIL_DRAFT",cmmnParser.SENDMAILTEMPLATE);
	        else
	            session1.putString("MAIL_DRAFT",BmAppstate.getInstance().getContext().getString(R.string.mailer_def_temp));



	        // "1" stores 1 and any other non-empty value stores 0; an empty or missing value
	        // leaves the stored flag unchanged. NRIPAYMODEFLAG below uses the same rule.
	        if(cmmnParser.ENABLESEGMENT != null && !cmmnParser.ENABLESEGMENT.equals("")){
	            if (cmmnParser.ENABLESEGMENT.equals("1")) {
	                session1.putInt("ENABLESEGMENT", 1);
	            }else{
	                session1.putInt("ENABLESEGMENT", 0);
	            }
	        }

	        if(cmmnParser.ENABLESEGMENTURL != null && !cmmnParser.ENABLESEGMENTURL.equals("")){
	            session1.putString("ENABLESEGMENTURL", String.valueOf(cmmnParser.ENABLESEGMENTURL));
	        }

	        if(cmmnParser.NRIPAYMODEFLAG != null && !cmmnParser.NRIPAYMODEFLAG.equals("")){
	            if (cmmnParser.NRIPAYMODEFLAG.equals("1")) {
	                session1.putInt("NRIPAYMODEFLAG", 1);
	            }else{
	                session1.putInt("NRIPAYMODEFLAG", 0);
	            }
	        }

	        if (cmmnParser.TRUSTBADGE != null) {
	            if (cmmnParser.TRUSTBADGE.TRUSTBADGEFLAG != null) {
	                session1.putString("TrustBadgeStatus", cmmnParser.TRUSTBADGE.TRUSTBADGEFLAG);
	            }
	        }
	        if(cmmnParser.IDENTITYBADGEAVAILTIME != null && !cmmnParser.IDENTITYBADGEAVAILTIME.isEmpty()){
	            AppState.getInstance().IDENTITYAVAILTIME = cmmnParser.IDENTITYBADGEAVAILTIME;
	        }
	        if(cmmnParser.IDENTITYBANNERIMG != null && !cmmnParser.IDENTITYBANNERIMG.isEmpty()){
	            AppState.getInstance().IDENTITYBANNERURL = cmmnParser.IDENTITYBANNERIMG;
	        }

	        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYSELECTED != null){
	            session1.putString("CountrySelected",cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYSELECTED);
	        }

	        if (cmmnParser.TRUSTBADGE != null) {
	            if (cmmnParser.TRUSTBADGE.TRUSTBADGEVERIFIED != null) {
	                Prefs.named("RememberPassword").put("TrustBadgeVerified", cmmnParser.TRUSTBADGE.TRUSTBADGEVERIFIED);
	            }
	        }

	        // The badge and toggle keys are reset to "0" in the "RememberPassword" store, where the
	        // profile, education and salary badge values below then overwrite them.
	        Prefs.named("RememberPassword").put("ProfileBadgeVerified","0");
	        Prefs.named("RememberPassword").put("EducationBadgeVerified","0");
	        Prefs.named("RememberPassword").put("SalaryBadgeVerified","0");
	        Prefs.named("RememberPassword").put("PRIMETOGGLE","0");

	        if (cmmnParser.TRUSTBADGE != null) {
	            if (cmmnParser.TRUSTBADGE.PHOTOBADGE != null) {
	                Prefs.named("RememberPassword").put("ProfileBadgeVerified", cmmnParser.TRUSTBADGE.PHOTOBADGE);
	            }
	        }

	        if (cmmnParser.TRUSTBADGE != null) {
	            if (cmmnParser.TRUSTBADGE.EDUCATIONBADGE != null) {
	                Prefs.named("RememberPassword").put("EducationBadgeVerified", cmmnParser.TRUSTBADGE.EDUCATIONBADGE);
	            }
	        }

	        if (cmmnParser.TRUSTBADGE != null) {
	            if (cmmnParser.TRUSTBADGE.SALARYBADGE != null) {
	                Prefs.named("RememberPassword").put("SalaryBadgeVerified", cmmnParser.TRUSTBADGE.SALARYBADGE);
	            }
	        }
	        if (cmmnParser.TRUSTBADGE != null) {
	            if (cmmnParser.TRUSTBADGE.IDENTITYBADGE != null) {
	                // IdentityBadgeVerified is not in the reset list above, so a reply without
	                // IDENTITYBADGE keeps the earlier value.
	                Prefs.named("RememberPassword").put("IdentityBadgeVerified", cmmnParser.TRUSTBADGE.IDENTITYBADGE);
	            }
	        }

	        if (cmmnParser.TRUSTBADGE != null) {
	            if (cmmnParser.TRUSTBADGE.TRUSTBADGEDOORSTEPIMG != null) {
	                AppState.getInstance().DASHBOARD_TRUSTBADGEDOORSTEPIMG = cmmnParser.TRUSTBADGE.TRUSTBADGEDOORSTEPIMG;
	            }
	        }

	        if (cmmnParser.ASSISTBANNER != null) {
	            if (cmmnParser.ASSISTBANNER.ASSISTUSERTYPE != null) {
	                session1.putString("AssistUserType", cmmnParser.ASSISTBANNER.ASSISTUSERTYPE);
	            }
	        }

	        if (cmmnParser.ASSISTBANNER != null) {
	            if (cmmnParser.ASSISTBANNER.ASSISTEDCONTACTNO != null) {
	                // The assisted contact number is encrypted before storing, like the other
	                // numbers this class saves.
	                session1.putString("AssistContactno", Constants.getEncryptText(cmmnParser.ASSISTBANNER.ASSISTEDCONTACTNO));
	            }
	        }

	        if(cmmnParser.ENABLEREWARDS != null && !cmmnParser.ENABLEREWARDS.equals("")){
	            session1.putString("EnableRewards",String.valueOf(cmmnParser.ENABLEREWARDS));
	        }

	        if(cmmnParser.REWARDUSERTYPE != null && !cmmnParser.REWARDUSERTYPE.equals("")){
	            session1.putString("RewardUserType",String.valueOf(cmmnParser.REWARDUSERTYPE));
	        }

	        if(cmmnParser.REWARDPOINTS != null && !cmmnParser.REWARDPOINTS.equals("")){
	            session1.putString("RewardPoints",String.valueOf(cmmnParser.REWARDPOINTS));
	        }

	        if(cmmnParser.WEBVIEW != null){
	            if(cmmnParser.WEBVIEW.WEBVIEWNOTIFICATION != null){
	                session1.putString(Constants.KEY_WEBAPPS_NOTIFICATION_FLAG,cmmnParser.WEBVIEW.WEBVIEWNOTIFICATION);
	            }
	            if(cmmnParser.WEBVIEW.WEBVIEWMAILER != null){
	                session1.putString(Constants.KEY_WEBAPPS_MAILER_FLAG,cmmnParser.WEBVIEW.WEBVIEWMAILER);
	            }
	            if(cmmnParser.WEBVIEW.WEBVIEWURL != null){
	                Constants.webAppsNotificationUrl = cmmnParser.WEBVIEW.WEBVIEWURL;
	            }
	            if(cmmnParser.WEBVIEW.WEBVIEWBASEURL != null){
	                AppState.getInstance().setWebAppsBaseUrl(cmmnParser.WEBVIEW.WEBVIEWBASEURL);
	            }
	            if(cmmnParser.WEBVIEW.CONGRATSFLAG != 0){
	                session1.putInt(Constants.KEY_CONGRATS_FLAG,cmmnParser.WEBVIEW.CONGRATSFLAG);
	            }
	        }
	        // The second editor is applied last; an exception before this point discards all of
	        // its changes.
	        session1.apply();
		}catch (Exception e){}

	    }

    /**
     * Fills member identity and account fields in AppState that the other writers read, such as
     * member ID, type, gender, lastlogin, Failure_flag and SEARCH_TOTAL_CNT, so it should run
     * before them. It has no catch, so a missing PROFILEIDS, VERSIONDET or MEMBERSTATS throws out
     * to the caller.
     */
    public void setUserMemDetAppStatevalue(LoginResponse cmmnParser){
    	 // The promo-timing block runs only for CBSSTATUS 2 or 5; other statuses skip it and leave
    	 // AppState.CBSSTATUS as it was.
    	 if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 2 || cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 5){
             String loginTime = String.valueOf(AppState.getInstance().login_time());
             // A stored login time of "," means none was recorded, so a "seconds,formatted" pair
             // is rebuilt from SERVERTIME or, failing that, from the local clock.
             if (loginTime.equals(",")) {
                 String server_timeConvert = "";
                 Calendar timecalendar = Calendar.getInstance();
                 String formatedloogedinTime = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault()).format(timecalendar.getTime());
                 if (cmmnParser.SERVERTIME != null && cmmnParser.SERVERTIME.length() > 0) {
                     String date = cmmnParser.SERVERTIME;
                     if (date != null) {
                         server_timeConvert = Config.getInstance().ServerTimeFormat(date);
                         loginTime = cmmnParser.SERVERTIME + "," + server_timeConvert;
                     }
                 } else {
                     try {
                         // The local-clock string is parsed back with the same pattern and kept
                         // in epoch seconds, the unit of SERVERTIME in the server branch.
                         String out = "" + (new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault()).parse(formatedloogedinTime).getTime() / 1000);
                         loginTime = out + "," + formatedloogedinTime;
                     } catch (Exception e) {
                     }
                 }
             }

             // The seconds come from the part before the comma; for example "1000,x" gives
             // currtime 1000.
             String[] time = loginTime.split(",");

             long currtime = Long.valueOf(time[0]);

             // Status 2 records the time only when no promo time is stored yet. Status 5 reads
             // "cbstimerflag" with the default passed to get and records the time when the result
             // is 0 or that same default.
             if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 2 && AppState.getInstance().getCbsPromoDisp() == 0){
                 AppState.getInstance().updateCbsPromoDisp(currtime);
             }else if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS == 5){
                 AppState.getInstance().CBSPAGEDISP = (long) new Prefs().get("cbstimerflag", (long) 10000000);
                 if(AppState.getInstance().CBSPAGEDISP == 0 || AppState.getInstance().CBSPAGEDISP == 10000000){
                     AppState.getInstance().updateCbsPromoDisp(currtime);
                 }
             }
             AppState.getInstance().CBSSTATUS = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CBSSTATUS;

         }
         if(cmmnParser.CHATBOTPARAMS != null && !cmmnParser.CHATBOTPARAMS.isEmpty()){
             AppState.getInstance().CHATBOT_PARAM = cmmnParser.CHATBOTPARAMS;
         }

         if(cmmnParser.CASTECLUSTERURL != null) {
             new Prefs("RememberPassword").put("CASTECLUSTERURL", cmmnParser.CASTECLUSTERURL);
         }
        AppState.getInstance().update_content = cmmnParser.VERSIONDET.CONTENT;
        // Member type is set from the profile entry here and again from MEMBERTYPE further down,
        // so the later MEMBERTYPE value is the one that remains.
        AppState.getInstance().setMemberMatriID(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MATRIID);
        AppState.getInstance().Phone_ProtectedStr = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).PHONEPROTECTED;
        AppState.getInstance().setMemberName(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMNAME);
        AppState.getInstance().setMemberType(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMTYPE);
        // nextpaid is written only while empty, so it keeps the member type from the first login
        // that stored it.
        String nextpaid = (String) new Prefs("RememberPassword").get(
                "nextpaid", "");
        if (nextpaid.equals("")) {
            new Prefs("RememberPassword").put("nextpaid",
                    cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MEMTYPE);
        }
        /** Mother Tongue */
        AppState.getInstance().setMOTHERTONGUE(cmmnParser.MOTHERTONGUE == null || cmmnParser.MOTHERTONGUE.equals("") ? 0 : Integer.parseInt(cmmnParser.MOTHERTONGUE));
        // The mapping list is rebuilt on each call and filled only when the profile's list is
        // non-empty and its first entry is not empty.
        AppState.getInstance().MOTHERTONGUEMAPPING = new ArrayList<>();
        if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING != null && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING.isEmpty() && !cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING.get(0).equals("")) {
            if(cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING.size() > 0) {
                for (String motherTongue : cmmnParser.PROFILEIDS.get("PROFILEID").get(0).MOTHERTONGUEMAPPING) {
                    AppState.getInstance().MOTHERTONGUEMAPPING.add(motherTongue);
                }
            }
        }
        /** ProfileCompleteness */
        AppState.getInstance().setMemberProfileCompleteness(cmmnParser.PROFILECOMPVAL);
        /** LastLogin */
        AppState.getInstance().lastlogin = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).LASTLOGIN;

        AppState.getInstance().setNotificationflag(cmmnParser.INAPPNOTIFICATIONFLAG);
        AppState.getInstance().setMutualMatchTabflag(cmmnParser.MUTUALMATCHTAB);

        /** NotificationTracking */
        AppState.getInstance().setTrackingDet(cmmnParser.NTRACKURL, cmmnParser.NTRACKTYPE);

        AppState.getInstance().setMemberProfilecreatedfor(cmmnParser.PROFILECREATEDFOR);

        // These member values feed the user properties that setUserFreshchatDet sends; the two
        // class fields and the AppState fields are assigned only here.
        MEM_DOMAIN = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).DOMAIN;
        AppState.getInstance().Mem_Age = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).AGE;
        AppState.getInstance().Mem_Eathabit = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).EATINGHABIT;
        AppState.getInstance().Mem_Drinkhabit = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).DRINKINGHABIT;
        AppState.getInstance().Mem_Smokehabit = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).SMOKINGHABIT;
        AppState.getInstance().Mem_height = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HEIGHT;
        Mem_Religion = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RELIGION;
        AppState.getInstance().Mem_Religion = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RELIGIONID;
        AppState.getInstance().Mem_Country = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).COUNTRYSELECTED;
        Mem_State = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).RESIDINGSTATE;
        AppState.getInstance().Mem_City = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CITY;

        // Tracking details are set only when both the URL and the flag are present; a non-numeric
        // flag throws here.
        if (cmmnParser.GMTRACKURL != null && cmmnParser.GTRACKFLAG != null)
            AppState.getInstance().set_gamoogaTracking_Det(cmmnParser.GMTRACKURL, Integer.parseInt(cmmnParser.GTRACKFLAG));

        if(cmmnParser.GSTCONTENT != null && !cmmnParser.GSTCONTENT.equals("")){
            PaymentState.gstContent = cmmnParser.GSTCONTENT;
        }

        // A DETECTFACE of 0 keeps the earlier flag, and the two URLs below are likewise set only
        // when present.
        if (cmmnParser.DETECTFACE != 0) {
            AppState.getInstance().setDetectFaceFlag(cmmnParser.DETECTFACE);
        }

        if (cmmnParser.GAMOOGAURL != null) {
            AppState.getInstance().setgamoogaurl(cmmnParser.GAMOOGAURL);
        }

        if (cmmnParser.GAMOOGACDNURL != null) {
            AppState.getInstance().setgamoogacdnurl(cmmnParser.GAMOOGACDNURL);
        }

        /** Caste **/
        AppState.getInstance().Mem_Caste = cmmnParser.PROFILEIDS.get("PROFILEID").get(0).CASTE;
        new Prefs("RememberPassword").put("PROF_HT", cmmnParser.PROFILEIDS.get("PROFILEID").get(0).HEIGHT);


        AppState.getInstance().setMemberTokenID(cmmnParser.TOKENID);
        AppState.getInstance().setMemberGender(cmmnParser.GENDER);
        AppState.getInstance().setMemberType(cmmnParser.MEMBERTYPE);
        AppState.getInstance().Caste = cmmnParser.CASTE;
        AppState.getInstance().setExpireDate(cmmnParser.EXPIRYDATE);
        AppState.getInstance().setPhotoDomain(cmmnParser.MEMBERSTATS.PHOTODOMAIN);
        AppState.getInstance().SetMemberStats(cmmnParser.MEMBERSTATS);
        AppState.getInstance().SetMemberEmail(cmmnParser.MEMBEREMAIL);
        AppState.getInstance().SetMemberGothra(cmmnParser.GOTHRAID);
        // SEARCH_TOTAL_CNT must be set before setUserStatsDetails runs, since that task loads
        // search results only when the count is positive.
        AppState.getInstance().SEARCH_TOTAL_CNT = cmmnParser.TOTALRESULTS;
        AppState.getInstance().setProfileListTotalCount(0,AppState.getInstance().SEARCH_TOTAL_CNT);

        /** LastLogin */
        AppState.getInstance().LLTIMESTAMP = cmmnParser.LLTIMESTAMP;


        AppState.getInstance().SYSMILLISECONDS = System.currentTimeMillis();
        AppState.getInstance().NUMBEROFPAYMENTS = cmmnParser.NUMBEROFPAYMENTS;

        AppState.getInstance().diy_pop_img = cmmnParser.DSSIMAGE;
        AppState.getInstance().diy_landing = cmmnParser.DSSLANDING;
        AppState.getInstance().diy_type = cmmnParser.DSSSRC;


        // Failure_flag must be assigned before the inAppURL check at the end of this method, which
        // skips the URL when the flag is 1. LeftMenuoffr applies the same test to whatever value
        // is current when it runs. A reply without PAYMENTOFFER leaves these four values as they
        // are.
        if (cmmnParser.PAYMENTOFFER != null) {
            // A reply without PAYMENTOFFER leaves the failure flag and the three package fields as
            // they were; a null PACKAGENAME keeps only the name.
            AppState.getInstance().Failure_flag = cmmnParser.PAYMENTOFFER.FAILUREFLAG;
            if (cmmnParser.PAYMENTOFFER.PACKAGENAME != null) {
                AppState.getInstance().Package_name = cmmnParser.PAYMENTOFFER.PACKAGENAME;
            }
            AppState.getInstance().Package_id = cmmnParser.PAYMENTOFFER.PACKAGEID;
            AppState.getInstance().Package_duration = cmmnParser.PAYMENTOFFER.PACKAGEDURATION;
        }

        /** CBS */
        AppState.getInstance().CBSMATCHINGCOUNT = "";
        // The CBS fields are cleared first and refilled only when the matching count is non-empty
        // and not "0"; for example a count of "0" leaves all four empty.
        AppState.getInstance().CBSURL = "";
        AppState.getInstance().CBSDOMAIN = "";
        AppState.getInstance().CBSTHUMBURL = "";


        if(cmmnParser.CBSMATCHINGCOUNT != null && !cmmnParser.CBSMATCHINGCOUNT.equalsIgnoreCase("") && !cmmnParser.CBSMATCHINGCOUNT.equalsIgnoreCase("0")){        	
        	AppState.getInstance().CBSMATCHINGCOUNT = cmmnParser.CBSMATCHINGCOUNT;
        	AppState.getInstance().CBSURL = cmmnParser.CBSURL;
        	AppState.getInstance().CBSDOMAIN = cmmnParser.CBSDOMAIN;
            if(cmmnParser.CBSTHUMBURL != null) {
                AppState.getInstance().CBSTHUMBURL = cmmnParser.CBSTHUMBURL;
            }
        }
        

        /** Who Viewed Also Viewed **/
        
        AppState.getInstance().WHOVIEWEDALSOVIEWEDFLAG = cmmnParser.WHOVIEWEDALSOVIEWEDFLAG;


        // The DIY flags are only ever set to true here, for the types "popup" and "inter"; other
        // types leave them unchanged.
        if (AppState.getInstance().diy_type != null
                && (AppState.getInstance().diy_type.equals("popup") || AppState.getInstance().diy_type.equals("inter"))) {
            AppState.getInstance().DIYflag = true;
            AppState.getInstance().diy_check = true;
        }

        /** PAYMENT INAPP URL **/
        if(cmmnParser.PAYMENTOFFER != null && cmmnParser.PAYMENTOFFER.PAYMENTINAPPURL!=null && AppState.getInstance().Failure_flag != 1){
            AppState.getInstance().inAppURL = cmmnParser.PAYMENTOFFER.PAYMENTINAPPURL;
        }


    }

  
}
