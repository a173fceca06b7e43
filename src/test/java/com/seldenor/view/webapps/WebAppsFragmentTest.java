/*
 * Tests WebAppsActivity and its WebView. Setup signs in and opens the dashboard page, then each
 * test plays the page by invoking a bridge's onResponse through reflection. The tests check what
 * the app does in reply: activities started, toasts, dialogs, data on the test server, and
 * javascript: URLs loaded back into the WebView. The shadow WebView keeps only the last loaded
 * URL, so pageGot steps the main looper and records every new one in sent. A URL the page received
 * earlier in a test therefore still matches later.
 */
package com.seldenor.view.webapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.seldenor.ApiTest;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Constants;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.PaymentOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import u.Prefs;

/** The web-app home: the page in WebAppsActivity, its JavaScript bridge, location and the update check. */
@RunWith(RobolectricTestRunner.class)
public class WebAppsFragmentTest extends ApiTest {

	/**
	 * The dashboard URL; one test appends "matches" to it to get a link that stays inside the
	 * page's site.
	 */
	private static final String PAGE = "http://localhost/webapps/1/";

	/**
	 * Kept so tests can drive pause and resume, which make the activity send the badge and payment
	 * updates.
	 */
	private ActivityController<WebAppsActivity> controller;

	private WebAppsActivity activity;

	private WebView web;

	/** Every URL the page was sent, in order. */
	private final List<String> sent = new ArrayList<>();

	@Before
	public void openDashboard() throws Exception {
		// Takes the start the sign-in queued off the queue before the activity under test exists.
		shadowOf(signIn("M1001", "arun123")).getNextStartedActivity();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAppsActivity.class)
				.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, PAGE)
				.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_DASHBOARD);
		// setup runs create, start and resume, so the page is already loaded when a test begins;
		// the first test asserts that.
		controller = Robolectric.buildActivity(WebAppsActivity.class, intent).setup();
		activity = controller.get();
		web = activity.findViewById(R.id.wv_web_apps);
	}

	/** The page calls the app through one of its bridges, onWebAppsClick or onAddonStatusClick. */
	private void page(String bridge, String json) throws Exception {
		// The bridge object's class is not referenced here, so onResponse is found by reflection.
		// setAccessible lets the call work even when that class is not public. The call runs on
		// the test thread, and any exception arrives wrapped in InvocationTargetException.
		Object events = shadowOf(web).getJavascriptInterface(bridge);
		java.lang.reflect.Method onResponse = events.getClass().getMethod("onResponse", String.class);
		onResponse.setAccessible(true);
		onResponse.invoke(events, json);
	}

	/** Runs the main looper a task at a time until the page was sent a URL holding the text. */
	private String pageGot(String text) throws InterruptedException {
		// Each round records the latest URL only if it differs from the last one recorded. A URL
		// read twice in a row is therefore stored once, while A, B, A gives three entries. When
		// the looper is idle the test sleeps 5 ms so background replies can post; otherwise it
		// runs one task, so a URL is seen before the next one replaces it. At most 1000 rounds
		// means up to about 5 seconds of sleeping before fail.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 1000; i++) {
			String last = shadowOf(web).getLastLoadedUrl();
			if (last != null && (sent.isEmpty() || !sent.get(sent.size() - 1).equals(last))) {
				sent.add(last);
			}
			for (String url : sent) {
				if (url.contains(text)) {
					return url;
				}
			}
			if (looper.isIdle()) {
				Thread.sleep(5);
			} else {
				looper.runOneTask();
			}
		}
		// fail throws AssertionError, so the null return below is never reached.
		fail("the page never got " + text + ", only " + sent);
		return null;
	}

	private Intent started() throws InterruptedException {
		// Peeking waits without consuming; the get then consumes, so the next call sees the
		// following start.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void dashboardShowsTheMemberLoadsThePageAndSendsPcsAndBadgesOnResume() throws Exception {
		View dashboard = activity.findViewById(R.id.dashboardheader);
		assertEquals(View.VISIBLE, dashboard.getVisibility());
		assertEquals("Arun Kumar", ((android.widget.TextView) activity.findViewById(R.id.tv_name)).getText().toString());
		String greeting = ((android.widget.TextView) activity.findViewById(R.id.tv_promo_lbl)).getText().toString();
		assertTrue(greeting, greeting.startsWith("Good "));
		android.widget.ImageView photo = activity.findViewById(R.id.iv_profile_pic);
		// No photo is set for this member, so the round default avatar resource is expected.
		assertEquals(R.drawable.ic_m_avadhar_round, shadowOf(photo.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_premium_tag).getVisibility());
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

		// The photo and badge flags are the sign-in's.
		page("onWebAppsClick", "{\"event_name\":\"page_rendered\",\"page_name\":\"dashboard\"}");
		// The page_rendered event for the dashboard must be answered with enableLog(0).
		pageGot("enableLog(0)");
		assertEquals(View.GONE, activity.findViewById(R.id.web_template).getVisibility());
		// Pausing and resuming triggers the resume-time update, which sends the PCS flags and then
		// the badges.
		controller.pause().resume();
		String pcs = pageGot("appCallbackFunc({\"event_name\":{\"PCSAddPhoto\":\"Y\"");
		// Checked with contains because the reply holds more fields. PCSAddHoro is sent as the
		// number 1, while the other flags are strings.
		assertTrue(pcs, pcs.contains("\"PCSIdentity\":\"1\"") && pcs.contains("\"PCSAddHoro\":1") && pcs.contains("\"PCSTrustBadge\":\"1\""));
		pageGot("appCallbackFunc({\"event_name\":{\"Identity\":\"1\",\"TrustBadge\":\"1\",\"ProfileBadge\":\"1\",\"EducationBadge\":\"1\"},\"value\":\"1\"})");
	}

	@Test
	public void offlineTheEventsAreDroppedAndTryAgainReopensThePage() throws Exception {
		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo online = network.getActiveNetworkInfo();
		// A null active network makes the app's connectivity check fail; the saved info is
		// restored before Try Again.
		shadowOf(network).setActiveNetworkInfo(null);
		page("onWebAppsClick", "{\"event_name\":\"Menu_HelpCenter\"}");
		assertEquals(activity.getString(R.string.network_problem), ShadowToast.getTextOfLatestToast());
		// Called directly on the page's client to simulate a resource load while offline.
		shadowOf(web).getWebViewClient().onLoadResource(web, PAGE);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(View.GONE, web.getVisibility());
		View tryAgain = activity.findViewById(R.id.rl_dash_try_again);
		assertEquals(View.VISIBLE, tryAgain.getVisibility());

		shadowOf(network).setActiveNetworkInfo(online);
		tryAgain.findViewById(R.id.btn_try_again).performClick();
		// Try Again restarts WebAppsActivity with the same URL and page view extras, rather than
		// reloading in place.
		Intent reload = started();
		assertEquals(WebAppsActivity.class.getName(), reload.getComponent().getClassName());
		assertEquals(PAGE, reload.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL));
		assertEquals(Constants.KEY_WEBAPPS_PAGE_DASHBOARD, reload.getStringExtra(Constants.KEY_WEBAPPS_PAGE_VIEW));
	}

	@Test
	public void bridgeEventsStartTheirScreensWithTheirExtras() throws Exception {
		page("onWebAppsClick", "{\"event_name\":\"Dash_Hobbies\"}");
		Intent hobbies = started();
		assertEquals(ActivityEditProfile.class.getName(), hobbies.getComponent().getClassName());
		// Dash_Hobbies opens profile editing with "editpart" set to 8.
		assertEquals(8, hobbies.getIntExtra("editpart", 0));

		page("onWebAppsClick", "{\"event_name\":\"View_Astromatch\",\"matriid\":\"F2001\",\"member_name\":\"Priya\",\"horo_match_url\":\"http://localhost/astro\"}");
		Intent astro = started();
		assertEquals(WebViewActivity.class.getName(), astro.getComponent().getClassName());
		assertEquals("http://localhost/astro", astro.getStringExtra("HoroUrlData"));
		assertEquals(1281, astro.getIntExtra("WebViewTymlivepe", 0));

		page("onWebAppsClick", "{\"event_name\":\"DIALPAD\",\"MobileNumber\":\"9840012345\"}");
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:9840012345", dial.getDataString());

		// The second bridge: a pending add-on with a landing URL opens the payment web view on
		// that URL.
		page("onAddonStatusClick", "{\"STATUS\":\"Pending\",\"LANDINGURL\":\"http://localhost/pay/2\"}");
		Intent pay = started();
		assertEquals(PaymentWebViewActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("http://localhost/pay/2", pay.getStringExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL));

		page("onWebAppsClick", "{\"event_name\":\"Menu_Accept\",\"primetooglestatus\":\"1\",\"InappCount\":0}");
		// Menu_Accept sets this static flag on HomeScreen, opens HomeScreen and finishes the
		// dashboard.
		assertTrue(HomeScreen.MovetoMailboxAccept);
		assertEquals(HomeScreen.class.getName(), started().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void linksToOtherSitesOpenInTheBrowserAndTheServicesLoadInThePage() throws Exception {
		// A link to another host is claimed (true) and sent to the browser, while the WebView
		// stays on PAGE.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/offer"));
		Intent browser = started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://example.org/offer", browser.getDataString());
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		// A link under PAGE is not claimed, and it becomes the WebView's last loaded URL.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "matches"));
		assertEquals(PAGE + "matches", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void shareProfileOffersTheChatAppsOnADeviceWithoutADefaultSmsApp() throws Exception {
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addCategory(Intent.CATEGORY_DEFAULT);
		send.addDataType("text/plain");
		// Both apps get a plain-text ACTION_SEND filter. The chooser must target WhatsApp and add
		// exactly one other app as an initial intent.
		for (ComponentName app : List.of(new ComponentName("com.example.notes", "com.example.notes.Share"), new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"))) {
			shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
			shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, send);
		}
		page("onWebAppsClick", "{\"event_name\":\"ShareProfile\",\"ShareProfileURL\":\"Arun Kumar http://localhost/p/M1001\"}");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
		assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
	}

	@Test
	public void whatsAppOpensTheChatOnlyWhenInstalled() throws Exception {
		page("onWebAppsClick", "{\"event_name\":\"rmwhatsapp\",\"viewPhone\":\"9840012345\",\"msg\":\"Hi\"}");
		// No app handles WhatsApp links yet, so the event only gives a toast and starts nothing.
		assertEquals(activity.getString(R.string.whatsApp_not_installed), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Registers a WhatsApp activity for https links; the same event then opens a chat limited
		// to that package, built from viewPhone and msg.
		installApp(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"), "https");
		page("onWebAppsClick", "{\"event_name\":\"rmwhatsapp\",\"viewPhone\":\"9840012345\",\"msg\":\"Hi\"}");
		Intent chat = started();
		assertEquals("com.whatsapp", chat.getPackage());
		assertEquals("https://api.whatsapp.com/send?phone=9840012345&text=Hi", chat.getDataString());
	}

	/** Picks the row of the college or organisation picker the event opens; the request that stores it is 1190. */
	private Intent pickThroughRequest1190(String event, int row) throws Exception {
		page("onWebAppsClick", "{\"event_name\":\"" + event + "\"}");
		// The idle lets the picker dialog show before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// Clicks a row with no view, passing the row as both position and id.
		picker.getListView().performItemClick(null, row, row);
		Intent fulfil = started();
		assertEquals(BulkAcceptActivity.class.getName(), fulfil.getComponent().getClassName());
		// After the pick, the page must be told value 1 for the same event.
		pageGot("appCallbackFunc({\"event_name\":\"" + event + "\",\"value\":\"1\"})");
		return fulfil;
	}

	@Test
	public void aPickedCollegeOrOrganisationIsStoredThroughRequest1190() throws Exception {
		// Row 0 of the institution picker gives reqDetail "108" and stores the college name and id
		// on the server's member record.
		assertEquals("108", pickThroughRequest1190("add_institution", 0).getStringExtra("reqDetail"));
		assertEquals("Anna University", server.members.get("M1001").get("college"));
		assertEquals("101", server.members.get("M1001").get("collegeid"));

		// Row 1 of the organisation picker gives reqDetail "119" and stores "Infosys".
		assertEquals("119", pickThroughRequest1190("add_organization", 1).getStringExtra("reqDetail"));
		assertEquals("Infosys", server.members.get("M1001").get("organisation"));
	}

	@Test
	public void aPackageChoiceOpensPaymentOptionsFromRequest1259() throws Exception {
		page("onWebAppsClick", "{\"event_name\":\"listing_addon_payment\",\"STATUS\":\"\",\"PKGID\":\"101\",\"PKGNAME\":\"Gold\",\"PKGRATE\":\"3500\",\"PKGDISCOUNTEDRATE\":\"2999\"}");
		Intent options = started();
		assertEquals(PaymentOptions.class.getName(), options.getComponent().getClassName());
		// The string PKGID "101" arrives as an int extra, and the price sent on is
		// PKGDISCOUNTEDRATE, not PKGRATE.
		assertEquals(101, options.getIntExtra("PKGID", 0));
		assertEquals("INR", options.getStringExtra("PCKGCURRENCY"));
		assertEquals("2999", options.getStringExtra("PCKGPRICEVALUE"));
		assertEquals(1, t.PaymentState.razorpayUpi);
		// The mobile number is kept encrypted in Prefs, so it is decrypted before the comparison.
		assertEquals("9840012345", Constants.getDecryptText((String) Prefs.defaults().get("Mem_Mobile")));
		// The subscription record reaches the server after the screen starts, so the test waits
		// for its key.
		waitFor(() -> server.store.containsKey("subscription:M1001"));
		assertEquals(List.of("2", "", "82"), server.store.get("subscription:M1001"));
	}

	@Test
	public void aUpiPaymentGetsAnOrderAndAnUnpaidPaymentReachesThePage() throws Exception {
		// Registers an app for upi links, so the UPI payment path finds one.
		installApp(new ComponentName("in.upi.app", "in.upi.app.Pay"), "upi");
		page("onWebAppsClick", "{\"event_name\":\"UPI-PAYMENT\",\"PACKAGE\":\"101\",\"MOBILENO\":\"9840012345\"}");
		Intent payment = started();
		assertEquals(WebViewActivity.class.getName(), payment.getComponent().getClassName());
		assertTrue(payment.getBooleanExtra("from_razorpay", false));
		assertEquals("order_1", payment.getStringExtra("order_id"));
		assertEquals("3500", payment.getStringExtra("amount"));
		assertEquals("INR", payment.getStringExtra("currency"));
		// Starting the payment also makes the page clear its payment state.
		pageGot("javascript:ClearPayment()");

		// Running the payment screen fills the static failure reason, and the dashboard's next
		// resume sends it to the page.
		Robolectric.buildActivity(WebViewActivity.class, payment).setup();
		waitFor(() -> !WebAppsFragment.UPIFailureReason.isEmpty());
		controller.pause().resume();
		pageGot("javascript:PaymentFailure(\"Payment not completed\")");
	}

	@Test
	public void nearYouSendsTheFixToThePage() throws Exception {
		// Permissions are granted and GPS is enabled before the event, so the popup asks for a fix
		// instead of stopping.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		page("onWebAppsClick", "{\"event_name\":\"near_you_popup\"}");
		shadowOf(Looper.getMainLooper()).idle();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(12.97);
		fix.setLongitude(77.59);
		shadowOf(locations).simulateLocation(fix);
		// The simulated fix reaches the page as the two coordinates, unrounded.
		pageGot("javascript:nearyouPermission(12.97, 77.59)");
	}

	@Test
	public void anUpdateMadeAvailableIsOfferedOnTheDashboardAndItsFlowAnswersThePage() throws Exception {
		// With the static listener cleared, a bare inapp_update event must send no
		// InappUpdateProgress call.
		WebAppsFragment.installStateUpdatedListener = null;
		page("onWebAppsClick", "{\"event_name\":\"inapp_update\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(sent.toString(), String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("InappUpdateProgress"));

		// The sign-in turned the update check on: the dashboard offers the update, whose flow answers 1510.
		AppUpdateManagerFactory.create(activity).setUpdateAvailable(256);
		page("onWebAppsClick", "{\"event_name\":\"page_rendered\",\"page_name\":\"dashboard\"}");
		// The update check replies after the page_rendered event, so the looper runs for 100 ms of
		// simulated time.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		pageGot("InappUpdateProgress({\"event_name\":\"inapp_update\",\"status\":\"1\"})");
		ShadowDialog.getLatestDialog().findViewById(R.id.button_install).performClick();
		// The update flow's started activity returns RESULT_OK, after which the page must get
		// status 2 and then status 4.
		shadowOf(activity).receiveResult(started(), android.app.Activity.RESULT_OK, null);
		pageGot("InappUpdateProgress({\"event_name\":\"inapp_update\",\"status\":\"2\"})");
		pageGot("InappUpdateProgress({\"event_name\":\"inapp_update\",\"status\":\"4\"})");
		// Status 4 brings a second dialog, and its install button closes it.
		Dialog install = ShadowDialog.getLatestDialog();
		assertTrue(install.isShowing());
		install.findViewById(R.id.button_install).performClick();
		assertFalse(install.isShowing());
	}

	@Test
	public void backOnAPaymentPageGoesBackInTheWebView() throws Exception {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// canGoBack is set so that a back press can go back in the WebView.
		shadowOf(web).setCanGoBack(true);
		page("onWebAppsClick", "{\"event_name\":\"PaymentBack\"}");
		// After PaymentBack, the back key is consumed by going back once in the WebView.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		page("onWebAppsClick", "{\"event_name\":\"PaymentBackClear\"}");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// After PaymentBackClear, back no longer goes back in the WebView; the count stays at 1
		// and the page's back handler is called instead.
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals("javascript:appBackEventHandler()", shadowOf(web).getLastLoadedUrl());
	}

	/** Installs an app whose activity opens links of the scheme. */
	private void installApp(ComponentName app, String scheme) throws Exception {
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		// The DEFAULT category is needed because implicit intents passed to startActivity only
		// resolve to activities whose filter includes CATEGORY_DEFAULT.
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme(scheme);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, links);
	}
}
