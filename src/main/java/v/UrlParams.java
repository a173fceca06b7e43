package v;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one API request: the request name and its values in order. The server reads
 * them as REQUEST, P1, P2 ...
 */
public class UrlParams {

	private final Map<String, String> params = new LinkedHashMap<>();

	public UrlParams add(String requestName, String[] values) {
		params.put("REQUEST", requestName);
		for (int i = 0; i < values.length; i++) {
			params.put("P" + (i + 1), values[i]);
		}
		return this;
	}

	public Map<String, String> toMap() {
		return params;
	}

	/** The same, with the request's code as its name. */
	public UrlParams add(int requestCode, String[] values) {
		return add(String.valueOf(requestCode), values);
	}
}
