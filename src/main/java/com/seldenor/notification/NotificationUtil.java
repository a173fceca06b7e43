package com.seldenor.notification;

public class NotificationUtil {

	/**
	 * msg ids of the notifications that arrive by push (GCM). Their rows are marked read by msg id,
	 * the others by their group id.
	 */
	public static final int[] GCM_NOTIFICATION = {1001, 1002, 1003, 1004, 1005};

	/** true when msgId is one of the group's msg ids. */
	public static boolean checknotification(int msgId, int[] group) {
		// Linear scan. An empty group never matches, so the result is false.
		for (int id : group) {
			if (id == msgId) {
				return true;
			}
		}
		return false;
	}

	/** The count of unread in-app notifications. */
	public static int NOTIFY_COUNT;
}
