package com.seldenor.home;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens: an AppCompat activity whose action bar carries the title and back. */
public class BaseActivity extends AppCompatActivity {

	public void setToolbarTitle(String title) {
		ActionBar bar = getSupportActionBar();
		// This is null when the theme has no action bar, and the title is then not set.
		if (bar != null) {
			bar.setTitle(title);
			bar.setDisplayHomeAsUpEnabled(true);
		}
	}
}
