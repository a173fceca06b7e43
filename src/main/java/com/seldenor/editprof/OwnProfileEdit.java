package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/** The member's own profile for editing. */
public class OwnProfileEdit extends BaseActivity {
}
