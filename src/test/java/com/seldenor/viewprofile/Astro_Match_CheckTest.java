/*
 * Tests the astro match form against the test server. Each test signs in, opens Astro_Match_Check
 * for member F2001, and waits until both prefill values have loaded. It then picks spinner
 * positions and presses generate. The started WebViewActivity's HoroUrlData shows which choices
 * were sent; a rejected or failed form starts nothing and shows a toast.
 */
package com.seldenor.viewprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Spinner;

import com.seldenor.ApiTest;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Astro_Match_CheckTest extends ApiTest {

	@Before
	public void signInAsM1001() throws InterruptedException {
		// Takes the sign-in's started activity off the queue before the form is opened.
		shadowOf(signIn("M1001", "arun123")).getNextStartedActivity();
	}

	private Astro_Match_Check open() throws InterruptedException {
		return open(new Intent(RuntimeEnvironment.getApplication(), Astro_Match_Check.class)
				.putExtra("VIEWMATRIID", "F2001").putExtra("MEM_NAME", "Priya Lakshmi"));
	}

	private Astro_Match_Check open(Intent intent) throws InterruptedException {
		Astro_Match_Check form = Robolectric.buildActivity(Astro_Match_Check.class, intent).setup().get();
		// Both fields are filled by the form's asynchronous prefill. Until they are set, the
		// spinners may not yet show the prefilled choices.
		waitFor(() -> form.astro_form_val != null && form.report_type_val != null);
		return form;
	}

	/**
	 * Idling after setSelection lets the selection listener run before the next pick or click.
	 */
	private static void pick(Spinner spinner, int position) {
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent generate(Astro_Match_Check form) throws InterruptedException {
		form.findViewById(R.id.generate_astro_match).performClick();
		// Waits for either a start or a toast, because a rejected form only toasts. In that case
		// the get returns null.
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
		return shadowOf(form).getNextStartedActivity();
	}

	@Test
	public void generateOpensTheReportAndTheNextFormShowsTheChoices() throws Exception {
		Astro_Match_Check form = open();
		// The prefill puts the report type at position 1 before any pick.
		assertEquals(1, form.Report_type.getSelectedItemPosition());
		pick(form.Report_type, 2);
		pick(form.Report_Language, 3);
		pick(form.Chart_Format, 4);
		pick(form.Method, 2);
		form.findViewById(R.id.generate_astro_match).performClick();
		waitFor(form::isFinishing);

		Intent report = shadowOf(form).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
		String url = report.getStringExtra("HoroUrlData");
		// The picks appear in URL order. KUJADOSHA=1 shows that the in-depth panel, which is
		// closed, contributes its defaults.
		assertTrue(url, url.contains("MATRIID=M1001&REPORTTYPE=2&REPORTLANG=3&REPORTCHART=4&METHOD=2&KUJADOSHA=1"));
		assertTrue(url.endsWith("&PID=F2001"));
		assertEquals(url, AppState.getInstance().View_astromatch_url);
		assertEquals(1, report.getIntExtra("ASTROENABLE", 0));
		assertEquals(1281, report.getIntExtra("WebViewTymlivepe", 0));
		assertEquals("F2001", report.getStringExtra("VIEWMATRIID"));
		assertEquals("Priya Lakshmi", report.getStringExtra("MEM_NAME"));
		// Fetches the report URL from the test server to check that it names both members and
		// echoes the picks.
		String shown = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		assertTrue(shown, shown.contains("Arun Kumar (M1001), star Mrigashira") && shown.contains("Priya Lakshmi (F2001), star Ashlesha")
				&& shown.contains("REPORTTYPE: 2") && shown.contains("METHOD: 2"));

		// The report's edit action opens the form again, prefilled with the choices.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, report).setup().get();
		shadowOf(page).getOptionsMenu().performIdentifierAction(R.id.astro_edit, 0);
		Astro_Match_Check again = open(shadowOf(page).getNextStartedActivity());
		assertEquals("Priya Lakshmi", again.MEM_NAME);
		// The reopened form reads back the last choices, including "Ordinary Check" for
		// Papa_Samya.
		assertEquals("Ordinary Check", again.Papa_Samya.getSelectedItem());
		assertEquals(2, again.Report_type.getSelectedItemPosition());
		assertEquals(3, again.Report_Language.getSelectedItemPosition());
		pick(again.Report_Language, 6);
		// Only the language changes, from 3 to 6; the type and chart keep the values read back.
		assertTrue(generate(again).getStringExtra("HoroUrlData").contains("REPORTTYPE=2&REPORTLANG=6&REPORTCHART=4"));
	}

	@Test
	public void inDepthChoicesAreSentOnlyWhileThePanelIsOpen() throws Exception {
		Astro_Match_Check form = open();
		pick(form.Kuja_Dosha, 2);
		pick(form.Dasa_Sandhi, 2);
		// With the panel closed, picking position 2 is ignored and each value stays 1.
		assertTrue(generate(form).getStringExtra("HoroUrlData").contains("KUJADOSHA=1&PAPASAMYA=1&DASASANDHI=1"));

		form = open();
		form.findViewById(R.id.Indepthviewclick).performClick();
		assertEquals(android.view.View.VISIBLE, form.show_depth_options.getVisibility());
		pick(form.Kuja_Dosha, 2);
		pick(form.Dasa_Sandhi, 2);
		// Once the panel is open, the same picks are sent as 2, and PAPASAMYA, which was not
		// picked, stays 1.
		assertTrue(generate(form).getStringExtra("HoroUrlData").contains("KUJADOSHA=2&PAPASAMYA=1&DASASANDHI=2"));
	}

	@Test
	public void anErrorReplyShowsItsMessage() throws Exception {
		Astro_Match_Check form = open();
		// Position 0 is unset, so generate must refuse with a toast and keep the form open.
		pick(form.Report_type, 0);
		assertNull(generate(form));
		assertEquals("Please select the report type and the report language", ShadowToast.getTextOfLatestToast());
		assertTrue(!form.isFinishing());
	}

	@Test
	public void aPrefillThatCannotBeParsedLeavesTheFormAndGenerateSendsTheChoices() throws Exception {
		// The prefill request fails on the server, so the form never receives its prefill.
		server.register("apphoromatchastrovision", (path, fields) -> {
			throw new IllegalStateException("broken");
		});
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Astro_Match_Check.class).putExtra("VIEWMATRIID", "F2001");
		Astro_Match_Check form = Robolectric.buildActivity(Astro_Match_Check.class, intent).setup().get();
		waitFor(() -> server.received.contains("apphoromatchastrovision"));
		// The sleep gives the failed reply time to arrive, and the idle runs what it posted,
		// before the form is checked.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(form.astro_form_val);
		assertEquals(0, form.Report_type.getSelectedItemPosition());
		// Without the prefill, generate sends the member's choices.
		pick(form.Report_type, 1);
		pick(form.Report_Language, 2);
		assertTrue(generate(form).getStringExtra("HoroUrlData").contains("REPORTTYPE=1&REPORTLANG=2"));
	}

	@Test
	public void offlineTheProblemIsReportedAndNothingIsSent() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		// The toast is asserted right after setup with no wait, so the offline check happens
		// synchronously during setup.
		Robolectric.buildActivity(Astro_Match_Check.class, new Intent().putExtra("VIEWMATRIID", "F2001")).setup();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_problem), ShadowToast.getTextOfLatestToast());
		assertFalse(server.received.contains("apphoromatchastrovision"));
	}
}
