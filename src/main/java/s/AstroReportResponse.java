package s;

/** Reply of the astro match report request (1281). */
public class AstroReportResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	/**
	 * Gson fills fields by exact name, so these must match the reply's keys.
	 */
	public String HOROMATCHURL;
	public String HOROERRORMESSAGE;
}
