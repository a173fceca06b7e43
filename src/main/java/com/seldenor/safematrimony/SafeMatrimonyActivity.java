package com.seldenor.safematrimony;

import com.seldenor.home.BaseActivity;

/** Safe matrimony advice. */
public class SafeMatrimonyActivity extends BaseActivity {
}
