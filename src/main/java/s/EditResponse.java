package s;

/** Reply of a profile or preference update. */
public class EditResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	/**
	 * Gson fills fields by exact name, so the upper-case names must stay.
	 */
	public String SUCCESSCONTENT;
	public String ERRORCONTENT;
}
