package com.seldenor.common;

import android.util.Log;

/** Records exceptions that the code catches and goes on from. */
public class ExceptionTrack {

	private static final ExceptionTrack instance = new ExceptionTrack();

	public static ExceptionTrack getInstance() {
		return instance;
	}

	/**
	 * Only logs under the tag ExceptionTrack with the stack trace. It never rethrows.
	 */
	public void TrackLog(Exception e) {
		Log.e("ExceptionTrack", e.toString(), e);
	}
}
