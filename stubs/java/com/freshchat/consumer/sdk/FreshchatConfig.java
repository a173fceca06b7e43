package com.freshchat.consumer.sdk;

/** Stand-in for the Freshchat SDK's configuration (not the real library): the app's id and key. */
public class FreshchatConfig {

	private final String appId;
	private final String appKey;
	private boolean teamMemberInfoVisible = true;

	public FreshchatConfig(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public FreshchatConfig setTeamMemberInfoVisible(boolean visible) {
		teamMemberInfoVisible = visible;
		return this;
	}
}
