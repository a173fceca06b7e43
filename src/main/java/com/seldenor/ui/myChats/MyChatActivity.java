package com.seldenor.ui.myChats;

import com.seldenor.home.BaseActivity;

/** The member's chats. */
public class MyChatActivity extends BaseActivity {
}
