package com.seldenor.weddingpartner;

import com.seldenor.home.BaseActivity;

/** Wedding partners. */
public class WeddingPartnerActivity extends BaseActivity {
}
