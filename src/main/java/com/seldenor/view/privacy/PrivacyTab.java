package com.seldenor.view.privacy;

import com.seldenor.home.BaseActivity;

/** The member's privacy settings. */
public class PrivacyTab extends BaseActivity {
}
