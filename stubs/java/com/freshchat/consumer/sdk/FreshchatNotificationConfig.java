/*
 * Keeps each setting given to its chained setters and returns itself; nothing reads them.
 */
package com.freshchat.consumer.sdk;

/** Stand-in for the Freshchat SDK's notification settings (not the real library); it keeps them. */
public class FreshchatNotificationConfig {

	private boolean soundEnabled;
	private int smallIcon;
	private int largeIcon;
	private String activityOnFinish;
	private int priority;

	public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
		return this;
	}

	public FreshchatNotificationConfig setSmallIcon(int icon) {
		smallIcon = icon;
		return this;
	}

	public FreshchatNotificationConfig setLargeIcon(int icon) {
		largeIcon = icon;
		return this;
	}

	public FreshchatNotificationConfig launchActivityOnFinish(String activity) {
		activityOnFinish = activity;
		return this;
	}

	public FreshchatNotificationConfig setPriority(int priority) {
		this.priority = priority;
		return this;
	}
}
