package com.google.android.play.core.appupdate;

/** Stand-in for Play Core's AppUpdateInfo (not the real library): the store's answer about an update. */
public class AppUpdateInfo {

	private final int updateAvailability;

	private final int installStatus;

	AppUpdateInfo(int updateAvailability, int installStatus) {
		this.updateAvailability = updateAvailability;
		this.installStatus = installStatus;
	}

	/** 1 no update, 2 update available (Play Core's UpdateAvailability values). */
	public int updateAvailability() {
		return updateAvailability;
	}

	/** 0 unknown, 11 downloaded, 4 installed (Play Core's InstallStatus values). */
	public int installStatus() {
		return installStatus;
	}

	/** Both flows (0 flexible, 1 immediate) are allowed while an update is available. */
	public boolean isUpdateTypeAllowed(int appUpdateType) {
		return updateAvailability == 2;
	}
}
