package com.seldenor;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;

/** Rating and notification prompts. */
public class AppRate {

	/** Asks for the notification permission where the system needs it (Android 13 on). */
	public static void NotificationPermission(Activity activity, String appName) {
		// POST_NOTIFICATIONS exists only from API 33. Below that, notifications need no runtime
		// grant, so nothing is asked.
		if (Build.VERSION.SDK_INT >= 33) {
			// The activity's onRequestPermissionsResult receives the answer under request code
			// 133.
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 133);
		}
	}

	/** Starts the intent; false when no app can open it. */
	public static boolean MyStartActivity(Activity activity, Intent intent) {
		try {
			activity.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
