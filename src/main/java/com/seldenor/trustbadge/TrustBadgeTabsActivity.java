package com.seldenor.trustbadge;

import com.seldenor.home.BaseActivity;

/** The member's trust badges. */
public class TrustBadgeTabsActivity extends BaseActivity {
}
