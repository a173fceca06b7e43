/*
 * Tests the home screen's list of the day's matches against the stub server. open() builds
 * HomeScreen and waits until the list has rows and the match-count text is filled. The tests then
 * tap buttons on a row and wait for the status text. They check what the server recorded for the
 * signed-in member under "kind:matriId" keys and the swipe counter kept in the RememberPassword
 * prefs.
 */
package com.seldenor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenor.ApiTest;
import com.seldenor.AppState;
import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import u.Prefs;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ApiTest {

	private HomeScreen open() throws InterruptedException {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		// The screen is ready for taps only when both the rows and the match count have arrived.
		waitFor(() -> rows(home).getChildCount() > 0 && text(home, R.id.daily_matches).length() > 0);
		return home;
	}

	private static ViewGroup rows(HomeScreen home) {
		return home.findViewById(R.id.daily_list);
	}

	private static String text(HomeScreen home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private static void click(HomeScreen home, int row, int button) {
		rows(home).getChildAt(row).findViewById(button).performClick();
	}

	private static String rowText(HomeScreen home, int row, int id) {
		return ((TextView) rows(home).getChildAt(row).findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	private List<String> recorded(String kind) {
		// A kind with nothing recorded yet gives an empty list, so size checks can run before the
		// first record.
		return (List<String>) server.store.getOrDefault(kind + ":" + AppState.getInstance().getMemberMatriID(), List.of());
	}

	private static int swipes() {
		// The counter is 0 before any swipe is stored.
		return (Integer) Prefs.named("RememberPassword").get("DAILYSWIPEPOSITION", 0);
	}

	@Test
	public void aPaidMaleMemberViewsShortlistsGrantsPhotoAccessAndMessagesTheDaysProfiles() throws Exception {
		// His saved preference leaves the mother tongue and caste open: both women fit it.
		server.store.put("pp:M1001", Map.of("AGEFROM", "23", "AGETO", "29", "HEIGHTFROM", "7", "HEIGHTTO", "20", "RELIGION", "1"));
		signIn("M1001", "arun123");
		HomeScreen home = open();
		assertEquals(2, rows(home).getChildCount());
		assertEquals("Priya Lakshmi (F2001)", rowText(home, 0, R.id.daily_name));
		assertEquals("Divya Nair (F2002)", rowText(home, 1, R.id.daily_name));
		assertEquals("Send message", rowText(home, 0, R.id.daily_interest));
		assertEquals("2 matches for your preference", text(home, R.id.daily_matches));

		click(home, 0, R.id.daily_view);
		// The profile is viewed twice, yet "viewed" below records F2001 only once.
		click(home, 0, R.id.daily_view);
		click(home, 0, R.id.daily_shortlist);
		waitFor(() -> text(home, R.id.daily_status).equals("Shortlisted Priya Lakshmi"));
		click(home, 0, R.id.daily_photo);
		waitFor(() -> text(home, R.id.daily_status).equals("Photo access granted to Priya Lakshmi"));
		click(home, 0, R.id.daily_interest);
		waitFor(() -> text(home, R.id.daily_status).equals("Message sent to Priya Lakshmi"));
		// After view, shortlist, photo access and message on the first row, the counter stands at
		// 1.
		assertEquals(1, swipes());
		// The first message used the built-in template (mailer_def_temp); with a draft stored, the
		// second message sends the draft text, and each is recorded as "id:text".
		Prefs.defaults().put("MAIL_DRAFT", "Hello from Arun");
		click(home, 1, R.id.daily_interest);
		waitFor(() -> recorded("message").size() == 2);
		assertEquals(2, swipes());
		assertEquals(List.of("F2001:" + home.getString(R.string.mailer_def_temp), "F2002:Hello from Arun"), recorded("message"));
		assertEquals(List.of("F2001"), recorded("viewed"));
		assertEquals(List.of("F2001"), recorded("shortlist"));
		assertEquals(List.of("F2001"), recorded("photoaccess"));

		// On a new open the first profile, already acted on, is gone and only F2002 is listed.
		HomeScreen next = open();
		assertEquals(1, rows(next).getChildCount());
		assertEquals("Divya Nair (F2002)", rowText(next, 0, R.id.daily_name));
	}

	@Test
	public void aFemaleMemberSendsInterestAndHerViewsGoToTheNodeServerWhenSet() throws Exception {
		signIn("F2001", "priya123");
		// With NodeCallFromApi set to 1 the view is still recorded, but no appviewprofile request
		// reaches this server.
		Prefs.defaults().put("NodeCallFromApi", 1);
		HomeScreen home = open();
		assertEquals("Arun Kumar (M1001)", rowText(home, 0, R.id.daily_name));
		assertEquals("1 match for your preference", text(home, R.id.daily_matches));
		click(home, 0, R.id.daily_view);
		// The first interest of a new day counts from 1 again.
		Prefs.named("RememberPassword").put("DAILYSWIPEDDATE", "01/01/2020").put("DAILYSWIPEPOSITION", 4);
		click(home, 0, R.id.daily_interest);
		waitFor(() -> text(home, R.id.daily_status).equals("Interest sent to Arun Kumar") && recorded("viewed").size() == 1);
		assertEquals(List.of("M1001"), recorded("interest"));
		assertEquals(1, swipes());
		assertFalse(server.received.contains("appviewprofile"));
	}

	@Test
	public void aFailedLoadShowsTheError() throws Exception {
		signIn("M1001", "arun123");
		// Nothing listens on port 1 of localhost, so the load fails; the status shows
		// network_problem and no row is added.
		Prefs.defaults().put("API_BASE_URL", "http://localhost:1/");
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		waitFor(() -> text(home, R.id.daily_status).equals(home.getString(R.string.network_problem)));
		assertEquals(0, rows(home).getChildCount());
	}
}
