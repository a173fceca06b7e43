/*
 * A plain holder of one notification row's sixteen columns; the constructor copies each argument
 * into the field of the same name, and nothing is checked or changed.
 */
package com.seldenor.socketchat;

/** One notification row held in memory while deleteNotification rebuilds the table. */
public class SavedCursorItem {
	public int MSGID;
	public String MATRIID;
	public String MESSAGE;
	public String IMAGE;
	public String NOTIFY_IDS;
	public int READSTATUS;
	public int NOTIFY_TYPE;
	public int PRIMARY_CTA;
	public int SECONDARY_CTA;
	/**
	 * The only long field; the others are int or String.
	 */
	public long NOTIFY_TIME;
	public String OPP_MATRIID;
	public String UNIQUE_ID;
	public String PRIMARY_CONTENT;
	public String SECONDARY_CONTENT;
	public String OPP_NAME;
	public int DISP_STATUS;

	/**
	 * Arguments are positional and several share a type, such as MATRIID and OPP_MATRIID, both
	 * String, so two swapped arguments still compile.
	 */
	public SavedCursorItem(int MSGID, String MATRIID, String MESSAGE, String IMAGE, String NOTIFY_IDS,
			int READSTATUS, int NOTIFY_TYPE, int PRIMARY_CTA, int SECONDARY_CTA, long NOTIFY_TIME,
			String OPP_MATRIID, String UNIQUE_ID, String PRIMARY_CONTENT, String SECONDARY_CONTENT,
			String OPP_NAME, int DISP_STATUS) {
		this.MSGID = MSGID;
		this.MATRIID = MATRIID;
		this.MESSAGE = MESSAGE;
		this.IMAGE = IMAGE;
		this.NOTIFY_IDS = NOTIFY_IDS;
		this.READSTATUS = READSTATUS;
		this.NOTIFY_TYPE = NOTIFY_TYPE;
		this.PRIMARY_CTA = PRIMARY_CTA;
		this.SECONDARY_CTA = SECONDARY_CTA;
		this.NOTIFY_TIME = NOTIFY_TIME;
		this.OPP_MATRIID = OPP_MATRIID;
		this.UNIQUE_ID = UNIQUE_ID;
		this.PRIMARY_CONTENT = PRIMARY_CONTENT;
		this.SECONDARY_CONTENT = SECONDARY_CONTENT;
		this.OPP_NAME = OPP_NAME;
		this.DISP_STATUS = DISP_STATUS;
	}
}
