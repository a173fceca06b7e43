package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's payment SDK (not the real library). No payment service is reachable
 * from this machine, so every payment answers unpaid.
 */
public class Razorpay extends BaseRazorpay {

	public Razorpay(Activity activity) {
	}

	public void submit(JSONObject payment, PaymentResultListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(2, "Payment not completed"));
	}
}
