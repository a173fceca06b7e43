package com.seldenor.home;

/** Accepts or fulfils the member's pending requests together. */
public class BulkAcceptActivity extends BaseActivity {
}
