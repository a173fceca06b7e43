package com.seldenor.safematrimony;

import com.seldenor.home.BaseActivity;

/** Reports a profile. */
public class ReportAbuseActivity extends BaseActivity {
}
