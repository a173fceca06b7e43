package s;

import java.util.LinkedHashMap;

/** Castes of a religion and mother tongues, with their clusters ("clusterId~NAME" to castes). */
public class CasteResponse {
	public LinkedHashMap<String, String> CASTE;
	/**
	 * Gson reads these into LinkedHashMaps, which keep the reply's key order.
	 */
	public LinkedHashMap<String, LinkedHashMap<String, String>> CASTECLUSTERING;
}
