package j.f.b.e.n;

/** The login of the member signing in: the matri id and the password, as typed or saved. */
public class c_2 {

	public static String i;

	public static String j_3;
}
