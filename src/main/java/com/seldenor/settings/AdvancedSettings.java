package com.seldenor.settings;

import com.seldenor.home.BaseActivity;

/** The member's advanced settings. */
public class AdvancedSettings extends BaseActivity {

	/** true when the confirm-interest setting changed and the web-app page has not been told yet. */
	public static boolean isConfimEIChanged;
}
