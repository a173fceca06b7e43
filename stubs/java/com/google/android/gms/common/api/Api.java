package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Api (not the real library): names a service an API client adds. */
public final class Api {
}
