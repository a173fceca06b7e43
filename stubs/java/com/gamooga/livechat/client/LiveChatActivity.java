package com.gamooga.livechat.client;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Gamooga's live chat screen (not the real SDK). Its static a is the chat screen
 * that is open, or null.
 */
public class LiveChatActivity extends Activity {

	public static LiveChatActivity a;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (a == this) {
			a = null;
		}
	}
}
