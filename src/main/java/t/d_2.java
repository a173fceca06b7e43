package t;

/** Registration state. */
public class d_2 {
	/** Who created the profile (the "bywhom" value). */
	public static int a;
}
