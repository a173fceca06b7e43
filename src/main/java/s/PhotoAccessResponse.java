package s;

/** Reply of a photo access grant. */
public class PhotoAccessResponse {
	public int RESPONSECODE;
	/**
	 * Fields the reply leaves out stay 0 or null, and Gson does not report them.
	 */
	public int ERRCODE;
	public String SUCCESSCONTENT;
}
