package com.seldenor.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The hobbies update of the API stand-in: editrequestcall "requestupdate" whose P11 is
 * "hobbiesdetupdate" stores the nine sections P2..P10 ("~"-joined hobby ids) under
 * "hobbies:<matriId>"; the other updates go on to the profile update registered before it.
 */
class HobbiesApi {

	private final ApiServer server;

	HobbiesApi(ApiServer server) {
		this.server = server;
		ApiServer.Endpoint profileUpdate = server.endpoint("editrequestcall");
		server.register("editrequestcall", (path, fields) -> "hobbiesdetupdate".equals(fields.get("P11"))
				? hobbies(path, fields) : profileUpdate.answer(path, fields));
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
