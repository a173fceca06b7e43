package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Stand-in for Google Play services' ResolvableApiException (not the real library): the user can
 * resolve the failure on the settings screen the exception carries.
 */
public class ResolvableApiException extends ApiException {

	private final Intent resolution;

	public ResolvableApiException(int statusCode, String message, Intent resolution) {
		super(statusCode, message);
		this.resolution = resolution;
	}

	/** Opens the resolution screen; its result comes back to the activity under requestCode. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		activity.startActivityForResult(resolution, requestCode);
	}
}
