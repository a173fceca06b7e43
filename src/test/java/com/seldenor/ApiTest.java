package com.seldenor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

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
		server = ApiServer.start(0);
		Prefs.defaults().put("API_BASE_URL", server.baseUrl()).put("NODE_BASE_URL", server.baseUrl() + "node/");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Signs the member in on the launcher's form, as the app starts, and waits until the home screen opens. */
	protected static void signIn(String matriId, String password) throws InterruptedException {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		((EditText) splash.findViewById(R.id.login_matri_id)).setText(matriId);
		((EditText) splash.findViewById(R.id.login_password)).setText(password);
		splash.findViewById(R.id.login_button).performClick();
		waitFor(splash::isFinishing);
	}

	/** Runs the main looper until the condition holds, for at most five seconds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("condition not met in time");
	}
}
