/*
 * Tests sign-in through SplashScreen, using ApiTest's signIn helper against the stub server. After
 * a sign-in it checks what the reply leaves in AppState, in the RememberPassword and default
 * prefs, and in the Freshchat user. It also covers a second start that signs in with the saved
 * login, checks on the form, and replies with fields removed. Each successful sign-in is expected
 * to start HomeScreen.
 */
package com.seldenor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.freshchat.consumer.sdk.Freshchat;
import com.seldenor.ApiTest;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import u.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends ApiTest {

	/**
	 * remember is the RememberPassword store and pkg the default store; the tests read the
	 * sign-in's values from both.
	 */
	private final Prefs remember = Prefs.named("RememberPassword"), pkg = Prefs.defaults();

	private static String message(SplashScreen splash) {
		return ((TextView) splash.findViewById(R.id.login_message)).getText().toString();
	}

	private static void assertHomeOpened(SplashScreen splash) {
		// Takes the next started intent off the queue, so each call checks a fresh start.
		assertEquals(HomeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	private static Freshchat chat() {
		return Freshchat.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void signInStoresTheReplyAndASecondStartSignsInWithTheSavedLogin() throws Exception {
		assertHomeOpened(signIn("M1001", "arun123"));
		AppState state = AppState.getInstance();
		assertEquals(Arrays.asList("M1001", "Arun Kumar", "M", "P", "MP"),
				Arrays.asList(state.getMemberMatriID(), state.getMemberName(), state.getMemberGender(), state.getMemberType(), state.dimensionValue));
		assertEquals(Arrays.asList(12), state.Member_PP_MotherTongue);
		// The preference is kept as ^-separated KEY=VALUE pairs in reply order.
		assertEquals("AGEFROM=23^AGETO=29^HEIGHTFROM=7^HEIGHTTO=20^MARITALSTATUS=1^RELIGION=1^MOTHERTONGUE=12^CASTE=102^COUNTRY=98^STATE=1031", state.Member_PP_Url);
		// The match lists load with it: of the women, only F2001 fits.
		waitFor(() -> state.forMatches.total == 1 && state.forNewMatches.total == 1);
		assertEquals("CITY=3", pkg.get("Member_City_Url"));
		assertEquals(Constants.getEncryptText("M1001"), remember.get("UserMatriId"));
		// asList equality is type-sensitive: PPAgeFrom must be stored as the Integer 23, while the
		// others are strings.
		assertEquals(Arrays.asList("P", "12", 23, "Tamil", "98"), Arrays.asList(remember.get("User_Type"), remember.get("PPMotherTongue"),
				remember.get("PPAgeFrom"), remember.get("PI_MOTHERTONGUE"), remember.get("PI_country_key")));
		assertEquals(Arrays.asList("1", "5", "Your Gold membership is valid till 2027-01-31"),
				Arrays.asList(remember.get("ProfileBadgeVerified"), remember.get("Star"), state.RENEWALCONTENT1));
		// This paid member gets no offer text, unlike the free member in the last test.
		assertNull(pkg.get("offervalue"));
		// A CBS member's first sign-in: the promotion time is the server time just stored.
		assertEquals(2, state.CBSSTATUS);
		// servertime is stored as a string, so it is parsed before being compared with the
		// promotion time.
		assertEquals(Long.parseLong((String) pkg.get("servertime")), state.getCbsPromoDisp());

		Map<String, String> chatUser = chat().getUserProperties();
		assertEquals("Arun Kumar", chat().getUser().getFirstName());
		assertEquals(Arrays.asList("seldenor", "M", "P", "2027-01-31", "Myself", "Chennai"), Arrays.asList(chatUser.get("Apptype"),
				chatUser.get("Mem_Gender"), chatUser.get("Paid_Status"), chatUser.get("Expiry_Date"), chatUser.get("Mem_Profilecreatedfor"), chatUser.get("Mem_City")));
		// The external id and restore id are set only after queued main-looper work has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("M1001", chat().getExternalId());
		assertNotNull("the chat user is identified again with its restore id", chat().getRestoreId());

		// With no typed login the saved one is used: the form stays hidden, Home opens, and
		// applogin has been received twice in all.
		SplashScreen again = signIn(null, null);
		assertEquals(View.GONE, again.findViewById(R.id.login_form).getVisibility());
		assertHomeOpened(again);
		assertEquals(2, Collections.frequency(server.received, "applogin"));
		assertEquals("0", remember.get("PPEmployedIn"));
	}

	@Test
	public void anEmptyIdAndAWrongPasswordAreRefusedOnTheForm() throws Exception {
		// An empty ID is refused on the form, so no request is made.
		SplashScreen splash = signIn("", "x");
		assertEquals("Please enter your Matri ID", message(splash));
		((EditText) splash.findViewById(R.id.login_matri_id)).setText("F2001");
		((EditText) splash.findViewById(R.id.login_password)).setText("wrong");
		splash.findViewById(R.id.login_button).performClick();
		// A wrong password comes back from the server; the splash screen stays open and no login
		// is saved.
		waitFor(() -> message(splash).equals("The Matri ID or password is not correct"));
		assertFalse(splash.isFinishing());
		assertNull(Constants.getSavedLoginDetails());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aReplyWithoutThePaymentOfferOrThePreferenceIsStoredWhole() throws Exception {
		// Keeps the stock handler and wraps it, so the reply is the usual one without the payment
		// offer and preference fields.
		ApiServer.Endpoint login = server.endpoint("applogin");
		server.register("applogin", (path, fields) -> {
			Map<String, Object> reply = (Map<String, Object>) login.answer(path, fields);
			reply.remove("PAYMENTOFFER");
			reply.remove("MEMBERPREF");
			return reply;
		});
		assertHomeOpened(signIn("M1001", "arun123"));
		// Even without those two fields, Inapp_update and FORCEUPGRADE are stored as "1" and
		// false.
		assertEquals(Arrays.asList("1", false), Arrays.asList(pkg.get("Inapp_update"), pkg.get("FORCEUPGRADE")));
	}

	@Test
	public void aMemberWithoutAMotherTongueSignsIn() throws Exception {
		server.members.get("F2001").remove("MOTHERTONGUE");
		// The member record has no mother tongue and an empty mapping list.
		server.members.get("F2001").put("MOTHERTONGUEMAPPING", new ArrayList<>());
		assertHomeOpened(signIn("F2001", "priya123"));
		assertEquals("F2001", AppState.getInstance().getMemberMatriID());
	}

	@Test
	public void aFreeFemaleMemberStoresHerOwnValues() throws Exception {
		assertHomeOpened(signIn("F2001", "priya123"));
		AppState state = AppState.getInstance();
		assertEquals(Arrays.asList("F", "F", "FF"), Arrays.asList(state.getMemberGender(), state.getMemberType(), state.dimensionValue));
		// For F2001 the ages come from her own preference (26 to 32), and her badge is "0".
		assertEquals(Arrays.asList("F", 26, 32, "0"), Arrays.asList(remember.get("User_Type"), remember.get("PPAgeFrom"), remember.get("PPAgeTo"), remember.get("ProfileBadgeVerified")));
		assertEquals("Upto 20% off for mobile users.", pkg.get("offervalue"));
		assertEquals(Arrays.asList("Upto 20% off", "Upgrade to contact members directly", "Your free benefits have ended"),
				Arrays.asList(state.StoredOfferPromo, state.PAYMENTPROMOCONTENT, state.EXPIRED_HEADER));
		// The search results are the men who fit her saved preference.
		assertEquals(1, state.Basiclist.size());
		// The basic search list holds one man, formatted as "name, age yrs (id)".
		assertEquals("Arun Kumar, 29 yrs (M1001)", state.Basiclist.get(0).BasicDetails);
		assertEquals("F", chat().getUserProperties().get("Paid_Status"));
		assertFalse(chat().getUserProperties().containsKey("Expiry_Date"));
	}
}
