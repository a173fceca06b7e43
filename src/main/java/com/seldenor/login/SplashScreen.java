package com.seldenor.login;

import com.seldenor.home.BaseActivity;

/** The launcher. */
public class SplashScreen extends BaseActivity {
}
