package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Google Play services' LocationResult (not the real library): the fixes of one update. */
public class LocationResult {

	private final Location location;

	LocationResult(Location location) {
		this.location = location;
	}

	public Location getLastLocation() {
		return location;
	}
}
