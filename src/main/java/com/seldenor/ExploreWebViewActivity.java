package com.seldenor;

/** Shows an explore or near-you page, whose URL it is given in ExploreUrlData. */
public class ExploreWebViewActivity extends WebViewActivity {

	@Override
	protected String urlExtra() {
		// Only the extra's name differs; loading and the astro menu are inherited unchanged.
		return "ExploreUrlData";
	}
}
