package s;

/** Notification list of the server. */
public class NotificationList {

	/** One notification item, as the bulk insert binds it. */
	public static class Item {
		/** "~"-joined: image, message and, for type 1007 with primary action 1, the primary content, secondary content and sender name. */
		public String notificationdetails;
		/**
		 * The names must match the server's keys. A renamed field is left unset.
		 */
		public int notificationtype;
		public String ngrpid;
		public String notifyids;
		public String senderid;
		public int readstatus;
		public int clubbedstatus;
		public int primaryaction;
		public int secondaryaction;
		public long dateadded;
	}
}
