package com.seldenor.services;

import com.seldenor.home.BaseActivity;

/** The personalised services. */
public class ServicesActivity extends BaseActivity {
}
