package com.seldenor.view.contactfilters;

import com.seldenor.home.BaseActivity;

/** The member's contact filter. */
public class ContactFilterNew extends BaseActivity {
}
