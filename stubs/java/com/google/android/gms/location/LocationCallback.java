package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationCallback (not the real library). */
public abstract class LocationCallback {
	public void onLocationResult(LocationResult result) {
	}
}
