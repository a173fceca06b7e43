package com.seldenor.home;

/** The home screen. */
public class HomeScreen extends BaseActivity {
}
