/*
 * Binds the web-app template: its own progress and try-again views, plus one nested binding for
 * each of five sections (dashboard, view profile, matches, payment and search). Each nested bind
 * gets the root found by that section's include id, so its lookups search only inside that
 * section. FragmentWebAppsBinding creates this binding from the view with id template.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

/** View binding of webapps_template (written by hand in the form the view-binding generator gives). */
public final class WebappsTemplateBinding {

	private final View rootView;

	public final View webTemplate;

	public final View progressLayout;

	public final View pbWebLoader;

	public final LayoutTryAgainBinding rlTryAgain;

	public final WebappsDashboardBinding dashlayout;

	public final WebappsViewprofileBinding viewprofile;

	public final WebappsMatchesBinding matches;

	public final WebappsPaymentBinding pay;

	public final WebappsSearchBinding search;

	private WebappsTemplateBinding(View rootView) {
		this.rootView = rootView;
		webTemplate = rootView.findViewById(R.id.web_template);
		progressLayout = rootView.findViewById(R.id.progress_layout);
		pbWebLoader = rootView.findViewById(R.id.pb_web_loader);
		rlTryAgain = LayoutTryAgainBinding.bind(rootView.findViewById(R.id.rl_try_again));
		// Every section binding is built here in the constructor, so all five are bound as soon as
		// the template is, whether or not they are shown.
		dashlayout = WebappsDashboardBinding.bind(rootView.findViewById(R.id.dashlayout));
		viewprofile = WebappsViewprofileBinding.bind(rootView.findViewById(R.id.viewprofile));
		matches = WebappsMatchesBinding.bind(rootView.findViewById(R.id.matches));
		pay = WebappsPaymentBinding.bind(rootView.findViewById(R.id.pay));
		search = WebappsSearchBinding.bind(rootView.findViewById(R.id.search));
	}

	public static WebappsTemplateBinding bind(View rootView) {
		return new WebappsTemplateBinding(rootView);
	}

	public View getRoot() {
		return rootView;
	}
}
