/*
 * Tests the contact filter screen against the test server inherited from ApiTest. Each test signs
 * in, builds ContactFilterNew and waits for its asynchronous load. It then checks the text fields,
 * the caste, subcaste and city lists, or the toast. Saves are checked either by building a second
 * screen or by reading the map stored under "contactfilter:M1001".
 */
package com.seldenor.view.contactfilters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.seldenor.ApiTest;
import com.seldenor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import u.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ContactFilterNewTest extends ApiTest {

	@Before
	public void signInAsM1001() throws InterruptedException {
		// Runs before every test, so every request the screen makes belongs to M1001, the member
		// whose filter key the tests seed and read.
		signIn("M1001", "arun123");
	}

	/**
	 * findViewById is generic, so the cast to EditText happens here, and an id whose view is not
	 * an EditText throws ClassCastException at this call.
	 */
	private static EditText field(ContactFilterNew screen, int id) {
		return screen.findViewById(id);
	}

	@Test
	public void showsTheStoredFilterAndASavedChangeIsReturnedNextTime() throws Exception {
		// Seeded before the screen is built, so its first load returns these three values. Map.of
		// is immutable, so it is copied into a LinkedHashMap.
		server.store.put("contactfilter:M1001", new LinkedHashMap<>(Map.of("CONTACTOPTION", "2", "EDUCATION", "3~5", "SUBCASTE", "Vadama")));
		ContactFilterNew screen = Robolectric.buildActivity(ContactFilterNew.class).setup().get();
		// The load is asynchronous, so the test waits on the subcaste field and only then asserts
		// the other two.
		waitFor(() -> field(screen, R.id.contact_subcaste).getText().toString().equals("Vadama"));
		assertEquals("2", field(screen, R.id.contact_option).getText().toString());
		assertEquals("3~5", field(screen, R.id.contact_education).getText().toString());

		// Subcaste is left untouched, so the second screen proves that a field the member did not
		// edit still reads "Vadama" after the save.
		field(screen, R.id.contact_option).setText("1");
		field(screen, R.id.contact_education).setText("4~7~9");
		screen.findViewById(R.id.contact_save).performClick();
		waitFor(() -> "Contact filter saved".equals(ShadowToast.getTextOfLatestToast()));
		// A fresh activity has no views in common with the first one, so these values can only
		// come from what the save stored.
		ContactFilterNew again = Robolectric.buildActivity(ContactFilterNew.class).setup().get();
		waitFor(() -> field(again, R.id.contact_education).getText().toString().equals("4~7~9"));
		assertEquals("1", field(again, R.id.contact_option).getText().toString());
		assertEquals("Vadama", field(again, R.id.contact_subcaste).getText().toString());
	}

	@Test
	public void aFailedRequestAndAnErrorReplyReachTheScreen() throws Exception {
		// The first URL points at port 1 on localhost, where no connection is expected to succeed.
		// The second reaches the test server under an extra "gone/" path. Both must end in the
		// same network_problem toast.
		for (String api : new String[]{"http://localhost:1/", server.baseUrl() + "gone/"}) {
			// Without the reset, the wait below could pass on the previous round's toast.
			ShadowToast.reset();
			Prefs.defaults().put("API_BASE_URL", api);
			ContactFilterNew screen = Robolectric.buildActivity(ContactFilterNew.class).setup().get();
			waitFor(() -> screen.getString(R.string.network_problem).equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void showsTheCastesAPickedCastesSubcastesAndTheCitiesAndSavesThePickedSubcaste() throws Exception {
		ContactFilterNew screen = Robolectric.buildActivity(ContactFilterNew.class).setup().get();
		Spinner castes = screen.findViewById(R.id.contact_caste), subcastes = screen.findViewById(R.id.contact_subcastes);
		ListView cities = screen.findViewById(R.id.contact_cities);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Five castes are the "Caste" placeholder plus four names. Cities have no placeholder, so
		// two entries means two cities.
		waitFor(() -> castes.getCount() == 5 && cities.getCount() == 2);
		assertEquals(List.of("Caste", "Iyer", "Iyengar", "Mudaliar", "Chettiar"), items(castes));
		assertEquals(List.of("Chennai", "Coimbatore"), items(cities));

		// Position 1 is "Iyer", the first real caste, because position 0 is the placeholder.
		// Idling lets its subcaste request go out.
		castes.setSelection(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		waitFor(() -> subcastes.getCount() > 0);
		assertEquals(List.of("Subcaste", "Vadama", "Brahacharanam", "Vathima", "Bharadwaj", "Kashyap", "Vasishta"), items(subcastes));
		// Position 2 is "Brahacharanam": 0 is the "Subcaste" placeholder and 1 is "Vadama". The
		// idle delivers the selection before save is clicked.
		subcastes.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		screen.findViewById(R.id.contact_save).performClick();
		waitFor(() -> "Contact filter saved".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Brahacharanam", ((Map<?, ?>) server.store.get("contactfilter:M1001")).get("SUBCASTE"));
	}

	/**
	 * Collects the adapter items in position order, placeholder included. An empty adapter gives
	 * an empty list.
	 */
	private static List<Object> items(AdapterView<?> view) {
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < view.getCount(); i++) {
			items.add(view.getItemAtPosition(i));
		}
		return items;
	}
}
