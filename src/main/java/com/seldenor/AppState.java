package com.seldenor;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import s.SearchProfile;
import s.LoginResponse;
import t.MatchListLoader;
import u.Prefs;

/**
 * The signed-in member's session state, one instance for the app.
 */
public class AppState {

	/**
	 * One instance for the whole process. It is made on the first getInstance call and never
	 * replaced.
	 */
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

	/**
	 * Of the partner preference lists, only this one and Member_PP_employdIn start as empty lists.
	 * The others stay null until they are filled.
	 */
	public ArrayList<Integer> Member_PP_MotherTongue = new ArrayList<>();

	/** The mother tongue value the caste request carries. */
	public String MotherTongueValue = "";

	/** URL of the last astro match report. */
	public String View_astromatch_url;

	/**
	 * Synchronized so that two threads calling this at once cannot each create an instance.
	 */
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

	/**
	 * This returns the map itself, not a copy. A caller's change is seen by every other reader.
	 */
	public Map<String, String> getMemberStats() {
		return memberStats;
	}

	public String getLastLogin() {
		// This gives "0" while lastlogin has never been set.
		return String.valueOf(lastlogin);
	}

	/** The day this app was first installed, as yyyy-MM-dd. */
	public String getInstalledDate() {
		try {
			// This needs BmAppstate.onCreate to have run; before that, getInstance() returns null.
			Context context = BmAppstate.getInstance().getContext();
			long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			// firstInstallTime is epoch milliseconds, and the day is taken in the device's time
			// zone. Locale.US keeps the digits ASCII, giving for example "2019-03-07".
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(installed));
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup gives "", not null.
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

	// ---- The login reply's session values (StorePrefData) ----

	public boolean logout, SearchShowBouncingEmailPopup, DIYflag, diy_check;
	public int DAYSOFREGISTRATION, PHOTOBLURFLAG, Auto_start_enable, ACCEPTEDCOUNT, SEARCHTRACKINGLOG, updateactivitytimer,
			PREVIOUSLOGINTIME, SEARCH_TOTAL_CNT, NUMBEROFPAYMENTS, Mem_Age, ST_LIMIT, SEARCH_PAGE_REQ_TYPE, PAYMENTPROMOTYPE,
			Failure_flag, FREEMEMPROMOCHECK, PRODUCTID, ADDON_PKGID, ADDON_PKGDURATION, WVMPADDON_PKGID, WVMPADDON_PKGDURATION,
			HOROSCOPE_PROFILE_LIMIT, LISTVIEWLIMIT, APIHITLIMIT, CBSSTATUS, Package_id, Package_duration, WHOVIEWEDALSOVIEWEDFLAG;
	public long SERVER_USER_TIME_DIFF, STPMILLISECOND, CBSPAGEDISP, SYSMILLISECONDS;
	public double ADDON_PKGRATE, WVMPADDON_PKGRATE;
	/**
	 * Mem_Country and Mem_City start as ""; every other String here starts null.
	 */
	public String TARGETPACKAGEID, WATSAPPNO, MAILBOXLANDING, dimensionValue, freshchatRegId, StoredOffer, StoredOfferPromo,
			PAYMENTPROMOCONTENT, PAYMENTPROMOCONTENT1, PAYMENTPROMOCONTENT2, PAYMENTBUTTONLABEL, PAYMENTPROMOIMG, inAppURL,
			MEMPACKAGEOFFER, MEMPAYMENTTEXTCOLOR, MEMPAYMENTBGCOLOR, PROMOLANDING, WVMPPROMOLANDING, PAYMENTEXPIRYBANNER,
			RENEWALCONTENT1, RENEWALCONTENT2, paymentmatchespromo, paymentmatchespromocard, WVMPPAIDBANNER, PAYMENTMINIIMG,
			ADDON_PKGNAME, ADDON_PKGRATEDISPLAY, WVMPADDON_PKGNAME, WVMPADDON_PKGRATEDISPLAY, PAIDHELPLINE, PAIDHELPLINEIMG,
			hobbiesinterest, SecureconnectUrl, addphotoImage, FEMALESAFETYMEMBERDET, EXPIRED_HEADER, EXPIRED_SUB_TITLE,
			EXPIRED_HORO_CONTENT, EXPIRED_INSTITUTION_CONTENT, EXPIRED_PROMO_CONTENT, EXPIRED_PHOTO_CONTENT,
			RESTRICTION_PROMO_IMAGE, IDENTITYAVAILTIME, IDENTITYBANNERURL, DASHBOARD_TRUSTBADGEDOORSTEPIMG, update_content,
			Phone_ProtectedStr, Mem_Country = "", Mem_City = "", Mem_Eathabit, Mem_Drinkhabit, Mem_Smokehabit, Mem_height,
			Mem_Religion, Mem_Caste, Caste, LLTIMESTAMP, diy_pop_img, diy_landing, diy_type, Package_name, CBSMATCHINGCOUNT,
			CBSURL, CBSDOMAIN, CBSTHUMBURL;

	/** The partner preference, as ids. */
	public int Member_PP_AgeFrom, Member_PP_AgeTo, Member_PP_HeightFrom, Member_PP_HeightTo, Member_PP_Dosham;
	public int[] Member_PP_MaritalStatus, Member_PP_Citizenship, Member_PP_LifeStyle;
	/**
	 * Only Member_PP_employdIn is created here. The other lists in this declaration are null until
	 * set.
	 */
	public ArrayList<Integer> Member_PP_PhysicalStatus, Member_PP_employdIn = new ArrayList<>(),
			Member_PP_Caste, Member_PP_Subcaste, Member_PP_country, Member_PP_education, Member_PP_education_id,
			Member_PP_occupation, Member_PP_state, Member_PP_city, Discover_Occu_array_pp;
	public ArrayList<String> Discover_loc_array_pp, MOTHERTONGUEMAPPING;
	public String Member_PP_SubcasteValues;

	/** The searches built from the partner preference, and the match lists loaded with them. */
	public String Member_PP_Url, Member_PP_Matching_Url, Member_PP_NewMatching_Url, Member_City_Url, Member_PP_Featured_Url, Member_PP_Node_Url;
	public MatchListLoader forMatches, forNewMatches;

	/** The search results of the login reply, and the matri ids among them. */
	public ArrayList<SearchProfile> Basiclist;
	public ArrayList<String> check_matriId = new ArrayList<>();

	/** The result lists by index: their profiles, matri ids, page size and total count. */
	public final Map<Integer, ArrayList<SearchProfile>> profileLists = new HashMap<>();
	public final Map<Integer, ArrayList<String>> profileListIds = new HashMap<>();
	public final Map<Integer, Integer> profileListLimits = new HashMap<>();
	public final Map<Integer, Integer> profileListTotals = new HashMap<>();

	private String memberTokenID, expireDate, photoDomain, memberEmail, memberGothra, trackingUrl, gamoogaTrackingUrl, gamoogaurl, gamoogacdnurl;
	private int chatEnable, motherTongue, notificationflag, mutualMatchTabflag, trackingType, gamoogaTrackingFlag, detectFaceFlag;

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public void setMemberTokenID(String memberTokenID) {
		this.memberTokenID = memberTokenID;
	}

	public void setPhotoDomain(String photoDomain) {
		this.photoDomain = photoDomain;
	}

	public void SetMemberEmail(String memberEmail) {
		this.memberEmail = memberEmail;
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

	/** The temporary preference ("^"-joined KEY=value pairs) that the edit screen's meter counts. */
	public String Member_PP_Temp_Url;

	/** The member's own gothra id. */
	public String GetMemberGothra() {
		return memberGothra;
	}

	public void SetMemberGothra(String memberGothra) {
		this.memberGothra = memberGothra;
	}

	public void setChatEnable(int chatEnable) {
		this.chatEnable = chatEnable;
	}

	public void setMOTHERTONGUE(int motherTongue) {
		this.motherTongue = motherTongue;
	}

	public void setNotificationflag(int notificationflag) {
		this.notificationflag = notificationflag;
	}

	public void setMutualMatchTabflag(int mutualMatchTabflag) {
		this.mutualMatchTabflag = mutualMatchTabflag;
	}

	public void setMemberProfilecreatedfor(int createdFor) {
		MemProfilecreatedfor = createdFor;
	}

	public void setDetectFaceFlag(int detectFaceFlag) {
		this.detectFaceFlag = detectFaceFlag;
	}

	public void setgamoogaurl(String gamoogaurl) {
		this.gamoogaurl = gamoogaurl;
	}

	public void setgamoogacdnurl(String gamoogacdnurl) {
		this.gamoogacdnurl = gamoogacdnurl;
	}

	/** Where and how notification opens are tracked. */
	public void setTrackingDet(String url, int type) {
		trackingUrl = url;
		trackingType = type;
	}

	public void set_gamoogaTracking_Det(String url, int flag) {
		gamoogaTrackingUrl = url;
		gamoogaTrackingFlag = flag;
	}

	/** Fills getMemberStats() by key from the reply's stats. */
	public void SetMemberStats(LoginResponse.MEMBERSTATS stats) {
		// stats must be non-null. A stat the reply left null is stored as a null value, not left
		// out of the map.
		memberStats.put("PHOTOAVAILABLE", stats.PHOTOAVAILABLE);
		memberStats.put("PHOTODOMAIN", stats.PHOTODOMAIN);
		memberStats.put("HOBBIESINTERESTAVAILABLE", stats.HOBBIESINTERESTAVAILABLE);
		memberStats.put("PHOTOTHUMB", stats.PHOTOTHUMB);
		memberStats.put("NOOFPHOTOS", stats.NOOFPHOTOS);
		memberStats.put("PARTNERPREFSET", stats.PARTNERPREFSET);
	}

	public void setProfileArrayList(int index, ArrayList<SearchProfile> profiles, ArrayList<String> matriIds, int limit) {
		// This replaces whatever the index held before. profileListTotals is not touched, so an
		// earlier total for this index stays.
		profileLists.put(index, profiles);
		profileListIds.put(index, matriIds);
		profileListLimits.put(index, limit);
	}

	public void setProfileListTotalCount(int index, int total) {
		profileListTotals.put(index, total);
	}

	/** "servertime,servertimeconvert" as the last sign-in stored them, "," when none is stored. */
	public String login_time() {
		Prefs prefs = Prefs.defaults();
		// Prefs.defaults() is read on every call, so this reflects the last stored sign-in. It is
		// not a cached value.
		return prefs.get("servertime", "") + "," + prefs.get("servertimeconvert", "");
	}

	/** When the CBS promotion was first shown (its time stamp), kept as "cbstimerflag"; 0 when never. */
	public long getCbsPromoDisp() {
		return (long) Prefs.defaults().get("cbstimerflag", 0L);
	}

	public void updateCbsPromoDisp(long time) {
		// This overwrites the first-shown time. getCbsPromoDisp then returns this value instead of
		// 0.
		Prefs.defaults().put("cbstimerflag", time);
	}
}
