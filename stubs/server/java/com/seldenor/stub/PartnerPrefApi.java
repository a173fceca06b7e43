package com.seldenor.stub;


import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Partner preference endpoints of the API stand-in: the member's stored preference (store key
 * "pp:<matriId>", the pairs MatchesApi reads) or, when none is stored, values suggested from the
 * member's own profile; castes with their clusters, subcastes and gothras (from seed.json);
 * saving; and the match count of a search.
 */
class PartnerPrefApi {

	/** Reply field, stored pair, request field. */
	private static final String[][] FIELDS = {{"MATCHRELIGION", "RELIGION", "RELIGION"}, {"PPMOTHERTONGUE", "MOTHERTONGUE", "MOTHERTONGUE"},
			{"MATCHCASTE", "CASTE", "CASTE"}, {"MATCHSUBCASTE", "SUBCASTE", "SUBCASTE"}, {"PPGOTHRAID", "GOTHRA", "GOTHRA"},
			{"STARID", "STAR", "STAR"}, {"MANGLIK", "MANGLIK", "MANGLIK"}, {"STAGE", "AGEFROM", "STAGE"}, {"ENDAGE", "AGETO", "ENAGE"},
			{"MATCHMARITALSTATUS", "MARITALSTATUS", "MARITAL_STATUS"}, {"HAVINGCHILDREN", "HAVINGCHILDREN", "HAVECHILDREN"},
			{"PPSTARTINCHFEET", "HEIGHTFROM", "FROMFEET"}, {"PPENDINCHFEET", "HEIGHTTO", "TOFEET"},
			{"PHYSICALSTATUS", "PHYSICALSTATUS", "PHYSICALSTATUS"}, {"EATINGHABITSPREF", "EATINGHABITS", "EATINGHABITS"},
			{"DRINKINGHABITSPREF", "DRINKING", "DRINKING"}, {"SMOKINGHABITSPREF", "SMOKING", "SMOKING"},
			{"MANGLIKLABEL", "", ""}, {"MATCHSUBCASTEVALUES", "", ""}, {"PPGOTHRAVALUES", "", ""}};

	private final ApiServer server;

	PartnerPrefApi(ApiServer server) {
		this.server = server;
		server.register("appfetchppbasic", this::fetch);
		server.register("getCasteCluster", this::castes);
		server.register("getCityEducationAPI", this::subcastesAndGothras);
		server.register("editProfileUpdate", this::save);
		server.register("getSearchResultAPI", (path, fields) -> server.answer("matches", path, Map.of("PPURL", fields.get("P1"))));
	}

	/** The names of the seed list's entries whose ids are among the "~"-joined ids, joined by ", ". */
	private String names(String list, String ids) {
		StringBuilder names = new StringBuilder();
		for (Map<String, Object> entry : server.seedLists.get(list)) {
			if (Arrays.asList(ids.split("~")).contains(ApiServer.text(entry.get("ID")))) {
				names.append(names.length() > 0 ? ", " : "").append(entry.get("NAME"));
			}
		}
		return names.toString();
	}

	@SuppressWarnings("unchecked")
	private Object fetch(String path, Map<String, String> fields) {
		String member = ApiServer.memberOf(path);
		Map<String, String> stored = (Map<String, String>) server.store.get("pp:" + member);
		Map<String, String> info = new LinkedHashMap<>();
		for (String[] field : FIELDS) {
			info.put(field[0], "");
			info.put("SYS" + field[0], "");
		}
		if (stored != null) {
			info.put("PARTNERPREFSET", "1");
			for (String[] field : FIELDS) {
				if (!field[1].isEmpty()) {
					info.put(field[0], stored.getOrDefault(field[1], ""));
				}
			}
			// The subcastes go back by their castes, "caste!sub~sub$$caste!sub".
			Map<String, String> byCaste = new LinkedHashMap<>();
			for (Map<String, Object> subcaste : server.seedLists.get("subcastes")) {
				if (Arrays.asList(stored.getOrDefault("SUBCASTE", "").split("~")).contains(ApiServer.text(subcaste.get("ID")))) {
					byCaste.merge(ApiServer.text(subcaste.get("CASTE")), ApiServer.text(subcaste.get("ID")), (a, b) -> a + "~" + b);
				}
			}
			StringBuilder subcastes = new StringBuilder();
			byCaste.forEach((caste, ids) -> subcastes.append(subcastes.length() > 0 ? "$$" : "").append(caste).append('!').append(ids));
			info.put("MATCHSUBCASTE", subcastes.toString());
			info.put("MATCHSUBCASTEVALUES", names("subcastes", stored.getOrDefault("SUBCASTE", "")));
			info.put("PPGOTHRAVALUES", names("gothras", stored.getOrDefault("GOTHRA", "")));
		} else {
			// Suggested: the member's own religion, mother tongue and caste, and a partner up to
			// five years younger (a man) or older (a woman).
			info.put("PARTNERPREFSET", "0");
			int age = Integer.parseInt(server.field(member, "AGE"));
			boolean man = server.field(member, "GENDER").equals("M");
			info.put("SYSMATCHRELIGION", server.field(member, "RELIGION"));
			info.put("SYSPPMOTHERTONGUE", server.field(member, "MOTHERTONGUE"));
			info.put("SYSMATCHCASTE", server.field(member, "CASTE"));
			info.put("SYSSTAGE", String.valueOf(man ? age - 5 : age));
			info.put("SYSENDAGE", String.valueOf(man ? age : age + 5));
		}
		return Map.of("PARTNERPREFBASICINFO", info);
	}

	/** Castes of P1's religion (9: any) spoken in P2's mother tongues (0: any): clustered ones under their cluster. */
	private Object castes(String path, Map<String, String> fields) {
		List<String> motherTongues = Arrays.asList(fields.get("P2").split("~"));
		Map<String, String> castes = new LinkedHashMap<>();
		Map<String, Map<String, String>> clusters = new LinkedHashMap<>();
		for (Map<String, Object> caste : server.seedLists.get("castes")) {
			boolean ofReligion = fields.get("P1").equals("9") || fields.get("P1").equals(ApiServer.text(caste.get("RELIGION")));
			boolean spoken = motherTongues.contains("0") || Arrays.stream(ApiServer.text(caste.get("MOTHERTONGUE")).split("~")).anyMatch(motherTongues::contains);
			if (ofReligion && spoken) {
				Map<String, String> into = caste.containsKey("CLUSTER") ? clusters.computeIfAbsent(ApiServer.text(caste.get("CLUSTER")), k -> new LinkedHashMap<>()) : castes;
				into.put(ApiServer.text(caste.get("ID")), ApiServer.text(caste.get("NAME")));
			}
		}
		// A list limited to some mother tongues offers the castes of all of them ("show more", 9999).
		if (!motherTongues.contains("0")) {
			castes.put("9999", "Show more castes");
		}
		return Map.of("CASTE", castes, "CASTECLUSTERING", clusters);
	}

	/** "subcastegothraload": the subcastes of the CASTE ids by caste, and the gothras for the Hindu religion. */
	private Object subcastesAndGothras(String path, Map<String, String> fields) {
		List<String> castes = Arrays.asList(fields.getOrDefault("CASTE", "").split("~"));
		Map<String, Map<String, String>> subcastes = new LinkedHashMap<>();
		for (Map<String, Object> subcaste : server.seedLists.get("subcastes")) {
			if (castes.contains(ApiServer.text(subcaste.get("CASTE")))) {
				subcastes.computeIfAbsent(ApiServer.text(subcaste.get("CASTE")), k -> new LinkedHashMap<>()).put(ApiServer.text(subcaste.get("ID")), ApiServer.text(subcaste.get("NAME")));
			}
		}
		Map<String, String> gothras = new LinkedHashMap<>();
		for (Map<String, Object> gothra : server.seedLists.get("gothras")) {
			gothras.put(ApiServer.text(gothra.get("ID")), ApiServer.text(gothra.get("NAME")));
		}
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("SUBCASTE", subcastes.isEmpty() ? null : subcastes);
		reply.put("GOTHRA", "1".equals(fields.get("RELIGION")) ? gothras : null);
		return reply;
	}

	/**
	 * Stores the sent preference as "pp:<matriId>": the subcastes as a "~" list of their ids, the
	 * heights ("5-4") as height ids (1 is 4 ft 0 in, one more each inch). Refuses a start age above
	 * the end age.
	 */
	private Object save(String path, Map<String, String> fields) {
		Map<String, Object> reply = new LinkedHashMap<>();
		if (Integer.parseInt(fields.get("STAGE")) > Integer.parseInt(fields.get("ENAGE"))) {
			reply.put("RESPONSECODE", 2);
			reply.put("ERRCODE", 2);
			reply.put("ERRORCONTENT", "The age from must not be above the age to.");
			return reply;
		}
		Map<String, String> preference = new LinkedHashMap<>();
		for (String[] field : FIELDS) {
			if (!field[1].isEmpty()) {
				preference.put(field[1], fields.getOrDefault(field[2], ""));
			}
		}
		preference.put("SUBCASTE", preference.get("SUBCASTE").replaceAll("-?\\d+!", "").replace("$$", "~"));
		for (String height : new String[]{"HEIGHTFROM", "HEIGHTTO"}) {
			String[] feetInches = preference.get(height).split("-");
			preference.put(height, String.valueOf(Integer.parseInt(feetInches[0]) * 12 + Integer.parseInt(feetInches[1]) - 47));
		}
		server.store.put("pp:" + ApiServer.memberOf(path), preference);
		reply.put("RESPONSECODE", 1);
		reply.put("ERRCODE", 0);
		reply.put("SUCCESSCONTENT", "Your partner preference has been saved.");
		return reply;
	}
}
