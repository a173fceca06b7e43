package s;

/** Reply of a photo access grant. */
public class aa {
	public int RESPONSECODE;
	public int ERRCODE;
	public String SUCCESSCONTENT;
}
