package com.seldenor.stub;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The node server's matches search of the API stand-in: counts the seed members of the other
 * gender who fit a partner preference. The preference is PPURL, "^"-joined KEY=value pairs with
 * "~"-joined ids (0 or an empty value means any), or, when PPURL is empty, the member's saved one
 * (store key "pp:<matriId>", the same pairs). AGEFROM/AGETO and HEIGHTFROM/HEIGHTTO are ranges;
 * every other key that a seed member has as a field must hold one of the listed ids.
 */
class MatchesApi {

	private final ApiServer server;

	MatchesApi(ApiServer server) {
		this.server = server;
		server.register("matches", this::matches);
	}

	/** Parses "A=1^B=2~3" into its pairs. */
	static Map<String, String> parsePreference(String url) {
		Map<String, String> pairs = new LinkedHashMap<>();
		for (String pair : url.split("\\^")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				pairs.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return pairs;
	}

	@SuppressWarnings("unchecked")
	private Object matches(String path, Map<String, String> fields) {
		String member = ApiServer.memberOf(path);
		String url = fields.getOrDefault("PPURL", "");
		Map<String, String> preference = url.isEmpty()
				? (Map<String, String>) server.store.getOrDefault("pp:" + member, new LinkedHashMap<>())
				: parsePreference(url);
		int count = 0;
		for (String candidate : server.members.keySet()) {
			if (!server.field(candidate, "GENDER").equals(server.field(member, "GENDER")) && fits(server, candidate, preference)) {
				count++;
			}
		}
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("RESPONSECODE", 1);
		reply.put("ERRCODE", 0);
		reply.put("TOTALRESULTS", count);
		return reply;
	}

	/** Whether the seed member fits the preference's pairs. */
	static boolean fits(ApiServer server, String candidate, Map<String, String> preference) {
		for (Map.Entry<String, String> criterion : preference.entrySet()) {
			String key = criterion.getKey();
			String wanted = criterion.getValue();
			if (key.endsWith("FROM") || key.endsWith("TO")) {
				String base = key.endsWith("FROM") ? key.substring(0, key.length() - 4) : key.substring(0, key.length() - 2);
				String have = server.field(candidate, base);
				if (wanted.matches("[1-9][0-9]*") && have.matches("[0-9]+")) {
					int limit = Integer.parseInt(wanted);
					int value = Integer.parseInt(have);
					if (key.endsWith("FROM") ? value < limit : value > limit) {
						return false;
					}
				}
				continue;
			}
			String have = server.field(candidate, key);
			List<String> ids = Arrays.asList(wanted.split("~"));
			if (!have.isEmpty() && !wanted.isEmpty() && !ids.contains("0") && !ids.contains(have)) {
				return false;
			}
		}
		return true;
	}
}
