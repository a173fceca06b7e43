package com.seldenor.home;

import android.content.Intent;
import android.os.Bundle;

import com.seldenor.login.SplashScreen;

/** The home screen. */
public class HomeScreen extends BaseActivity {

	// The web-app home (WebAppsFragment) sets these before it asks for the bottom view to change.

	/** The tab or mailbox sub-tab to open next. */
	public static boolean moveToMailbox, MovetoMailboxAccept, MovetoMailboxpending, moveToInAppNotify, MovetoMailboxSent, explorePrime;

	public static Bundle mailboxBundle;

	/** A web-app URL the dashboard opens directly. */
	public static String DashBoardDirectUrl = "";

	/** The badge counts of the bottom menu, by tab (2 mailbox, 3 notifications). */
	public static final int[] menuBadges = new int[5];

	/** The home screen that is open, or null. */
	public static HomeScreen instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	public static void setmenu_badge(int tab, int count) {
		menuBadges[tab] = count;
	}

	/** Signs out to the splash screen, clearing the task. */
	public void MoveToSplashScreen() {
		Intent intent = new Intent(this, SplashScreen.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}
}
