package com.seldenor.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Daily recommendation endpoints of the API stand-in: the seed members of the other gender whom the
 * member has not viewed yet, and the member's views, interests, messages, shortlists and photo
 * access grants, each recorded in the store as a list under "<kind>:<matriId>" (a message as
 * "receiver:text"). The node server's view insert shares the views.
 */
class DailyApi {

	private final ApiServer server;

	DailyApi(ApiServer server) {
		this.server = server;
		server.register("yetTobeViewed", this::yetToBeViewed);
		server.register("appviewprofile", (path, fields) -> record(path, "viewed", fields.get("VIEWEDID"), "Profile viewed"));
		server.register("appviewedprofileinsertNode", (path, fields) -> record(path, "viewed", fields.get("VIEWEDID"), "Profile viewed"));
		server.register("appeisend2", (path, fields) -> record(path, "interest", fields.get("RECEIVERID"), "Interest sent to " + server.field(fields.get("RECEIVERID"), "NAME")));
		server.register("sendmsg", (path, fields) -> record(path, "message", fields.get("RECEIVERID") + ":" + fields.get("MESSAGE"), "Message sent to " + server.field(fields.get("RECEIVERID"), "NAME")));
		server.register("shortlistProfile", (path, fields) -> record(path, "shortlist", fields.get("SHLSTID"), "Shortlisted " + server.field(fields.get("SHLSTID"), "NAME")));
		server.register("grantPhotoAccess", (path, fields) -> record(path, "photoaccess", fields.get("viewid"), "Photo access granted to " + server.field(fields.get("viewid"), "NAME")));
	}

	/** The list stored under the key, created empty. */
	@SuppressWarnings("unchecked")
	static List<String> list(ApiServer server, String key) {
		return (List<String>) server.store.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>()));
	}

	/** A successful reply with the given fields ("KEY", value, ...). */
	static Map<String, Object> reply(Object... fields) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("RESPONSECODE", 1);
		reply.put("ERRCODE", 0);
		for (int i = 0; i < fields.length; i += 2) {
			reply.put((String) fields[i], fields[i + 1]);
		}
		return reply;
	}

	private Object record(String path, String kind, String value, String content) {
		list(server, kind + ":" + ApiServer.memberOf(path)).add(value);
		return reply("SUCCESSCONTENT", content);
	}

	private Object yetToBeViewed(String path, Map<String, String> fields) {
		String member = ApiServer.memberOf(path);
		List<String> viewed = list(server, "viewed:" + member);
		List<Map<String, String>> profiles = new ArrayList<>();
		for (String candidate : server.members.keySet()) {
			if (!server.field(candidate, "GENDER").equals(server.field(member, "GENDER")) && !viewed.contains(candidate)) {
				profiles.add(Map.of("MATRIID", candidate, "NAME", server.field(candidate, "NAME")));
			}
		}
		return reply("PROFILES", profiles);
	}
}
