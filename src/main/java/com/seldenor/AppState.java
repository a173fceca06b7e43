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

	// The web-app home (WebAppsFragment).

	public String CN = "IN";

	public int MAILBOX_COUNT;

	public int TOTALCNTFRESHCHAT;

	public int MemProfilecreatedfor;

	public String CHATBOT_PARAM;

	public String EXPLOREBM_PARAM;

	private String webAppsBaseUrl;

	private int freshchatflag;

	private int memberProfileCompleteness;

	/** true when the web-app WebView's cache is to be cleared on its next start. */
	public static boolean clrCache;

	public int gamoogaT2Timer;

	public int frommobverifyskip;

	public int removal_flag;

	public int EditProfileRefresh;

	public boolean eiacceptpromo;

	public int TOTALUNREADCOUNT;

	public String WEB_APPSA_PAYMENT_PARAMS;

	public boolean gamoogaSendMsg;

	public String getWebAppsBaseUrl() {
		return webAppsBaseUrl;
	}

	public void setWebAppsBaseUrl(String webAppsBaseUrl) {
		this.webAppsBaseUrl = webAppsBaseUrl;
	}

	public int getFreshchatflag() {
		return freshchatflag;
	}

	public void setFreshchatflag(int freshchatflag) {
		this.freshchatflag = freshchatflag;
	}

	public int getMemberProfileCompleteness() {
		return memberProfileCompleteness;
	}

	public void setMemberProfileCompleteness(int memberProfileCompleteness) {
		this.memberProfileCompleteness = memberProfileCompleteness;
	}
}
