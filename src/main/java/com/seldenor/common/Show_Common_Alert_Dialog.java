package com.seldenor.common;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** The app's common alert dialogs. */
public class Show_Common_Alert_Dialog {

	/** Asks to confirm the message; yes closes the activity. */
	public static void showAlertDialogWebApps(String message, Activity activity) {
		// The null negative listener only dismisses the dialog. The activity stays open.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.yes, (dialog, which) -> activity.finish())
				.setNegativeButton(android.R.string.no, null)
				.show();
	}
}
