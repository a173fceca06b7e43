package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Play services' SettingsClient (not the real library): checks the device's
 * location providers through LocationManager.
 */
public class SettingsClient {

	private final Context context;

	SettingsClient(Context context) {
		this.context = context;
	}

	/** Succeeds when a provider the requests need is on; else fails with status 6 (resolution required). */
	public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		for (LocationRequest locationRequest : request.requests) {
			if (!manager.isProviderEnabled(FusedLocationProviderClient.providerFor(locationRequest))) {
				return Task.forException(new ResolvableApiException(6, "RESOLUTION_REQUIRED",
						new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
			}
		}
		return Task.forResult(new LocationSettingsResponse());
	}
}
