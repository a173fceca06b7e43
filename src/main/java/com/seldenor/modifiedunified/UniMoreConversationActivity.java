package com.seldenor.modifiedunified;

import com.seldenor.home.BaseActivity;

/** The conversation with one member. */
public class UniMoreConversationActivity extends BaseActivity {
}
