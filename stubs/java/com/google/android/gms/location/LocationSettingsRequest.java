package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for Google Play services' LocationSettingsRequest (not the real library): the requests to check the settings for. */
public class LocationSettingsRequest {

	final List<LocationRequest> requests;

	private LocationSettingsRequest(List<LocationRequest> requests) {
		this.requests = requests;
	}

	public static class Builder {

		private final List<LocationRequest> requests = new ArrayList<>();

		public Builder addAllLocationRequests(Collection<LocationRequest> all) {
			requests.addAll(all);
			return this;
		}

		/** Whether the settings dialog is shown always; the stand-in's resolution is the settings screen. */
		public Builder setAlwaysShow(boolean show) {
			return this;
		}

		public LocationSettingsRequest build() {
			return new LocationSettingsRequest(requests);
		}
	}
}
