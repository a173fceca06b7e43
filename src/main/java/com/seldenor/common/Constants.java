package com.seldenor.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import t.FetchParams;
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
}
