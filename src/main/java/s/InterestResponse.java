package s;

/** Reply of an interest or a message. */
public class InterestResponse {
	public int RESPONSECODE;
	/**
	 * Fields the reply leaves out stay 0 or null after Gson parsing.
	 */
	public int ERRCODE;
	public String SUCCESSCONTENT;
}
