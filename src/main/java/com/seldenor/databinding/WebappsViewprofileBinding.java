/*
 * Holds the view-profile section's views, found by id under the root given to bind, for
 * WebappsTemplateBinding's viewprofile child. These are a parent view, a profile image and three
 * text views.
 */
package com.seldenor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.R;

/** View binding of webapps_viewprofile (written by hand in the form the view-binding generator gives). */
public final class WebappsViewprofileBinding {

	private final View rootView;

	public final View viewParent;

	public final ImageView tempVpProfileImg;

	public final TextView vpIdTxt, vpNameTxt, vpTxtChat;

	/**
	 * Each lookup searches only below rootView, so these ids need to be unique within this
	 * section, not across the whole template.
	 */
	private WebappsViewprofileBinding(View rootView) {
		this.rootView = rootView;
		viewParent = rootView.findViewById(R.id.view_parent);
		tempVpProfileImg = rootView.findViewById(R.id.temp_vp_profile_img);
		vpIdTxt = rootView.findViewById(R.id.vp_id_txt);
		vpNameTxt = rootView.findViewById(R.id.vp_name_txt);
		vpTxtChat = rootView.findViewById(R.id.vp_txt_chat);
	}

	public static WebappsViewprofileBinding bind(View rootView) {
		return new WebappsViewprofileBinding(rootView);
	}

	public View getRoot() {
		return rootView;
	}
}
