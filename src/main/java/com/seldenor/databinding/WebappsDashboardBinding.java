/*
 * Holds the dashboard section's views, each found once by id under the root passed to bind.
 * WebappsTemplateBinding creates it for its dashlayout child. The four ShimmerRow fields are the
 * pulsing rows of the loading placeholder, and the try-again layout is bound by
 * LayoutTryAgainBinding from its own include root.
 */
package com.seldenor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.ShimmerRow;

/** View binding of webapps_dashboard (written by hand in the form the view-binding generator gives). */
public final class WebappsDashboardBinding {

	private final View rootView;

	public final View dashboardheader;

	/**
	 * These rows pulse only after startAnimation() is called on each one.
	 */
	public final ShimmerRow l1, l2, l3, l4;

	public final TextView tvPromoLbl, tvName;

	public final ImageView ivProfilePic;

	public final View ivPremiumTag;

	public final View llDashLoader;

	public final LayoutTryAgainBinding rlTryAgain;

	private WebappsDashboardBinding(View rootView) {
		this.rootView = rootView;
		dashboardheader = rootView.findViewById(R.id.dashboardheader);
		l1 = rootView.findViewById(R.id.l1);
		l2 = rootView.findViewById(R.id.l2);
		l3 = rootView.findViewById(R.id.l3);
		l4 = rootView.findViewById(R.id.l4);
		tvPromoLbl = rootView.findViewById(R.id.tv_promo_lbl);
		tvName = rootView.findViewById(R.id.tv_name);
		ivProfilePic = rootView.findViewById(R.id.iv_profile_pic);
		ivPremiumTag = rootView.findViewById(R.id.iv_premium_tag);
		llDashLoader = rootView.findViewById(R.id.ll_dash_loader);
		// The include id rl_dash_try_again is not the template's rl_try_again or the matches
		// section's rl_matches_try_again, so this try-again button belongs to the dashboard alone.
		rlTryAgain = LayoutTryAgainBinding.bind(rootView.findViewById(R.id.rl_dash_try_again));
	}

	public static WebappsDashboardBinding bind(View rootView) {
		return new WebappsDashboardBinding(rootView);
	}

	public View getRoot() {
		return rootView;
	}
}
