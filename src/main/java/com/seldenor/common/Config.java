package com.seldenor.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.seldenor.BmAppstate;
import com.seldenor.R;

/** Network state and user messages. */
public class Config {

	private static final Config instance = new Config();

	public static Config getInstance() {
		return instance;
	}

	/** true when the device has a connected network; showMsg is accepted for the callers' form. */
	public boolean isNetworkAvailable(Boolean... showMsg) {
		ConnectivityManager manager = (ConnectivityManager) BmAppstate.getInstance().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void reportNetworkProblem() {
		Context context = BmAppstate.getInstance().getContext();
		showToast(context, context.getString(R.string.network_problem));
	}

	public void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** The server's time, epoch seconds, in the app's login-time form "dd:MMMM:yyyy HH:mm:ss a". */
	public String ServerTimeFormat(String seconds) {
		return new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
	}
}
