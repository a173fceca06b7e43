package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

/** View binding of webapps_search (written by hand in the form the view-binding generator gives). */
public final class WebappsSearchBinding {

	private final View rootView;

	public final View searchView;

	private WebappsSearchBinding(View rootView) {
		this.rootView = rootView;
		// searchView is null when the bound view lacks R.id.search_view. Nothing here checks for
		// that.
		searchView = rootView.findViewById(R.id.search_view);
	}

	public static WebappsSearchBinding bind(View rootView) {
		return new WebappsSearchBinding(rootView);
	}

	public View getRoot() {
		return rootView;
	}
}
