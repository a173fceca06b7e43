/*
 * Astro match endpoints share one options map per member and viewed profile, kept in the server's
 * store under "astro:<member>:<viewed>" and created with every option at 1 on first use. Prefill
 * returns that map; generate checks the choices, saves the chosen ones into it and returns a
 * report URL on this same server. Fetching that URL reaches the report endpoint, which reads the
 * options back from the URL's query. Prefill finds the viewed profile in field P1, while generate
 * finds it as PID inside the query string carried in P1.
 */
package com.seldenor.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Astro match endpoints of the API stand-in: the form's stored choices for a viewed member, and the
 * report, whose URL is built from the choices it receives, and the report page of that URL.
 */
class AstroApi {

	private static final String[] OPTIONS = {"REPORTTYPE", "REPORTLANG", "REPORTCHART", "METHOD", "KUJADOSHA", "PAPASAMYA", "DASASANDHI"};

	private final ApiServer server;

	AstroApi(ApiServer server) {
		this.server = server;
		server.register("apphoromatchastrovision", this::prefill);
		server.register("appgenhoromatchastrovision", this::generate);
		server.register("astroreport", this::report);
	}

	@SuppressWarnings("unchecked")
	private Map<String, Integer> options(String member, String viewed) {
		// The stored map object itself is returned, so generate's puts change what a later prefill
		// for the same pair returns.
		return (Map<String, Integer>) server.store.computeIfAbsent("astro:" + member + ":" + viewed, k -> {
			Map<String, Integer> defaults = new LinkedHashMap<>();
			for (String option : OPTIONS) {
				defaults.put(option, 1);
			}
			return defaults;
		});
	}

	private Object prefill(String path, Map<String, String> fields) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("RESPONSECODE", 1);
		reply.put("ERRCODE", 0);
		reply.put("ASTROEDITOPTIONS", options(ApiServer.memberOf(path), fields.get("P1")));
		return reply;
	}

	private Object generate(String path, Map<String, String> fields) {
		Map<String, String> choices = ApiServer.parseQuery(fields.get("P1"));
		Map<String, Object> reply = new LinkedHashMap<>();
		// Only report type and language are required; any other option left at its hint keeps its
		// stored value.
		if (!isChoice(choices.get("REPORTTYPE")) || !isChoice(choices.get("REPORTLANG"))) {
			reply.put("RESPONSECODE", 2);
			reply.put("ERRCODE", 1);
			reply.put("HOROERRORMESSAGE", "Please select the report type and the report language");
			return reply;
		}
		Map<String, Integer> stored = options(ApiServer.memberOf(path), choices.get("PID"));
		// The URL starts at this server's base address, so opening it calls the report endpoint,
		// whose handler reads the query into its fields.
		StringBuilder url = new StringBuilder(server.baseUrl()).append("astroreport?MATRIID=").append(ApiServer.memberOf(path));
		for (String option : OPTIONS) {
			// A choice overwrites and remembers the stored value, and the URL always carries the
			// stored value. With METHOD=3 sent, the URL has METHOD=3; with METHOD=0, it keeps the
			// earlier value or the default 1.
			if (isChoice(choices.get(option))) {
				stored.put(option, Integer.parseInt(choices.get(option)));
			}
			url.append('&').append(option).append('=').append(stored.get(option));
		}
		url.append("&PID=").append(choices.get("PID"));
		reply.put("RESPONSECODE", 1);
		reply.put("ERRCODE", 0);
		reply.put("HOROMATCHURL", url.toString());
		return reply;
	}

	/** The report page: the two members with their stars, and the chosen options, as plain HTML. */
	private Object report(String path, Map<String, String> fields) {
		StringBuilder page = new StringBuilder("<html><body><h1>Horoscope match</h1>");
		// For an unknown or missing id, field gives "" for the name and star, so the page still
		// renders.
		for (String member : new String[]{fields.get("MATRIID"), fields.get("PID")}) {
			page.append("<p>").append(server.field(member, "NAME")).append(" (").append(member).append("), star ")
					.append(server.field(member, "STARNAME")).append("</p>");
		}
		page.append("<ul>");
		for (String option : OPTIONS) {
			page.append("<li>").append(option).append(": ").append(fields.get(option)).append("</li>");
		}
		return page.append("</ul></body></html>").toString();
	}

	/** A chosen spinner position: a number above the hint's 0. */
	private static boolean isChoice(String value) {
		// "0", "", negative numbers and leading zeros such as "01" are all rejected.
		return value != null && value.matches("[1-9][0-9]*");
	}
}
