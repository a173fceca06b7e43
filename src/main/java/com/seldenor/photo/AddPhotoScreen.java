package com.seldenor.photo;

import com.seldenor.home.BaseActivity;

/** Adds photos to the member's profile. */
public class AddPhotoScreen extends BaseActivity {
}
