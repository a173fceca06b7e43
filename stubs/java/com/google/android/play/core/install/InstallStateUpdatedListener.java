package com.google.android.play.core.install;

/** Stand-in for Play Core's InstallStateUpdatedListener (not the real library). */
public interface InstallStateUpdatedListener {
	void onStateUpdate(InstallState state);
}
