package s;

/** Reply of the astro match report request (1281). */
public class rb {
	public int RESPONSECODE;
	public int ERRCODE;
	public String HOROMATCHURL;
	public String HOROERRORMESSAGE;
}
