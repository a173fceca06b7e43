package s;

/** Reply of an interest or a message. */
public class L {
	public int RESPONSECODE;
	public int ERRCODE;
	public String SUCCESSCONTENT;
}
