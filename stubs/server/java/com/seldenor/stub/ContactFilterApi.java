package com.seldenor.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contact filter endpoints of the API stand-in: the member's filter (who may contact them, the
 * education ids, the subcaste) stored under "contactfilter:<matriId>" and returned, and the cities
 * of the states of a country from the seed's "cities".
 */
class ContactFilterApi {

	private final ApiServer server;

	ContactFilterApi(ApiServer server) {
		this.server = server;
		server.register("selectcontactfilterinfo", (path, fields) -> {
			Map<String, Object> reply = DailyApi.reply();
			reply.putAll(filter(path));
			return reply;
		});
		server.register("updatecontactfilterinfo", this::update);
		server.register("getregisterfieldsdet", this::cities);
	}

	@SuppressWarnings("unchecked")
	private Map<String, String> filter(String path) {
		return (Map<String, String>) server.store.computeIfAbsent("contactfilter:" + ApiServer.memberOf(path), k -> {
			Map<String, String> empty = new LinkedHashMap<>();
			empty.put("CONTACTOPTION", "");
			empty.put("EDUCATION", "");
			empty.put("SUBCASTE", "");
			return empty;
		});
	}

	/** P1 the option, P2 the education ids ("~"-joined, kept as a list of ids), P3 the subcaste. */
	private Object update(String path, Map<String, String> fields) {
		Map<String, String> filter = filter(path);
		filter.put("CONTACTOPTION", fields.get("P1"));
		filter.put("EDUCATION", String.join("~", fields.get("P2").split("~")));
		filter.put("SUBCASTE", fields.get("P3"));
		return DailyApi.reply("SUCCESSCONTENT", "Contact filter saved");
	}

	/** CITY: id to name of the cities in the "~"-joined STATE ids. */
	private Object cities(String path, Map<String, String> fields) {
		List<String> states = List.of(fields.getOrDefault("STATE", "").split("~"));
		Map<String, String> cities = new LinkedHashMap<>();
		for (Map<String, Object> city : server.seedLists.get("cities")) {
			if (states.contains(ApiServer.text(city.get("STATE")))) {
				cities.put(ApiServer.text(city.get("ID")), (String) city.get("NAME"));
			}
		}
		return DailyApi.reply("CITY", cities);
	}
}
