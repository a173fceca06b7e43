package com.seldenor.view.notes;

import com.seldenor.home.BaseActivity;

/** The member's notes on profiles. */
public class NotesActivity extends BaseActivity {
}
