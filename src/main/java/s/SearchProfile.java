package s;

/** One profile of a search result. */
public class SearchProfile {
	public String MATRIID;
	public String NAME;
	/**
	 * AGE is an int, so a missing or null value reads as 0.
	 */
	public int AGE;
	/** "Y" when the profile's phone is verified. */
	public String PHONEVERIFIED;
	/** 0, 3 and 6 are the states shown in results. */
	public int PROFILESTATUS;
	/** The one-line summary that SearchResultBasicView builds for the list. */
	public String BasicDetails;
}
