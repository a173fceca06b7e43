package s;

/** The member's contact filter: who may contact them, the education ids ("~"-joined) and the subcaste. */
public class ContactFilterResponse {
	public int RESPONSECODE;
	public int ERRCODE;
	public String CONTACTOPTION;
	/**
	 * The ids are joined with "~", as in "3~7~12". Split on '~' to read them.
	 */
	public String EDUCATION;
	public String SUBCASTE;
}
