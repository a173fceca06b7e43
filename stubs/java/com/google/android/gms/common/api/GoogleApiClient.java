package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Google Play services' GoogleApiClient (not the real library). The stand-in's
 * services run in this process (see LocationServices), so there is nothing to connect to.
 */
public class GoogleApiClient {

	/**
	 * Does nothing here, unlike Play services, which connects to the service in the background.
	 */
	public void connect() {
	}

	public static class Builder {

		public Builder(Context context) {
		}

		public Builder addApi(Api api) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
