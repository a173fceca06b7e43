package t;

/** Registration state. */
public class RegistrationState {
	/** 98 when the profile was registered by a parent. */
	public static int registeredBy;
}
