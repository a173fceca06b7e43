package t;

/** Parameters of the list requests, set by the screens before they fetch. */
public class FetchParams {

	/** The occupation ids the member's matches exclude, "~"-joined (24 fields). */
	public static String Ab;
}
