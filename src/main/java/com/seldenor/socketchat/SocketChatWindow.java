package com.seldenor.socketchat;

import com.seldenor.home.BaseActivity;

/** The chat window with one member. */
public class SocketChatWindow extends BaseActivity {
}
