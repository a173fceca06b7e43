package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/** The member's contact details. */
public class ProfileContactInfo extends BaseActivity {
}
