package com.seldenor.view.AddDetail;

import com.seldenor.home.BaseActivity;

/** Asks the member to add lifestyle details. */
public class AddDetailPopup extends BaseActivity {
}
