package t;

/** Registration state. */
public class c_2 {
	/** 98 when the profile was registered by a parent. */
	public static int i;
}
