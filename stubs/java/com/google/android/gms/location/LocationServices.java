package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.Api;

/** Stand-in for Google Play services' LocationServices (not the real library): the location clients of this device. */
public class LocationServices {

	public static final Api API = new Api();

	public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
		return new FusedLocationProviderClient(activity);
	}

	public static SettingsClient getSettingsClient(Activity activity) {
		return new SettingsClient(activity);
	}
}
