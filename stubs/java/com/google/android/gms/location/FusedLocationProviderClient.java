/*
 * Unlike the real client, whose request and remove calls return a Task and which fuses all
 * sources, this stub returns nothing and listens to one LocationManager provider picked by
 * priority.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' FusedLocationProviderClient (not the real library): hands the
 * requests on to android.location.LocationManager, GPS for high accuracy, else the network.
 */
public class FusedLocationProviderClient {

	private final LocationManager manager;

	private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

	FusedLocationProviderClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	static String providerFor(LocationRequest request) {
		return request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
	}

	/** Needs the location permission, as the real client does (SecurityException without it). */
	public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
		LocationListener listener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				callback.onLocationResult(new LocationResult(location));
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		removeLocationUpdates(callback);
		listeners.put(callback, listener);
		manager.requestLocationUpdates(providerFor(request), request.interval, 0f, listener, looper);
	}

	public void removeLocationUpdates(LocationCallback callback) {
		LocationListener listener = listeners.remove(callback);
		if (listener != null) {
			manager.removeUpdates(listener);
		}
	}
}
