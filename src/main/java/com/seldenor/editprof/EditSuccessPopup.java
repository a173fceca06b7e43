package com.seldenor.editprof;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Tells the outcome of an edit: shows the extra "editcontent". */
public class EditSuccessPopup extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView content = new TextView(this);
		// The padding is 48 raw pixels, not dp.
		content.setPadding(48, 48, 48, 48);
		// A missing extra gives null, which shows as empty text.
		content.setText(getIntent().getStringExtra("editcontent"));
		setContentView(content);
	}
}
