package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Core's AppUpdateManager (not the real library); there is no Play Store on this
 * machine. It answers "no update" until setUpdateAvailable is called (as Play Core's
 * FakeAppUpdateManager does for tests). Starting the flow opens the app's store page for the
 * request code's result, whose answer is the host's, and downloads the update at once; completing
 * it installs it. Listeners hear each install state on the main thread.
 */
public class AppUpdateManager {

	private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

	private final Handler main = new Handler(Looper.getMainLooper());

	private int availableVersionCode;

	private int installStatus;

	/** Makes an update to the given version available, as the store would after a release. */
	public void setUpdateAvailable(int versionCode) {
		availableVersionCode = versionCode;
		installStatus = 0;
	}

	public void registerListener(InstallStateUpdatedListener listener) {
		listeners.add(listener);
	}

	public void unregisterListener(InstallStateUpdatedListener listener) {
		listeners.remove(listener);
	}

	public Task<AppUpdateInfo> getAppUpdateInfo() {
		return Task.forResult(new AppUpdateInfo(availableVersionCode > 0 && installStatus != 4 ? 2 : 1, installStatus));
	}

	/** Starts the update when one is available; true when it started. */
	public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
		if (info.updateAvailability() != 2) {
			return false;
		}
		// appUpdateType is ignored; Play Core's immediate flow installs and restarts the app
		// itself, without completeUpdate.
		activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
		setInstallStatus(11);
		return true;
	}

	/** Installs a downloaded update. */
	public Task<Void> completeUpdate() {
		if (installStatus == 11) {
			setInstallStatus(4);
		}
		return Task.forResult(null);
	}

	private void setInstallStatus(int status) {
		installStatus = status;
		InstallState state = new InstallState(status);
		for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
			main.post(() -> listener.onStateUpdate(state));
		}
	}
}
