package com.seldenor.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.seldenor.R;
import com.seldenor.login.SplashScreen;
import com.seldenor.viewmodel.dailyswipe.DailySwipeViewModel;

import j.a.b.a.Helpers;
import java.util.ArrayList;

import s.DailyRecommendationsResponse;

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
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static only if no newer HomeScreen has replaced it, since a new one's
		// onCreate can run before this onDestroy.
		if (instance == this) {
			instance = null;
		}
	}

	public static void setmenu_badge(int tab, int count) {
		// tab must be 0 to 4. Any other value throws ArrayIndexOutOfBoundsException.
		menuBadges[tab] = count;
	}

	/** Signs out to the splash screen, clearing the task. */
	public void MoveToSplashScreen() {
		Intent intent = new Intent(this, SplashScreen.class);
		// Clears the whole back stack, so back cannot return to the screens behind it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	private DailySwipeViewModel dailySwipe;

	/** Shows the day's recommendations, the count of matches and the replies of the member's actions. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the content loads. onDestroy clears it only while it is still this instance.
		instance = this;
		setContentView(R.layout.activity_home_screen);
		TextView status = findViewById(R.id.daily_status);
		TextView matches = findViewById(R.id.daily_matches);
		// The view model is owned by this activity's ViewModelStore, so it outlives rotation.
		// NewInstanceFactory needs a public no-argument constructor.
		dailySwipe = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(DailySwipeViewModel.class);
		dailySwipe.getSwipeDataList().observe(this, this::showProfiles);
		// Every failure shows the same network message, whichever request failed.
		dailySwipe.getError().observe(this, requestType -> status.setText(R.string.network_problem));
		dailySwipe.getMInterestSuccessRes().observe(this, reply -> status.setText(reply.SUCCESSCONTENT));
		dailySwipe.getMShortListData().observe(this, reply -> status.setText(reply.SUCCESSCONTENT));
		dailySwipe.getMGrantPhotoAcceptData().observe(this, reply -> status.setText(reply.SUCCESSCONTENT));
		// TOTALRESULTS both picks the plural form and fills in the count.
		dailySwipe.getMMatchesListData().observe(this, reply -> matches.setText(getResources().getQuantityString(R.plurals.daily_matches, reply.TOTALRESULTS, reply.TOTALRESULTS)));
		// Both calls go out on every onCreate, including the one after rotation.
		dailySwipe.makeApiCall();
		dailySwipe.callMatchesApi();
	}

	/** One row a profile: its name and id, and the view model's actions on it. */
	private void showProfiles(DailyRecommendationsResponse day) {
		LinearLayout list = findViewById(R.id.daily_list);
		// Rows are rebuilt from scratch for each new list, so the old click handlers go with their
		// rows.
		list.removeAllViews();
		for (int i = 0; i < day.PROFILES.size(); i++) {
			DailyRecommendationsResponse.Profile profile = day.PROFILES.get(i);
			// The position passed to interestApiCall is 1-based, so the first profile is 1.
			int position = i + 1;
			View row = getLayoutInflater().inflate(R.layout.daily_profile_row, list, false);
			((TextView) row.findViewById(R.id.daily_name)).setText(profile.NAME + " (" + profile.MATRIID + ")");
			row.findViewById(R.id.daily_view).setOnClickListener(v -> dailySwipe.viewProfileInsert(profile.MATRIID));
			row.findViewById(R.id.daily_shortlist).setOnClickListener(v -> dailySwipe.profileShortList(profile.MATRIID));
			Button interest = row.findViewById(R.id.daily_interest);
			// Only the label depends on Helpers.isGender("F"). The click action is the same either
			// way.
			interest.setText(Helpers.isGender("F") ? R.string.daily_interest : R.string.daily_message);
			interest.setOnClickListener(v -> dailySwipe.interestApiCall(profile.MATRIID, profile.NAME, position));
			row.findViewById(R.id.daily_photo).setOnClickListener(v -> dailySwipe.photoAllowApi(profile.MATRIID));
			list.addView(row);
		}
	}

	/** The loan amount the member's Bajaj Finserv offer shows, from the login reply. */
	public static String bajajLoanAmount;

	/** The profile completion cards still to show, by name. */
	public static ArrayList<String> profileComp;
}
