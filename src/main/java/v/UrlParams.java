package v;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

/**
 * The parameters of one API request: the request name and its values in order, as the fields
 * REQUEST, P1, P2 ... that the server reads.
 */
public class UrlParams extends LinkedHashMap<String, String> {

	public UrlParams add(String requestName, String[] values) {
		// Keys keep insertion order, so REQUEST comes first, then P1, P2 ...: {"a","b"} gives
		// P1=a, P2=b. A later, shorter add leaves the higher P keys of an earlier one.
		put("REQUEST", requestName);
		for (int i = 0; i < values.length; i++) {
			put("P" + (i + 1), values[i]);
		}
		return this;
	}

	/** The value encoded for a URL (ENCID carries the stored member id so). */
	public static String urlEncode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this is not reached.
			throw new IllegalStateException(e);
		}
	}

	/** The same, with the request's code as its name. */
	public UrlParams add(int requestCode, String[] values) {
		return add(String.valueOf(requestCode), values);
	}
}
