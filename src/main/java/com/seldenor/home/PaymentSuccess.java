package com.seldenor.home;

/** Confirms a successful payment. */
public class PaymentSuccess extends BaseActivity {
}
