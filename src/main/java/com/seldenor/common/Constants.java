package com.seldenor.common;

import android.content.Context;
import android.util.Base64;

import com.seldenor.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import t.FetchParams;
import u.Prefs;
import v.UrlParams;

public class Constants {

	public static final int APPVERSIONCODE = 255;

	public static final int APPTYPE = 143;

	/** The fields of an API request: the app's type and version, then the request's parameters. */
	public static Map<String, String> constructApiUrlMap(UrlParams params) {
		Map<String, String> map = new LinkedHashMap<>();
		map.put("APPTYPE", String.valueOf(APPTYPE));
		map.put("APPVERSIONCODE", String.valueOf(APPVERSIONCODE));
		map.putAll(params);
		if ("subcastegothraload".equals(params.get("REQUEST"))) {
			map.put("RELIGION", FetchParams.religionParam);
			map.put("MOTHERTONGUE", FetchParams.motherTongueParam);
			map.put("CASTE", FetchParams.casteParam);
		} else if ("cityload".equals(params.get("REQUEST"))) {
			map.put("COUNTRY", FetchParams.U);
			map.put("STATE", FetchParams.T);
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
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	/** Reverses getEncryptText. */
	public static String getDecryptText(String text) {
		if (text == null) {
			return null;
		}
		return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}

	/** The brand, as in www.<PACKAGE_NAME>.com. */
	public static final String PACKAGE_NAME = "seldenormatrimony";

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
		return matriId == null || password == null ? null : new String[]{getDecryptText(matriId), getDecryptText(password)};
	}
}
