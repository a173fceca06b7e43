package com.seldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.login.SplashScreen;
import com.seldenor.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import u.Prefs;

/** Runs a test against the API stand-in, started on a free port and set as the app's API server. */
public abstract class ApiTest {

	protected ApiServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 takes any free port, so runs never clash over a fixed one.
		server = ApiServer.start(0);
		// NODE_BASE_URL ends in '/', as Retrofit requires of a base URL.
		Prefs.defaults().put("API_BASE_URL", server.baseUrl()).put("NODE_BASE_URL", server.baseUrl() + "node/");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, for at most five seconds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds with 10 ms sleeps give the five seconds. Idling first runs the posted replies
		// before each check.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("condition not met in time");
	}

	/** Starts the launcher and, given a login, signs in with it on the form as a member does; waits for the outcome. */
	protected static SplashScreen signIn(String matriId, String password) throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		if (matriId != null) {
			// The test fails here when the form is hidden, rather than typing into it.
			assertEquals(View.VISIBLE, splash.findViewById(R.id.login_form).getVisibility());
			((EditText) splash.findViewById(R.id.login_matri_id)).setText(matriId);
			((EditText) splash.findViewById(R.id.login_password)).setText(password);
			splash.findViewById(R.id.login_button).performClick();
		}
		// A sign-in ends either by leaving the launcher or by showing a message on it.
		waitFor(() -> splash.isFinishing() || ((TextView) splash.findViewById(R.id.login_message)).length() > 0);
		return splash;
	}
}
