package com.seldenor.rewards;

import com.seldenor.home.BaseActivity;

/** The member's rewards. */
public class RewardsActivity extends BaseActivity {
}
