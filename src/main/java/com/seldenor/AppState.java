package com.seldenor;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The signed-in member's session state, one instance for the app.
 */
public class AppState {

	private static AppState instance;

	private String memberMatriID;

	private String memberName;

	private String memberGender;

	private String memberType;

	/** The member's statistics by key (PHOTOTHUMB, PHOTOAVAILABLE, NOOFPHOTOS, PARTNERPREFSET ...). */
	private final Map<String, String> memberStats = new HashMap<>();

	/** Time of the member's last login, as the server gives it. */
	public long lastlogin;

	/** The partner preference: religion id, and the mother tongue ids. */
	public int Member_PP_Religion;

	public ArrayList<Integer> Member_PP_MotherTongue = new ArrayList<>();

	/** The mother tongue value the caste request carries. */
	public String MotherTongueValue = "";

	/** URL of the last astro match report. */
	public String View_astromatch_url;

	public static synchronized AppState getInstance() {
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	public String getMemberMatriID() {
		return memberMatriID;
	}

	public void setMemberMatriID(String memberMatriID) {
		this.memberMatriID = memberMatriID;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberGender() {
		return memberGender;
	}

	public void setMemberGender(String memberGender) {
		this.memberGender = memberGender;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public Map<String, String> getMemberStats() {
		return memberStats;
	}

	public String getLastLogin() {
		return String.valueOf(lastlogin);
	}

	/** The day this app was first installed, as yyyy-MM-dd. */
	public String getInstalledDate() {
		try {
			Context context = BmAppstate.getInstance().getContext();
			long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(installed));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	// ---- The partner preference edit (EditPPReligiousFrag and its drawer) ----

	/** Which list the edit screen's drawer shows: 111 religion ... 117 manglik. */
	public int loadType;

	/** The drawer's single-choice and multi-choice lists; the multi-choice one is null while it loads. */
	public ListAdapter Search_Array_List_Adpter;

	public MultiSelectListAdapter Search_multi_List_Adpter;

	public boolean isFromRefineSearch;

	/** 1 once the member has edited the profile or the partner preference. */
	public int EditProfileDetails;

	/** The partner preference, as ids. */
	public int Member_PP_AgeFrom, Member_PP_AgeTo, Member_PP_HeightFrom, Member_PP_HeightTo;
	public int[] Member_PP_MaritalStatus;
	public ArrayList<Integer> Member_PP_Caste, Member_PP_country, Member_PP_education, Member_PP_state;

	/**
	 * The searches built from the partner preference ("^"-joined KEY=value pairs), and the
	 * temporary preference that the edit screen's meter counts.
	 */
	public String Member_PP_Url, Member_PP_Matching_Url, Member_PP_NewMatching_Url, Member_City_Url, Member_PP_Featured_Url,
			Member_PP_Node_Url, Member_PP_Temp_Url;

	private String memberGothra;

	/** The member's own gothra id. */
	public String GetMemberGothra() {
		return memberGothra;
	}

	public void SetMemberGothra(String memberGothra) {
		this.memberGothra = memberGothra;
	}
}
