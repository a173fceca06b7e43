package com.seldenor.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

import RetrofitBase.BmApiInterface;
import d.RequestManager;
import d.ResponseListener;
import j.a.b.a.Helpers;
import j.f.b.e.n.LoginCredentials;
import retrofit2.Call;
import retrofit2.Response;
import s.LoginResponse;
import v.UrlParams;

/**
 * The launcher: signs in with the saved login, or shows the sign-in form when none is saved or the
 * saved one is refused. The login reply goes to StorePrefData, then the home screen opens.
 */
public class SplashScreen extends BaseActivity {

	/** Request code of the sign-in. */
	private static final int LOGIN = 1;

	private final BmApiInterface RetroApiCall = Helpers.createService(BmApiInterface.class);

	private View form;
	private EditText matriIdField, passwordField;
	private TextView message;
	private String matriId, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		form = findViewById(R.id.login_form);
		matriIdField = findViewById(R.id.login_matri_id);
		passwordField = findViewById(R.id.login_password);
		message = findViewById(R.id.login_message);
		// The typed id is trimmed but the password is sent as typed, so spaces in it count.
		findViewById(R.id.login_button).setOnClickListener(v -> signIn(matriIdField.getText().toString().trim(), passwordField.getText().toString()));
		String[] saved = Constants.getSavedLoginDetails();
		// With no saved login the form shows at once. A saved login is tried first, and the form
		// appears only if that attempt is refused.
		if (saved != null) {
			signIn(saved[0], saved[1]);
		} else {
			form.setVisibility(View.VISIBLE);
		}
	}

	private void signIn(String matriId, String password) {
		// Kept so store can hand the credentials that succeeded to LoginCredentials.
		this.matriId = matriId;
		this.password = password;
		// Clears the last refusal so an old message does not stay up while the new attempt runs.
		message.setText("");
		// The path value joins the id and version with "~", e.g. "F2001" is sent as "F2001~" plus
		// APPVERSIONCODE.
		Call<LoginResponse> call = RetroApiCall.applogin(matriId + "~" + Constants.APPVERSIONCODE,
				Constants.constructApiUrlMap(new UrlParams().add("AppLogin", new String[]{matriId, password})));
		RequestManager.getInstance().send(call, listener, LOGIN);
	}

	/** Shows the form with the reason the sign-in failed. */
	private void refuse(String reason) {
		form.setVisibility(View.VISIBLE);
		message.setText(reason);
	}

	/** Stores the reply in the order its parts depend on each other, then opens the home screen. */
	private void store(LoginResponse reply) {
		LoginCredentials.matriId = matriId;
		LoginCredentials.password = password;
		StorePrefData storePrefData = StorePrefData.getInstance();
		storePrefData.setUserMemDetAppStatevalue(reply);
		// Types 1 to 7 run in order on this thread, after the member state is set and before the
		// home screen opens.
		for (int type = 1; type <= 7; type++) {
			storePrefData.getRunnable(LOGIN, reply, getApplicationContext(), type).run();
		}
		startActivity(new Intent(this, HomeScreen.class));
		// finish keeps the splash out of the back stack, so Back from home does not return here.
		finish();
	}

	private final ResponseListener listener = new ResponseListener() {
		@Override
		public void onReceiveResult(int requestCode, Response<?> response, String url) {
			LoginResponse reply;
			try {
				// A reply that cannot be parsed is shown as a network problem.
				reply = RequestManager.getInstance().parse(response, LoginResponse.class);
			} catch (Exception e) {
				refuse(getString(R.string.network_problem));
				return;
			}
			// Any code other than 1 is a refusal, and the server's ERRMSG is shown as the reason.
			if (reply.RESPONSECODE == 1) {
				store(reply);
			} else {
				refuse(reply.ERRMSG);
			}
		}

		@Override
		public void onReceiveError(int requestCode, String error) {
			refuse(getString(R.string.network_problem));
		}
	};
}
