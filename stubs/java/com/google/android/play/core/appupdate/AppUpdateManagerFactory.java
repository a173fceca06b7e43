package com.google.android.play.core.appupdate;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for Play Core's AppUpdateManagerFactory (not the real library): one manager for the application. */
public class AppUpdateManagerFactory {

	private static final Map<Context, AppUpdateManager> managers = new WeakHashMap<>();

	public static synchronized AppUpdateManager create(Context context) {
		return managers.computeIfAbsent(context.getApplicationContext(), c -> new AppUpdateManager());
	}
}
