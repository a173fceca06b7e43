package com.seldenor;

/**
 * The signed-in member's session state, one instance for the app.
 */
public class AppState {

	private static AppState instance;

	private String memberMatriID;

	/** URL of the last astro match report. */
	public String View_astromatch_url;

	public static synchronized AppState getInstance() {
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	public String getMemberMatriID() {
		return memberMatriID;
	}

	public void setMemberMatriID(String memberMatriID) {
		this.memberMatriID = memberMatriID;
	}
}
