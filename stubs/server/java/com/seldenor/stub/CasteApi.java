package com.seldenor.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Caste endpoints of the API stand-in, from the seed's "castes", "subcastes" and "gothras": the
 * castes of a religion and mother tongues, and the gothras of a religion with the subcastes of
 * the given castes.
 */
class CasteApi {

	private final ApiServer server;

	CasteApi(ApiServer server) {
		this.server = server;
		server.register("getCasteCluster", this::castes);
		server.register("getCityEducationAPI", this::gothrasAndSubcastes);
	}

	/** A seed number as its id ("102", not "102.0"). */
	static String id(Object value) {
		return String.valueOf(((Number) value).longValue());
	}

	/** P1 the religion, P2 the "~"-joined mother tongues (empty: any): CASTE id to name. */
	private Object castes(String path, Map<String, String> fields) {
		List<String> tongues = List.of(fields.getOrDefault("P2", "").split("~"));
		Map<String, String> castes = new LinkedHashMap<>();
		for (Map<String, Object> caste : server.seedLists.get("castes")) {
			if (id(caste.get("RELIGION")).equals(fields.get("P1")) && (tongues.contains("") || tongues.contains(id(caste.get("MOTHERTONGUE"))))) {
				castes.put(id(caste.get("ID")), (String) caste.get("NAME"));
			}
		}
		return DailyApi.reply("CASTE", castes, "CASTECLUSTERING", new LinkedHashMap<>());
	}

	/** GOTHRA: id to name for RELIGION; SUBCASTE: for each of the "~"-joined CASTE ids, id to name. */
	private Object gothrasAndSubcastes(String path, Map<String, String> fields) {
		Map<String, String> gothras = new LinkedHashMap<>();
		for (Map<String, Object> gothra : server.seedLists.get("gothras")) {
			if (id(gothra.get("RELIGION")).equals(fields.get("RELIGION"))) {
				gothras.put(id(gothra.get("ID")), (String) gothra.get("NAME"));
			}
		}
		Map<String, Map<String, String>> subcastes = new LinkedHashMap<>();
		List<String> castes = List.of(fields.getOrDefault("CASTE", "").split("~"));
		for (Map<String, Object> subcaste : server.seedLists.get("subcastes")) {
			if (castes.contains(id(subcaste.get("CASTE")))) {
				subcastes.computeIfAbsent(id(subcaste.get("CASTE")), k -> new LinkedHashMap<>()).put(id(subcaste.get("ID")), (String) subcaste.get("NAME"));
			}
		}
		return DailyApi.reply("GOTHRA", gothras, "SUBCASTE", subcastes);
	}
}
