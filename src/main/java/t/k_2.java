package t;

/** The payment state that the payment screens read: the package, the country, the gateways on (1) or off. */
public class k_2 {
	/** 1 when the Razorpay UPI payment is on. */
	public static int E;
	/** The package id. */
	public static int a;
	/** The country code. */
	public static String f;
	/** The package's currency. */
	public static String d;
	/** The payment helpline's phone number. */
	public static String g;
	public static int l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A;
	/** The Gamooga chat's tag and priority. */
	public static String j_3, k;

	/** The GST note shown with package prices. */
	public static String h;
}
