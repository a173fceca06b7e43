package com.seldenor.ui.discover;

import com.seldenor.home.BaseActivity;

/** Discover matches by section. */
public class DiscoverActivity extends BaseActivity {
}
