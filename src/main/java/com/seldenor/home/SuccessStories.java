package com.seldenor.home;

/** Success stories of members. */
public class SuccessStories extends BaseActivity {
}
