package t;

/** Registration state. */
public class ProfileCreator {
	/** Who created the profile (the "bywhom" value). */
	public static int byWhom;
}
