package com.seldenor.common;

import android.app.Activity;
import android.util.Log;

/** Records screen views and events. No analytics service is on this machine, so they are logged. */
public class AnalyticsManager {

	public static void sendScreenViewFA(Activity activity, String screenName) {
		// Each call writes one INFO line under the tag "Analytics". Nothing is stored or sent
		// anywhere.
		Log.i("Analytics", "screen " + screenName);
	}

	public static void sendEvent(String category, String action, String label) {
		Log.i("Analytics", "event " + category + "/" + action + "/" + label);
	}

	public static void sendTiming(String category, long millis, String label) {
		Log.i("Analytics", "timing " + category + " " + millis + " ms: " + label);
	}

	/** Sets a custom dimension (3: the member's gender and type, as "MP") for the events that follow. */
	public static void setCustomDimension(int index, String value) {
		Log.i("Analytics", "dimension " + index + "=" + value);
	}

	public static void sendErrorCode(int code, String url, String screen) {
		// Null arguments are concatenated as the text "null" rather than failing.
		Log.i("Analytics", "error " + code + " at " + url + " on " + screen);
	}
}
