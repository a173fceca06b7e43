package com.seldenor.view.webapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

/**
 * Shows a web-app page: hosts WebAppsFragment with the page URL and page key of its intent, and
 * hands it the keys, the results of the requests made on this activity and the permission answers.
 */
public class WebAppsActivity extends BaseActivity implements WebAppsFragment.WebAppsFragmentCallback {

	private WebAppsFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment = WebAppsFragment.getInstance(this);
		// Intents without extras still get an empty Bundle, so the fragment's arguments are never
		// null.
		fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The fragment sees each key first. Only keys it does not handle reach the activity's own
		// key handling.
		return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	/** The in-app update flow (1510) and the location settings (125) answer to this activity. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with other request codes stop here and never reach the fragment.
		if (requestCode == 1510 || requestCode == 125) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Every permission answer is forwarded, whatever its request code.
		fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void finishActivity() {
		finish();
	}

	/** Opens the home screen on the tab that HomeScreen's flags name. */
	@Override
	public void changeBottomView() {
		// CLEAR_TOP closes the activities above a running HomeScreen instead of stacking another
		// one on top.
		startActivity(new Intent(this, HomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}
}
