package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/** Edits the member's profile and partner preference. */
public class ActivityEditProfile extends BaseActivity {
}
