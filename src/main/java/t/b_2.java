package t;

/** The text of the last interest message. */
public class b_2 {
	public static String b;
}
