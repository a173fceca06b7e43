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
import android.net.Uri;

/** Network state and user messages. */
public class Config {

	private static final Config instance = new Config();

	public static Config getInstance() {
		return instance;
	}

	/** true when the device has a connected network; when not, showMsg true shows the network message. */
	public boolean isNetworkAvailable(boolean... showMsg) {
		ConnectivityManager manager = (ConnectivityManager) BmAppstate.getInstance().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated as no network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		boolean available = info != null && info.isConnected();
		// With no argument, nothing is shown; only the first boolean passed is read.
		if (!available && showMsg.length > 0 && showMsg[0]) {
			reportNetworkProblem();
		}
		return available;
	}

	public void reportNetworkProblem() {
		Context context = BmAppstate.getInstance().getContext();
		showToast(context, context.getString(R.string.network_problem));
	}

	public void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** Decodes a phone number or country code as the server encodes it (Constants.getEncryptText's scheme). */
	public String getDecryptedPhoneDetails(String encoded) {
		return Constants.getDecryptText(encoded);
	}

	/** The text as a URL path or query part. */
	public String bmUrlEncode(String text) {
		// Uri.encode escapes everything except letters, digits and "_-!.~'()*". A "/" becomes %2F
		// and a space becomes %20.
		return Uri.encode(text);
	}

	/** The network state as the web-app page reads it: true or false. */
	public Boolean getNetworkState() {
		return isNetworkAvailable();
	}

	/** The server's time, epoch seconds, in the app's login-time form "dd:MMMM:yyyy HH:mm:ss a". */
	public String ServerTimeFormat(String seconds) {
		// The value must be whole seconds; text that is not a number throws. In UTC, "86400" gives
		// "02:January:1970 00:00:00 AM"; the device's zone and locale apply here.
		return new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a", Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
	}
}
