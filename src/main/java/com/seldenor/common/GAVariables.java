package com.seldenor.common;

/** Category, action and label of the analytics event sent at sign-in. */
public class GAVariables {

	/**
	 * These are public and not final, so any assignment changes what every later reader sees.
	 */
	public static String EVENT_CATEGORY = "Login";

	public static String EVENT_ACTION = "Login";

	public static String EVENT_LABEL = "Success";
}
