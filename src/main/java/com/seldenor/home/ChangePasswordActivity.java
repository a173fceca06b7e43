package com.seldenor.home;

/** Changes the member's password. */
public class ChangePasswordActivity extends BaseActivity {
}
