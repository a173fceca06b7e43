package com.seldenor.services;

import com.seldenor.home.BaseActivity;

/** Wedding services. */
public class WeddingServiceActivity extends BaseActivity {
}
