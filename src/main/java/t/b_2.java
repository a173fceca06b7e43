package t;

/** The text of the last interest message; empty until one is written. */
public class b_2 {
	public static String b = "";
}
