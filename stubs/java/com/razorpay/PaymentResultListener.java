package com.razorpay;

/** Stand-in for Razorpay's PaymentResultListener (not the real library). */
public interface PaymentResultListener {

	void onPaymentSuccess(String razorpayPaymentId);

	void onPaymentError(int code, String description);
}
