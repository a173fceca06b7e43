package com.seldenor.home;

import android.app.Activity;
import android.content.Intent;

/** A promotion shown between screens. */
public class IntermediateDisplay extends BaseActivity {

	/** Opens the promotion of the given type. */
	public static void navigateIntermediatePromo(int promoType, Activity activity, Object data, Object source) {
		// Only the promo type travels in the intent; data and source are not passed on.
		activity.startActivity(new Intent(activity, IntermediateDisplay.class).putExtra("PROMOTYPE", promoType));
	}
}
