package com.seldenor.socketchat;

/** One chat row as encryptOldChatsMessages reads it. */
public class RetrivedMessage {
	/**
	 * Public fields with no constructor; the reader sets each one.
	 */
	public int UID;
	public String userId;
	public String mssg;
	public String timeStamp;
	public String userDeviceTime;
	public int mssgStatus;
	public int mssgFrom;
}
