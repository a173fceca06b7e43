package com.seldenor.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hobbies update of the API stand-in: editrequestcall "requestupdate" whose P11 is
 * "hobbiesdetupdate" stores the nine sections P2..P10 ("~"-joined hobby ids) under
 * "hobbies:<matriId>". Other editrequestcall updates are not this class's.
 */
class HobbiesApi {

	private final ApiServer server;

	HobbiesApi(ApiServer server) {
		this.server = server;
		server.register("editrequestcall", (path, f) -> {
			if ("hobbiesdetupdate".equals(f.get("P11"))) {
				return hobbies(path, f);
			}
			throw new IllegalArgumentException("not a hobbies update: " + f.get("P11"));
		});
	}

	Object hobbies(String path, Map<String, String> fields) {
		List<String> sections = new ArrayList<>();
		for (int i = 2; i <= 10; i++) {
			sections.add(fields.get("P" + i));
		}
		server.store.put("hobbies:" + ApiServer.memberOf(path), sections);
		return DailyApi.reply("SUCCESSCONTENT", "Hobbies saved");
	}
}
