package com.seldenor.ui.videocallhistory;

import com.seldenor.home.BaseActivity;

/** The member's call history. */
public class CallHistoryLogActivity extends BaseActivity {
}
