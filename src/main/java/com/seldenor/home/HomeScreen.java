package com.seldenor.home;

import java.util.ArrayList;

/** The home screen. */
public class HomeScreen extends BaseActivity {

	/** The profile completion cards still to show, by name. */
	public static ArrayList<String> profileComp;
}
