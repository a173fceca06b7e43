package com.seldenor.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.gamooga.livechat.client.LiveChatActivity;
import com.seldenor.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import t.FetchParams;
import u.Prefs;
import v.UrlParams;

/**
 * Shared constants and helpers. The static non-final fields are app-wide state that any screen may
 * change.
 */
public class Constants {

	public static final int APPVERSIONCODE = 255;

	public static final int APPTYPE = 143;

	/** The fields of an API request: the app's type and version, then the request's parameters. */
	public static Map<String, String> constructApiUrlMap(UrlParams params) {
		// LinkedHashMap keeps insertion order, so the fields go out as APPTYPE, APPVERSIONCODE,
		// then params in their own order.
		Map<String, String> map = new LinkedHashMap<>();
		map.put("APPTYPE", String.valueOf(APPTYPE));
		map.put("APPVERSIONCODE", String.valueOf(APPVERSIONCODE));
		// A key in params with the same name replaces APPTYPE or APPVERSIONCODE but keeps their
		// position in the order.
		map.putAll(params);
		// These two requests take their extra fields from FetchParams' static values. Those values
		// must be set and non-null before the call, and they replace any field of the same name in
		// params.
		if ("subcastegothraload".equals(params.get("REQUEST"))) {
			map.put("RELIGION", FetchParams.religionParam);
			map.put("MOTHERTONGUE", FetchParams.motherTongueParam);
			map.put("CASTE", FetchParams.casteParam);
		} else if ("cityload".equals(params.get("REQUEST"))) {
			map.put("COUNTRY", FetchParams.countryParam);
			map.put("STATE", FetchParams.stateParam);
		}
		return map;
	}

	/** The device's language code, as "en" or "ta". */
	public static String getcurrentlocaleofdevice(int type) {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Encodes ids and messages before they are stored in SQLite and preferences. The same
	 * reversible encoding is used by the API server for ENCID and phone numbers. Equal inputs give
	 * equal outputs, so stored values can be matched on the encoded form. null stays null.
	 */
	public static String getEncryptText(String text) {
		if (text == null) {
			return null;
		}
		// NO_WRAP keeps the result on one line with no trailing newline. For example, "hi" is
		// UTF-8 bytes 0x68 0x69, which gives "aGk=".
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/** Reverses getEncryptText. */
	public static String getDecryptText(String text) {
		if (text == null) {
			return null;
		}
		// Base64.decode throws IllegalArgumentException on text that is not valid Base64.
		return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}

	// The web-app home (WebAppsFragment) and the screens it starts.

	public static final String PACKAGE_NAME = "seldenormatrimony";

	/** Page keys of the web-app pages: each picks its native placeholder in WebAppsFragment. */
	public static final String KEY_WEBAPPS_PAGE_DASHBOARD = "1";
	public static final String KEY_WEBAPPS_PAGE_VIEWPROFILE = "2";
	public static final String KEY_WEBAPPS_PAGE_MATCHES = "3";
	public static final String KEY_WEBAPPS_PAGE_PAYMENT = "4";
	public static final String KEY_WEBAPPS_PAGE_SEARCH = "5";
	public static final String KEY_WEBAPPS_PAGE_MAILBOX = "7";

	/** Extra and argument keys of a web-app page: its URL, its page key and its data. */
	public static final String KEY_WEBAPPS_WEBVIEW_URL = "KEY_WEBAPPS_WEBVIEW_URL";
	public static final String KEY_WEBAPPS_PAGE_VIEW = "KEY_WEBAPPS_PAGE_VIEW";
	public static final String KEY_WEBAPPS_PAGE_DATA = "KEY_WEBAPPS_PAGE_DATA";

	public static final String KEY_TRUST_BADGE_PRIME_INTERMEDIATE = "KEY_TRUST_BADGE_PRIME_INTERMEDIATE";
	public static final String KEY_TRUST_BADGE_LANDING = "KEY_TRUST_BADGE_LANDING";
	public static final String KEY_FROM_WEBAPPS_EVENT = "KEY_FROM_WEBAPPS_EVENT";
	public static final String KEY_ID_WEBAPPS_EVENT_DATA = "KEY_ID_WEBAPPS_EVENT_DATA";

	/** Preference keys (int) of the member's selected country and mobile country code. */
	public static final String COUNTRY_SELECTED_KEY = "COUNTRY_SELECTED";
	public static final String COUNTRY_CODE_KEY = "COUNTRY_CODE";

	public static int UserInWebApps;

	/** 1 once the web-app page has reported that it rendered; while 0, going offline shows try-again. */
	public static int WebAppsFullyLoaded;

	/** 1 while the member previews their own profile. */
	public static int OWN_PROFILE_PREVIEW_FLAG;

	/** The partner of the current voice or video call. */
	public static String VOIP_RECEIVER_ID, VOIP_RECEIVER_NAME, VOIP_RECEIVER_IMAGE;

	public static boolean needOpenRatingPopup;

	public static boolean isIdBadgeAdded;

	public static boolean MAILBOX_REFRESH_FLAG;

	public static boolean fromPrimeIntermediate;

	public static int PRIMEENABLED;

	/** Permissions asked for and not yet answered. */
	public static final List<String> permissionsList = new ArrayList<>();

	/** Shows the image at url in view; an empty url shows errorRes (mode: the callers' display mode, 1). */
	public static void loadGlideImage(Context context, String url, ImageView view, int placeholderRes, int errorRes, int mode) {
		Glide.with(context).load(url == null || url.isEmpty() ? null : url).placeholder(placeholderRes).error(errorRes).into(view);
	}

	public static CharSequence fromAppHtml(String html) {
		// null is turned into an empty text rather than passed on.
		return Html.fromHtml(html == null ? "" : html);
	}

	/** Draws the activity under a transparent status bar. */
	public static void transparentStatusbar(Activity activity) {
		activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
	}

	/**
	 * 1 when the permissions of the feature ("VIDEO", "VOICE", "LOCATION") are granted; else asks
	 * for the missing ones under 132, 131 or 125 and answers 0.
	 */
	public static int checkPermissions(Activity activity, String feature) {
		String[] needed;
		int requestCode;
		// A null feature throws here. Any string other than "VIDEO" or "VOICE" falls through to
		// the location permissions.
		if (feature.equals("VIDEO")) {
			needed = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
			requestCode = 132;
		} else if (feature.equals("VOICE")) {
			needed = new String[]{Manifest.permission.RECORD_AUDIO};
			requestCode = 131;
		} else {
			needed = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
			requestCode = 125;
		}
		// The list is shared and static. Clearing it first means it holds only this call's missing
		// permissions.
		permissionsList.clear();
		for (String permission : needed) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				permissionsList.add(permission);
			}
		}
		if (permissionsList.isEmpty()) {
			return 1;
		}
		// The request does not block; this returns 0 at once. The answer arrives later in the
		// activity's onRequestPermissionsResult under requestCode.
		ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[0]), requestCode);
		return 0;
	}

	/** Tells the member where to allow the denied permission ("VOICE", "VIDEO") and opens the app's settings. */
	public static void showPermissionpathpopup(Activity activity, String feature) {
		new AlertDialog.Builder(activity)
				.setMessage(activity.getString(feature.equals("VIDEO") ? R.string.permission_path_video : R.string.permission_path_voice))
				.setPositiveButton(R.string.settings, (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.fromParts("package", activity.getPackageName(), null))))
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	/** Opens the Gamooga live chat. */
	public static void openGamoogaChat(Activity activity, String showChat, Object extra, String fromPage) {
		Intent chat = new Intent(activity, LiveChatActivity.class);
		chat.putExtra("SHOWCHAT", showChat);
		chat.putExtra("FROMPAGE", fromPage);
		activity.startActivity(chat);
	}

	/** Preference keys of the login reply's call and image settings. */
	public static final String WEBRTC_FLAG = "WEBRTC_FLAG";

	public static final String RESOLUTION_FLAG = "RESOLUTION_FLAG";

	/** Preference keys of the web-app settings of the login reply. */
	public static final String KEY_WEBAPPS_NOTIFICATION_FLAG = "WEBAPPS_NOTIFICATION_FLAG";

	public static final String KEY_WEBAPPS_MAILER_FLAG = "WEBAPPS_MAILER_FLAG";

	public static final String KEY_CONGRATS_FLAG = "CONGRATS_FLAG";

	/** The web-app page that notifications open, as the login reply gives it. */
	public static String webAppsNotificationUrl;

	/** The app's account with the chat service, and the push sender id its token is asked for. */
	public static final String FRESHCHAT_APPID = "seldenor-chat-app";

	public static final String FRESHCHAT_APPKEY = "seldenor-chat-key";

	public static final String FRESHCHAT_PROJECT_ID = "seldenor-push";

	/** The ids of one subcaste entry of a partner preference: "12~13" gives [12, 13]. */
	public static ArrayList<Integer> covertSubcastestringtoArray(String ids) {
		ArrayList<Integer> list = new ArrayList<>();
		// Blank pieces are skipped, so "12~~13" and " 12 ~13" both give [12, 13]. A piece that is
		// not a number throws NumberFormatException, and null ids throws.
		for (String id : ids.split("~")) {
			if (!id.trim().isEmpty()) {
				list.add(Integer.parseInt(id.trim()));
			}
		}
		return list;
	}

	/** Whom a profile is created for: key 1 is the first entry of the list. */
	public static ArrayList<ArrayClass> getproflist(Context context) {
		ArrayList<ArrayClass> list = new ArrayList<>();
		String[] names = context.getResources().getStringArray(R.array.profile_created_for);
		for (int i = 0; i < names.length; i++) {
			// Ids start at 1 and follow the resource array's order, so id i+1 is names[i].
			list.add(new ArrayClass(i + 1, names[i]));
		}
		return list;
	}

	/** Keeps the login that signed in, encoded, for the next start. */
	public static void saveEncryptedLoginDetails(String matriId, String password) {
		Prefs.named("RememberPassword").put("LoginMatriId", getEncryptText(matriId)).put("LoginPassword", getEncryptText(password));
	}

	/** The saved login as {matri id, password}, or null when none is saved. */
	public static String[] getSavedLoginDetails() {
		Prefs saved = Prefs.named("RememberPassword");
		String matriId = (String) saved.get("LoginMatriId");
		String password = (String) saved.get("LoginPassword");
		// If either value is missing, the whole login counts as not saved.
		return matriId == null || password == null ? null : new String[]{getDecryptText(matriId), getDecryptText(password)};
	}

	public static final String APPVERSION = "8.2";

	/** 3 while the partner preference's religion is Christian (the caste row then reads "Division"). */
	public static int CHRISTIAN_RELI;

	/** Castes whose members name a subcaste, and castes whose members name a gothra. */
	public static final int[] casteHavingSubCaste = {102, 103};

	public static final int[] casteHavingGothra = {102, 103};

	/** The request address an error code is reported with. */
	public static String str_ExURL = "";

	/** Height ids of the edit forms: 1 is "4 Ft 0 In", each next id an inch more, 37 is "7 Ft 0 In". */
	public static LinkedHashMap<Integer, String> getEditProfileHeightArr() {
		LinkedHashMap<Integer, String> heights = new LinkedHashMap<>();
		for (int id = 1; id <= 37; id++) {
			// The total in inches is id + 47. Id 1 gives 48, "4 Ft 0 In"; id 13 gives 60, "5 Ft 0
			// In"; id 37 gives 84, "7 Ft 0 In".
			heights.put(id, (id + 47) / 12 + " Ft " + (id + 47) % 12 + " In");
		}
		return heights;
	}

	/**
	 * The ticked subcastes of a subcaste list, by the caste header above them (id + 505050), in
	 * the server's form "caste!sub~sub$$caste!sub"; "0" when none is ticked.
	 */
	public static String getSubcasteValue(ArrayList<ChkBoxArrayClass> rows, ArrayList<Integer> ids) {
		LinkedHashMap<Integer, StringBuilder> byCaste = new LinkedHashMap<>();
		// Ticked rows that come before any header are grouped under caste 0.
		int caste = 0;
		for (ChkBoxArrayClass row : rows) {
			if (row.level == 1) {
				// Header keys carry the 505050 offset. Header 505152 stands for caste 102.
				caste = row.key - 505050;
			} else if (ids.contains(row.key)) {
				// castes keep their first-seen order. A caste whose header appears twice collects
				// all of its subcastes in one group.
				StringBuilder subcastes = byCaste.computeIfAbsent(caste, k -> new StringBuilder());
				subcastes.append(subcastes.length() > 0 ? "~" : "").append(row.key);
			}
		}
		StringBuilder value = new StringBuilder();
		for (Map.Entry<Integer, StringBuilder> entry : byCaste.entrySet()) {
			// Example: header 505152 with 7 and 9 ticked, then header 505153 with 11 ticked, gives
			// "102!7~9$$103!11".
			value.append(value.length() > 0 ? "$$" : "").append(entry.getKey()).append('!').append(entry.getValue());
		}
		return value.length() > 0 ? value.toString() : "0";
	}

	/** The texts of the ticked rows of a subcaste list, headers left out, joined by ", ". */
	public static String FindSubcasteValuesinArray(ArrayList<ChkBoxArrayClass> rows, ArrayList<Integer> ids) {
		StringBuilder text = new StringBuilder();
		for (ChkBoxArrayClass row : rows) {
			// Headers are left out by their key range, not by level. Any row whose key is 505050
			// or above is skipped.
			if (row.key < 505050 && ids.contains(row.key)) {
				text.append(text.length() > 0 ? ", " : "").append(row.Value);
			}
		}
		return text.toString();
	}
}
