package s;

/** The day's recommended profiles. */
public class E {
	public int RESPONSECODE;
	public int ERRCODE;
}
