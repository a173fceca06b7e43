package com.seldenor.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Constants {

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
