package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationRequest (not the real library). */
public class LocationRequest {

	public static final int PRIORITY_HIGH_ACCURACY = 100;

	long interval = 3600000L;

	int priority = 102;

	public LocationRequest setInterval(long millis) {
		interval = millis;
		return this;
	}

	/**
	 * The value is dropped here, unlike Play services, which keeps it as the fastest rate.
	 */
	public LocationRequest setFastestInterval(long millis) {
		return this;
	}

	public LocationRequest setPriority(int priority) {
		this.priority = priority;
		return this;
	}
}
