package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

/** View binding of webapps_payment (written by hand in the form the view-binding generator gives). */
public final class WebappsPaymentBinding {

	private final View rootView;

	public final View payment;

	private WebappsPaymentBinding(View rootView) {
		this.rootView = rootView;
		// payment is null when the bound view lacks R.id.payment. Nothing here checks for that.
		payment = rootView.findViewById(R.id.payment);
	}

	public static WebappsPaymentBinding bind(View rootView) {
		return new WebappsPaymentBinding(rootView);
	}

	public View getRoot() {
		return rootView;
	}
}
