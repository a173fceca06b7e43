package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Razorpay's checkout SDK (not the real library): the UPI apps on this device. */
public class BaseRazorpay {

	/** Package names of the apps that handle upi: payment links. */
	public static List<String> getAppsWhichSupportUpi(Activity activity) {
		List<String> apps = new ArrayList<>();
		for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
			apps.add(info.activityInfo.packageName);
		}
		return apps;
	}
}
