package com.google.android.play.core.install;

/** Stand-in for Play Core's InstallState (not the real library): the state of the app's update install. */
public class InstallState {

	private final int installStatus;

	public InstallState(int installStatus) {
		this.installStatus = installStatus;
	}

	/** 11 downloaded, 4 installed (Play Core's InstallStatus values). */
	public int installStatus() {
		return installStatus;
	}
}
