package com.freshchat.consumer.sdk;

/** Stand-in for the Freshchat SDK's user (not the real library): its name and the restore id made for it. */
public class FreshchatUser {

	private String firstName;
	String restoreId;

	public FreshchatUser setFirstName(String firstName) {
		this.firstName = firstName;
		return this;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getRestoreId() {
		return restoreId;
	}
}
