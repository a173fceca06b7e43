package t;

/** The text of the last interest message; empty until one is written. */
public class InterestMessage {
	/**
	 * It starts empty rather than null, so readers can call its methods without a check.
	 */
	public static String text = "";
}
