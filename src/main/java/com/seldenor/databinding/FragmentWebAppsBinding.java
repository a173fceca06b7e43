/*
 * Binds the web-app fragment's layout. inflate builds the view tree, and the constructor then
 * finds the web view and gives the included template's root to WebappsTemplateBinding, which binds
 * each nested section in turn.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.seldenor.R;

/** View binding of fragment_web_apps (written by hand in the form the view-binding generator gives). */
public final class FragmentWebAppsBinding {

	private final View rootView;

	public final WebView wvWebApps;

	public final WebappsTemplateBinding template;

	private FragmentWebAppsBinding(View rootView) {
		this.rootView = rootView;
		wvWebApps = rootView.findViewById(R.id.wv_web_apps);
		template = WebappsTemplateBinding.bind(rootView.findViewById(R.id.template));
	}

	public static FragmentWebAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout parameters here. The root is added to it in the next
		// step, and only when attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_web_apps, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new FragmentWebAppsBinding(root);
	}

	public View getRoot() {
		return rootView;
	}
}
