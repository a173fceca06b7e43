package com.seldenor.home;

/** The help center. */
public class HelpCenterActivity extends BaseActivity {
}
