package com.seldenor;

import android.app.Application;
import android.content.Context;

/**
 * The application: the code reaches the application context through
 * BmAppstate.getInstance().getContext().
 */
public class BmAppstate extends Application {

	private static BmAppstate instance;

	public static BmAppstate getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance() returns null until this line runs. Activities, services and receivers are
		// created after Application.onCreate.
		instance = this;
	}

	public Context getContext() {
		return getApplicationContext();
	}
}
