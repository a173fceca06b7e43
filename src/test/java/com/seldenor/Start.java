package com.seldenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.login.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see the README): starts the API stand-in, runs the launcher, signs in on its
 * form with -Dmatriid and -Dpassword when given, and prints what each screen shows; after a sign-in
 * it starts the app again, which signs in with the saved login. Password fields print as dots.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends ApiTest {

	@Test
	public void start() throws Exception {
		// Without -Dmatriid, only the first screen is printed.
		String matriId = System.getProperty("matriid");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		print(splash);
		if (matriId == null) {
			return;
		}
		((EditText) splash.findViewById(R.id.login_matri_id)).setText(matriId);
		((EditText) splash.findViewById(R.id.login_password)).setText(System.getProperty("password", ""));
		splash.findViewById(R.id.login_button).performClick();
		Activity shown = outcome(splash);
		print(shown);
		// The launcher runs again only after it opened another screen, to show the sign-in with
		// the saved login.
		if (shown != splash) {
			print(outcome(Robolectric.buildActivity(SplashScreen.class).setup().get()));
		}
	}

	/** The screen shown once the sign-in is answered: the opened one, or the launcher with its message. */
	private Activity outcome(SplashScreen splash) throws Exception {
		waitFor(() -> splash.isFinishing() || ((TextView) splash.findViewById(R.id.login_message)).length() > 0);
		// Robolectric only records the started intent and does not run it, so the test builds that
		// activity itself.
		Intent next = shadowOf(splash).getNextStartedActivity();
		if (next == null) {
			return splash;
		}
		Activity shown = Robolectric.buildActivity(classOf(next), next).setup().get();
		// 50 idles with 10 ms between them give about half a second.
		for (int i = 0; i < 50; i++) {
			// Lets the opened screen's own requests answer before it is printed.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return shown;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
		// Only explicit intents work here, since getComponent() of an implicit one is null.
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	/** Prints the text (or, when empty, the hint in brackets) of each visible text view. */
	private static void print(View view) {
		// A hidden view skips its whole subtree, children included.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty field prints its hint as "(hint)". Password text prints one dot per
			// character, so six letters show six dots.
			CharSequence shown = text.length() == 0 ? "(" + text.getHint() + ")"
					: text.getTransformationMethod() instanceof PasswordTransformationMethod ? "\u2022".repeat(text.length()) : text.getText();
			// An empty view without a hint prints nothing.
			if (text.length() > 0 || text.getHint() != null) {
				System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
