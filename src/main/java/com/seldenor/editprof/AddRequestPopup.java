package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/** Asks the member to add a missing profile detail. */
public class AddRequestPopup extends BaseActivity {
}
