package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldenor.BmAppstate;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Firebase's instance id (not the real library, which needs Google Play services): a
 * push token for this install, one per sender and scope, made once and kept in the preferences file
 * "FirebaseInstanceId".
 */
public class FirebaseInstanceId {

	private static final FirebaseInstanceId instance = new FirebaseInstanceId();

	public static FirebaseInstanceId getInstance() {
		return instance;
	}

	/**
	 * This never throws IOException, unlike Firebase, which asks its server.
	 */
	public String getToken(String authorizedEntity, String scope) throws IOException {
		SharedPreferences tokens = BmAppstate.getInstance().getContext().getSharedPreferences("FirebaseInstanceId", Context.MODE_PRIVATE);
		String key = authorizedEntity + "|" + scope;
		String token = tokens.getString(key, null);
		if (token == null) {
			token = UUID.randomUUID().toString();
			tokens.edit().putString(key, token).apply();
		}
		return token;
	}
}
