package j.f.b.e.n;

/** The login of the member signing in: the matri id and the password, as typed or saved. */
public class LoginCredentials {

	/**
	 * Static, so there is one login for the whole process, kept until overwritten.
	 */
	public static String matriId;

	public static String password;
}
