package s;

/** Reply of a matches search: its total count. */
public class SearchCountResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	/**
	 * MatchListLoader keeps this count. 0 is a real answer, while -1 marks a failure there.
	 */
	public int TOTALRESULTS;
}
