package com.google.android.gms.location;

/** Stand-in for Google Play services' LocationSettingsResponse (not the real library): the settings allow the requests. */
public class LocationSettingsResponse {
}
