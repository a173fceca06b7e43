package com.seldenor.home;

/** The member's settings. */
public class SettingsFragment extends BaseActivity {
}
