package t;

import java.util.ArrayList;

/**
 * Parameters of the subcaste and gothra fetch and of the city fetch, set by the screens before
 * the request is built. Lists of ids are "~"-joined.
 */
public class FetchParams {
	/**
	 * These are static and shared: a value set by one screen stays for every later fetch until
	 * overwritten. The strings start empty, not null.
	 */
	public static String religionParam = "";
	public static String motherTongueParam = "";
	public static String casteParam = "";
	/** Country of the city fetch. */
	public static String countryParam = "";
	/** States of the city fetch, joined from stateIds. */
	public static String stateParam = "";
	/** The chosen state ids. */
	public static ArrayList<Integer> stateIds = new ArrayList<>();
	/** The chosen mother tongue ids, or null. */
	public static ArrayList<Integer> motherTongueIds;
	/** The chosen religion ids, or null. */
	public static ArrayList<Integer> religionIds;

	/** The occupation ids the member's matches exclude, "~"-joined (24 fields). */
	public static String excludeOccupationIds;
}
