package t;

/** Payment texts of the session. */
public class k_2 {

	/** The GST note shown with package prices. */
	public static String h;
}
