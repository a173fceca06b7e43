package s;

import java.util.LinkedHashMap;

/** Gothras (id to name) and, by caste id, the subcastes (id to name). */
public class GothraSubcasteResponse {
	public LinkedHashMap<String, String> GOTHRA;
	/**
	 * The outer key is the caste id. The inner maps keep the reply's order.
	 */
	public LinkedHashMap<String, LinkedHashMap<String, String>> SUBCASTE;
}
