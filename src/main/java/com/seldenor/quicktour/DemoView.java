package com.seldenor.quicktour;

import com.seldenor.home.BaseActivity;

/** The quick tour of the app. */
public class DemoView extends BaseActivity {
}
