package com.seldenor.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** A grey row of a loading placeholder that pulses while the content loads. */
public class ShimmerRow extends View {

	public ShimmerRow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAnimation() {
		// Fades from full to 40% opacity and back, 800 ms each way, and repeats until cleared.
		AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
		pulse.setDuration(800);
		pulse.setRepeatMode(Animation.REVERSE);
		pulse.setRepeatCount(Animation.INFINITE);
		// This calls View's startAnimation(Animation) overload, not this method, so it does not
		// recurse.
		startAnimation(pulse);
	}
}
