/*
 * Tests the hobbies screen for F2001 against the stub server. Check boxes under hobbies_sections
 * are ticked by their text, then Save sends the choice, which the server stores as nine section
 * strings of ~-joined ids. The first test also unticks every box and saves again, and the second
 * sends the save to a path with no handler.
 */
package com.seldenor.view.AddDetail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.seldenor.ApiTest;
import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import u.Prefs;

@RunWith(RobolectricTestRunner.class)
public class HobbiesIntermediateActivityTest extends ApiTest {

	/** Ticks or unticks the hobbies of these names. */
	private static void toggle(HobbiesIntermediateActivity screen, String... names) {
		// Only CheckBox children directly under the section container are looked at, and each is
		// matched by its text. Because each tap toggles, a second call with the same names unticks
		// them.
		ViewGroup sections = screen.findViewById(R.id.hobbies_sections);
		for (int i = 0; i < sections.getChildCount(); i++) {
			View child = sections.getChildAt(i);
			if (child instanceof CheckBox && List.of(names).contains(((CheckBox) child).getText().toString())) {
				((CheckBox) child).toggle();
			}
		}
	}

	@Test
	public void savesTheTickedHobbiesBySectionAndEmptySectionsWhenNoneIsTicked() throws Exception {
		signIn("F2001", "priya123");
		HobbiesIntermediateActivity screen = Robolectric.buildActivity(HobbiesIntermediateActivity.class).setup().get();
		toggle(screen, "Cooking", "Painting", "Yoga");
		screen.findViewById(R.id.hobbies_save).performClick();
		waitFor(() -> "Hobbies saved".equals(ShadowToast.getTextOfLatestToast()));
		// Nine sections are saved in order: two ticks in the first are joined as "1~3", the sixth
		// holds "2", and the sections with no ticks are empty strings.
		assertEquals(List.of("1~3", "", "", "", "", "2", "", "", ""), server.store.get("hobbies:F2001"));
		// The next start's sign-in tells the web app's profile completion that she has hobbies.
		signIn(null, null);
		assertEquals("Y", Prefs.defaults().get("HOBBIESINTEREST"));

		toggle(screen, "Cooking", "Painting", "Yoga");
		screen.findViewById(R.id.hobbies_save).performClick();
		// With every box unticked, all nine sections are saved empty.
		waitFor(() -> Collections.nCopies(9, "").equals(server.store.get("hobbies:F2001")));
	}

	@Test
	public void anErrorReplyShowsTheNetworkMessage() throws Exception {
		signIn("F2001", "priya123");
		// Requests now go to a "gone/" path on the stub, so the save fails and shows the
		// network_problem toast.
		Prefs.defaults().put("API_BASE_URL", server.baseUrl() + "gone/");
		HobbiesIntermediateActivity screen = Robolectric.buildActivity(HobbiesIntermediateActivity.class).setup().get();
		screen.findViewById(R.id.hobbies_save).performClick();
		waitFor(() -> screen.getString(R.string.network_problem).equals(ShadowToast.getTextOfLatestToast()));
	}
}
