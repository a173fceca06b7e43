package com.seldenor.common;

import android.text.Html;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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

	public static final String APPVERSION = "8.2";

	/** 3 while the partner preference's religion is Christian (the caste row then reads "Division"). */
	public static int CHRISTIAN_RELI;

	/** Castes whose members name a subcaste, and castes whose members name a gothra. */
	public static final int[] casteHavingSubCaste = {102, 103};

	public static final int[] casteHavingGothra = {102, 103};

	/** The request address an error code is reported with. */
	public static String str_ExURL = "";

	/** The text as HTML. */
	public static CharSequence fromAppHtml(String text) {
		return Html.fromHtml(text);
	}

	/** Height ids of the edit forms: 1 is "4 Ft 0 In", each next id an inch more, 37 is "7 Ft 0 In". */
	public static LinkedHashMap<Integer, String> getEditProfileHeightArr() {
		LinkedHashMap<Integer, String> heights = new LinkedHashMap<>();
		for (int id = 1; id <= 37; id++) {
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
		int caste = 0;
		for (ChkBoxArrayClass row : rows) {
			if (row.level == 1) {
				caste = row.key - 505050;
			} else if (ids.contains(row.key)) {
				StringBuilder subcastes = byCaste.computeIfAbsent(caste, k -> new StringBuilder());
				subcastes.append(subcastes.length() > 0 ? "~" : "").append(row.key);
			}
		}
		StringBuilder value = new StringBuilder();
		for (Map.Entry<Integer, StringBuilder> entry : byCaste.entrySet()) {
			value.append(value.length() > 0 ? "$$" : "").append(entry.getKey()).append('!').append(entry.getValue());
		}
		return value.length() > 0 ? value.toString() : "0";
	}

	/** The texts of the ticked rows of a subcaste list, headers left out, joined by ", ". */
	public static String FindSubcasteValuesinArray(ArrayList<ChkBoxArrayClass> rows, ArrayList<Integer> ids) {
		StringBuilder text = new StringBuilder();
		for (ChkBoxArrayClass row : rows) {
			if (row.key < 505050 && ids.contains(row.key)) {
				text.append(text.length() > 0 ? ", " : "").append(row.Value);
			}
		}
		return text.toString();
	}
}
