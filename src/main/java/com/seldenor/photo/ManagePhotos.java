package com.seldenor.photo;

import com.seldenor.home.BaseActivity;

/** Manages the member's photos. */
public class ManagePhotos extends BaseActivity {
}
