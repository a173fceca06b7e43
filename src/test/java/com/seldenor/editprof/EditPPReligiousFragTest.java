/*
 * Tests the religious part of the partner-preference editor under Robolectric, against the stub
 * server that ApiTest provides. Before each test the member M1001 signs in and a stored preference
 * is seeded; open() builds ActivityEditProfile and openLoaded() waits until the fragment's lists
 * are filled. The tests tap rows and drawer entries through pick() and wait through settle() for
 * the looper and background replies. They then check row texts, row visibility, the meter count
 * that OwnProfileEdit.tempCnt and runOnnumber report, the map saved on the server, and the offline
 * and failure paths.
 */
package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenor.ApiTest;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import u.Prefs;

@RunWith(RobolectricTestRunner.class)
public class EditPPReligiousFragTest extends ApiTest {

	/**
	 * The activity from the latest open(); pick() looks up the drawer views on it, so pick() needs
	 * an open() first.
	 */
	private ActivityEditProfile screen;

	@Before
	public void signInAsM1001() throws InterruptedException {
		// Takes the intent the sign-in started off its queue, then seeds M1001's stored preference
		// with religion 1, mother tongue 12, caste 102 and subcaste 501, which the screen loads on
		// open.
		shadowOf(signIn("M1001", "arun123")).getNextStartedActivity();
		server.store.put("pp:M1001", Map.of("RELIGION", "1", "MOTHERTONGUE", "12", "CASTE", "102", "SUBCASTE", "501"));
	}

	/** Runs the main looper, its clock moving on, until the condition holds. */
	private static void settle(BooleanSupplier condition) throws InterruptedException {
		// The condition is tested before each round, so a condition that already holds costs
		// nothing. Each round moves the looper clock 50 ms and sleeps 10 ms of real time so
		// background threads can post, giving up to 10 s of looper time in 200 rounds.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		// Fails the test with this message if the condition still does not hold after the last
		// round.
		assertTrue("condition not met in time", condition.getAsBoolean());
	}

	private EditPPReligiousFrag open() {
		// setup() takes the activity through create, start and resume, so the fragment is attached
		// in edit_content by the time it is looked up.
		screen = Robolectric.buildActivity(ActivityEditProfile.class).setup().get();
		return (EditPPReligiousFrag) screen.getSupportFragmentManager().findFragmentById(R.id.edit_content);
	}

	private EditPPReligiousFrag openLoaded() throws InterruptedException {
		EditPPReligiousFrag pp = open();
		// Both fields are null until the load completes, so waiting for them keeps taps off a
		// screen that is still loading.
		settle(() -> pp.manglikList != null && pp.casteParser != null);
		return pp;
	}

	private static String text(View row) {
		return ((TextView) row).getText().toString();
	}

	/** Taps the drawer's rows with these texts, then Done when the list is a multi-choice one. */
	private void pick(String... labels) {
		ListView list = screen.findViewById(R.id.drawer_list);
		Adapter adapter = list.getAdapter();
		for (String label : labels) {
			for (int i = 0; i < adapter.getCount(); i++) {
				Object row = adapter.getItem(i);
				// Single-choice rows are ArrayClass and are matched by getValue(); any other row
				// is cast to ChkBoxArrayClass and matched by its Value field. A label with no
				// matching row is skipped without failing.
				if (label.equals(row instanceof ArrayClass ? ((ArrayClass) row).getValue() : ((ChkBoxArrayClass) row).Value)) {
					// Clicks by position, with no row view and with the position as the id.
					list.performItemClick(null, i, i);
					break;
				}
			}
		}
		// When loadType is 111 no Done tap is made, since per this helper's contract that list is
		// not a multi-choice one.
		if (AppState.getInstance().loadType != 111) {
			screen.findViewById(R.id.drawer_done).performClick();
		}
	}

	/** Waits for the meter to show the count of the preference as it now stands. */
	private void meterShows(EditPPReligiousFrag pp, int count) throws InterruptedException {
		// The text must begin with the count and then a non-digit, so count 1 does not match a
		// meter reading "12 ...".
		settle(() -> OwnProfileEdit.tempCnt == count && text(pp.runOnnumber).matches(count + "\\D.*"));
		// Resets the shared count so that the next meterShows waits for a new report and cannot
		// pass on this one; the two meterShows(pp, 2) calls in a row depend on this.
		OwnProfileEdit.tempCnt = -1;
	}

	@Test
	public void editingTheReligiousSectionMovesTheMeterAndSaves() throws Exception {
		// tempCnt is static, so a value left by an earlier test could otherwise satisfy the first
		// wait.
		OwnProfileEdit.tempCnt = -1;
		EditPPReligiousFrag pp = openLoaded();
		meterShows(pp, 1);
		assertEquals("Hindu", text(pp.pp_reli_row));
		assertEquals("Tamil", text(pp.pp_moth_row));
		assertEquals("Iyer", text(pp.pp_caste_row));
		assertEquals(View.VISIBLE, pp.pp_subcaste_row_parent.getVisibility());
		assertEquals("Vadama", text(pp.pp_subcaste_row));
		// The member's gothra (from the sign-in) shows the gothra row for one mother tongue and caste.
		assertEquals(View.VISIBLE, pp.pp_gothra_row_parent.getVisibility());

		// "Show more castes" reloads the castes of all mother tongues.
		pp.pp_caste_row.performClick();
		pick("Show more castes");
		// The reload replaces the caste map, so the wait needs both a key from another mother
		// tongue to appear and key 9999 to be gone.
		settle(() -> pp.casteParser.CASTE.containsKey("110") && !pp.casteParser.CASTE.containsKey("9999"));
		pick("Nair");
		assertEquals("Iyer, Nair", text(pp.pp_caste_row));

		pp.pp_reli_row.performClick();
		pick("Christian");
		// A change of religion puts mother tongue and caste back to Any and hides the subcaste
		// row.
		assertEquals("Any", text(pp.pp_moth_row));
		assertEquals("Any", text(pp.pp_caste_row));
		assertEquals(View.GONE, pp.pp_subcaste_row_parent.getVisibility());
		meterShows(pp, 0);

		pp.pp_reli_row.performClick();
		pick("Hindu");
		meterShows(pp, 2);
		pp.pp_moth_row.performClick();
		pick("Tamil", "Malayalam");
		// The row lists the names as "Malayalam, Tamil" although Tamil was tapped first.
		assertEquals("Malayalam, Tamil", text(pp.pp_moth_row));
		meterShows(pp, 2);
		// Changing the mother tongue reloads the castes, so the caste list is opened only after
		// caste 110 is back.
		settle(() -> pp.casteParser.CASTE.containsKey("110"));
		pp.pp_caste_row.performClick();
		pick("Iyer");
		assertEquals("Iyer", text(pp.pp_caste_row));
		assertEquals("All subcastes", text(pp.pp_subcaste_row));
		// The temporary URL holds ^-separated KEY=VALUE pairs; choosing a single caste stores
		// subcaste 0, which the row shows as "All subcastes".
		assertTrue(AppState.getInstance().Member_PP_Temp_Url.contains("^SUBCASTE=0^"));
		meterShows(pp, 1);

		assertEquals(View.VISIBLE, pp.pp_subcaste_row_parent.getVisibility());
		pp.pp_subcaste_row.performClick();
		// The subcaste list is fetched when its row is tapped: the progress bar shows until the
		// adapter is set and then hides, leaving 5 entries.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.drawer_progress).getVisibility());
		settle(() -> ((ListView) screen.findViewById(R.id.drawer_list)).getAdapter() != null);
		assertEquals(View.GONE, screen.findViewById(R.id.drawer_progress).getVisibility());
		assertEquals(5, ((ListView) screen.findViewById(R.id.drawer_list)).getAdapter().getCount());
		pick("Brahacharanam");
		assertEquals("Brahacharanam", text(pp.pp_subcaste_row));
		meterShows(pp, 0);

		screen.findViewById(R.id.edit_save).performClick();
		// A save ends by starting the result popup, so waiting for a started activity waits for
		// the save's reply.
		settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent popup = shadowOf(screen).getNextStartedActivity();
		assertEquals(EditSuccessPopup.class.getName(), popup.getComponent().getClassName());
		assertEquals("Your partner preference has been saved.", popup.getStringExtra("editcontent"));
		@SuppressWarnings("unchecked")
		Map<String, String> saved = (Map<String, String>) server.store.get("pp:M1001");
		// The two mother tongues are saved joined by ~ with Tamil's 12 last, and Brahacharanam is
		// saved as subcaste 502 in place of the seeded 501.
		assertEquals(Arrays.asList("1", "17~12", "102", "502"),
				Arrays.asList(saved.get("RELIGION"), saved.get("MOTHERTONGUE"), saved.get("CASTE"), saved.get("SUBCASTE")));

		// Opening the editor again reads the values just saved from the server.
		EditPPReligiousFrag again = openLoaded();
		assertEquals("Hindu", text(again.pp_reli_row));
		assertEquals("Malayalam, Tamil", text(again.pp_moth_row));
		assertEquals("Iyer", text(again.pp_caste_row));
		assertEquals("Brahacharanam", text(again.pp_subcaste_row));
		meterShows(again, 0);
		// A mother tongue change puts the caste back to Any before the count is asked.
		settle(() -> again.casteParser.CASTE.containsKey("110"));
		again.pp_caste_row.performClick();
		pick("Iyer", "Nair");
		// With castes Iyer and Nair the meter reads 1. After the mother tongue change below it
		// must read 1 again, counted with the caste already set to Any.
		meterShows(again, 1);
		again.pp_moth_row.performClick();
		pick("Malayalam");
		assertEquals("Any", text(again.pp_caste_row));
		meterShows(again, 1);
	}

	@Test
	public void aMotherTongueChangeClearsTheSubcasteAndGothraWithTheCaste() throws Exception {
		EditPPReligiousFrag pp = openLoaded();
		pp.pp_moth_row.performClick();
		pick("Malayalam");
		assertEquals("Any", text(pp.pp_caste_row));
		assertEquals(View.GONE, pp.pp_subcaste_row_parent.getVisibility());
		assertEquals(View.GONE, pp.pp_gothra_row_parent.getVisibility());
		// After the caste is cleared the URL holds CASTE=0, SUBCASTE=0 and an empty GOTHRA, in
		// that order and next to each other.
		assertTrue(AppState.getInstance().Member_PP_Temp_Url.contains("^CASTE=0^SUBCASTE=0^GOTHRA=^"));
	}

	@Test
	public void moreThanThirtyCastesAreSavedOnlyWhenAllowed() throws Exception {
		EditPPReligiousFrag pp = openLoaded();
		// Replacing the fragment's list directly sets 31 castes without using the drawer.
		pp.MATCHCASTE = new ArrayList<>();
		for (int caste = 1; caste <= 31; caste++) {
			pp.MATCHCASTE.add(caste);
		}
		pp.view.findViewById(R.id.edit_save).performClick();
		// With 31 castes and no permission the save stops at a toast and makes no request.
		assertEquals("you can select only up to 30 castes", ShadowToast.getTextOfLatestToast());
		// With CASTEMORETHAN30 set to 1 in RememberPassword, the same 31 castes are sent in an
		// editProfileUpdate request.
		new Prefs("RememberPassword").put("CASTEMORETHAN30", 1);
		pp.view.findViewById(R.id.edit_save).performClick();
		settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertTrue(server.received.contains("editProfileUpdate"));
	}

	@Test
	public void offlineTheTryAgainRowShowsAndATapReloads() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen see no connection when it opens.
		shadowOf(manager).setActiveNetworkInfo(null);
		EditPPReligiousFrag pp = open();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, pp.try_again_layout.getVisibility());
		// Offline, the screen shows the try-again row and makes no appfetchppbasic request.
		assertFalse(server.received.contains("appfetchppbasic"));

		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Once a connected Wi-Fi network is set, tapping try-again fetches again, hides the row
		// and fills the religion row.
		pp.try_again_layout.performClick();
		settle(() -> pp.manglikList != null);
		assertEquals(View.GONE, pp.try_again_layout.getVisibility());
		assertEquals("Hindu", text(pp.pp_reli_row));
	}

	@Test
	public void errorRepliesAreShown() throws Exception {
		EditPPReligiousFrag pp = openLoaded();
		// An age range from 40 to 30 is inverted; the save still ends in the popup, and the popup
		// carries the message checked below.
		pp.STAGE = 40;
		pp.ENDAGE = 30;
		pp.view.findViewById(R.id.edit_save).performClick();
		settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("The age from must not be above the age to.", shadowOf(screen).getNextStartedActivity().getStringExtra("editcontent"));

		// From here on the stub's appfetchppbasic handler throws, so the fetch of the next screen
		// fails.
		server.register("appfetchppbasic", (path, fields) -> {
			throw new IllegalStateException("broken");
		});
		EditPPReligiousFrag broken = open();
		settle(() -> broken.try_again_layout.getVisibility() == View.VISIBLE);
		// After the failed load the religion row stays empty and the try-again row shows.
		assertEquals("", text(broken.pp_reli_row));
	}
}
