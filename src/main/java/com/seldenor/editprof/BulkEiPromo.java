package com.seldenor.editprof;

import com.seldenor.home.BaseActivity;

/** Promotes sending interests to several matches at once. */
public class BulkEiPromo extends BaseActivity {
}
