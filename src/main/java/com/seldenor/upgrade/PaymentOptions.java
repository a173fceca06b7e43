package com.seldenor.upgrade;

import com.seldenor.home.BaseActivity;

/** The payment options of a package. */
public class PaymentOptions extends BaseActivity {
}
