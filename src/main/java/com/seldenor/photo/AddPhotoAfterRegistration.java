package com.seldenor.photo;

import com.seldenor.home.BaseActivity;

/** Adds photos after registration. */
public class AddPhotoAfterRegistration extends BaseActivity {
}
