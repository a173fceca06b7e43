package t;

import java.util.ArrayList;

/**
 * Parameters of the subcaste and gothra fetch and of the city fetch, set by the screens before
 * the request is built. Lists of ids are "~"-joined.
 */
public class FetchParams {
	public static String religionParam = "";
	public static String motherTongueParam = "";
	public static String casteParam = "";
	/** Country of the city fetch. */
	public static String U = "";
	/** States of the city fetch, joined from n. */
	public static String T = "";
	/** The chosen state ids. */
	public static ArrayList<Integer> n = new ArrayList<>();
	/** The chosen mother tongue ids, or null. */
	public static ArrayList<Integer> i;
	/** The chosen religion ids, or null. */
	public static ArrayList<Integer> g;

	/** The occupation ids the member's matches exclude, "~"-joined (24 fields). */
	public static String Ab;
}
