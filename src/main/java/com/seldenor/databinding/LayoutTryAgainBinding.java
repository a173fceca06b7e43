package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

/** View binding of layout_try_again (written by hand in the form the view-binding generator gives). */
public final class LayoutTryAgainBinding {

	private final View rootView;

	public final View btnTryAgain;

	private LayoutTryAgainBinding(View rootView) {
		this.rootView = rootView;
		btnTryAgain = rootView.findViewById(R.id.btn_try_again);
	}

	/**
	 * Nothing is checked here: rootView must be non-null, and btnTryAgain is null if the view has
	 * no btn_try_again.
	 */
	public static LayoutTryAgainBinding bind(View rootView) {
		return new LayoutTryAgainBinding(rootView);
	}

	public View getRoot() {
		return rootView;
	}
}
