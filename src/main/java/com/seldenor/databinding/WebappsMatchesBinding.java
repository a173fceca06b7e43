/*
 * Holds the matches section's views under the root given to bind, for WebappsTemplateBinding's
 * matches child. These are the list container, a loader and the section's own try-again button.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

/** View binding of webapps_matches (written by hand in the form the view-binding generator gives). */
public final class WebappsMatchesBinding {

	private final View rootView;

	public final View matchesview;

	public final View pbLoader;

	public final LayoutTryAgainBinding rlTryAgain;

	private WebappsMatchesBinding(View rootView) {
		this.rootView = rootView;
		matchesview = rootView.findViewById(R.id.matchesview);
		pbLoader = rootView.findViewById(R.id.pb_loader);
		// It looks up rl_matches_try_again rather than the template's rl_try_again, so this button
		// belongs to the matches section.
		rlTryAgain = LayoutTryAgainBinding.bind(rootView.findViewById(R.id.rl_matches_try_again));
	}

	public static WebappsMatchesBinding bind(View rootView) {
		return new WebappsMatchesBinding(rootView);
	}

	public View getRoot() {
		return rootView;
	}
}
