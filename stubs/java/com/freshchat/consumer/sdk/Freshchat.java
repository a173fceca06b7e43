package com.freshchat.consumer.sdk;

import android.content.Context;

/**
 * Stand-in for the Freshchat SDK (not the real library); the Freshchat service is not reachable
 * from here. It records how often the conversations screen was asked for.
 */
public class Freshchat {

	public static int conversationsShown;

	public static void showConversations(Context context) {
		conversationsShown++;
	}
}
