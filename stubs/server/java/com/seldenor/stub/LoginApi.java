package com.seldenor.stub;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in endpoint of the API stand-in: for a seed member with the right password, the login reply
 * built from the member (profile, saved partner preference, stats, the offers of a free
 * or a paid member, the matches of the saved preference as search results); for an empty id, an
 * unknown id or a wrong password, a refusal with its message. Each sign-in gets a new token and
 * reports the member's previous sign-in time.
 */
class LoginApi {

	private final ApiServer server;

	LoginApi(ApiServer server) {
		this.server = server;
		server.register("applogin", this::login);
	}

	@SuppressWarnings("unchecked")
	private Object login(String path, Map<String, String> fields) {
		String matriId = fields.getOrDefault("P1", "").trim();
		Map<String, Object> member = server.members.get(matriId);
		if (matriId.isEmpty()) {
			return map("RESPONSECODE", 2, "ERRCODE", 1, "ERRMSG", "Please enter your Matri ID");
		}
		if (member == null || !member.get("PASSWORD").equals(fields.get("P2"))) {
			return map("RESPONSECODE", 2, "ERRCODE", 2, "ERRMSG", "The Matri ID or password is not correct");
		}
		long now = System.currentTimeMillis() / 1000;
		Object lastLogin = server.store.put("login:" + matriId, now);
		String token = UUID.randomUUID().toString();
		server.store.put("token:" + matriId, token);
		boolean paid = "P".equals(member.get("MEMBERTYPE"));
		boolean photo = "Y".equals(member.get("PHOTOAVAILABLE"));
		String expiry = server.field(matriId, "EXPIRYDATE");
		Map<String, Object> release = server.seedLists.get("release").get(0);
		boolean preferenceSet = server.store.containsKey("pp:" + matriId);

		Map<String, Object> profile = map("MATRIID", matriId, "MEMNAME", member.get("NAME"), "MEMTYPE", member.get("MEMBERTYPE"),
				"AGE", num(member, "AGE"), "HEIGHT", server.field(matriId, "HEIGHT"), "RELIGION", member.get("RELIGIONNAME"), "RELIGIONID", server.field(matriId, "RELIGION"),
				"CASTE", server.field(matriId, "CASTE"), "STAR", server.field(matriId, "STAR"), "COUNTRYKEY", server.field(matriId, "COUNTRY"), "STATEKEY", server.field(matriId, "STATE"),
				"CITYKEY", server.field(matriId, "CITY"), "COUNTRYSELECTED", member.get("COUNTRYNAME"), "RESIDINGSTATE", member.get("STATENAME"),
				"CITY", member.get("CITYNAME"), "DOMAIN", member.get("DOMAIN"), "TIMECREATED", server.field(matriId, "TIMECREATED"),
				"BYWHOM", server.field(matriId, "PROFILECREATEDFOR"), "HOROSCOPEAVAILABLE", num(member, "STAR") > 0 ? 1 : 0,
				"CBSSTATUS", num(member, "CBSSTATUS"), "LASTLOGIN", lastLogin == null ? 0 : lastLogin, "CONFIRMEI", "1",
				"MOTHERTONGUEMAPPING", member.get("MOTHERTONGUEMAPPING"));

		Map<String, String> saved = savedPreference(matriId, member);
		Map<String, Object> pref = map("AGE", map("FROM", Integer.parseInt(saved.get("AGEFROM")), "TO", Integer.parseInt(saved.get("AGETO"))),
				"HEIGHT", map("FROM", saved.get("HEIGHTFROM"), "TO", saved.get("HEIGHTTO")),
				"MARITALSTATUS", ids(saved, "MARITALSTATUS"), "RELIGION", ids(saved, "RELIGION"), "MOTHERTONGUE", ids(saved, "MOTHERTONGUE"),
				"CASTE", ids(saved, "CASTE"), "COUNTRY", ids(saved, "COUNTRY"), "RESIDINGSTATE", ids(saved, "STATE"),
				"RESIDINGCITY", ids(saved, "CITY"), "EQUALITYGIVEN", "1", "SHOWBUBBLECOUNT", "0",
				"PREVIOUSLOGINTIME", String.valueOf(lastLogin == null ? 0 : lastLogin));

		List<Map<String, Object>> matches = new ArrayList<>();
		for (Map<String, Object> other : server.members.values()) {
			if (!other.get("GENDER").equals(member.get("GENDER")) && MatchesApi.fits(server, (String) other.get("MATRIID"), saved)) {
				matches.add(map("MATRIID", other.get("MATRIID"), "NAME", other.get("NAME"), "AGE", num(other, "AGE"),
						"PHONEVERIFIED", other.get("PHONEVERIFIED"), "PROFILESTATUS", 0));
			}
		}

		Map<String, Object> offer = paid
				? map("PACKAGENAME", member.get("MEMBERSHIPNAME"), "PACKAGEID", packageOf(member), "RENEWALPHASE", 1,
						"RENEWALCONTENT1", "Your " + member.get("MEMBERSHIPNAME") + " membership is valid till " + expiry,
						"PAYMENTINAPPURL", server.baseUrl() + "payment?MATRIID=" + matriId + "&RENEW=1")
				: map("PAYMENTPROMOTYPE", 1, "PAYMENTPROMOCONTENT", "Upgrade to contact members directly",
						"PAYMENTBUTTONLABEL", "Upgrade now", "PACKAGEOFFER", "20% off", "PACKAGEHEADING", "Gold",
						"PAYMENTINAPPURL", server.baseUrl() + "payment?MATRIID=" + matriId);

		Map<String, Object> reply = map("RESPONSECODE", 1, "ERRCODE", 0, "SERVERTIME", String.valueOf(now),
				"GENDER", member.get("GENDER"), "MEMBERTYPE", member.get("MEMBERTYPE"), "TOKENID", token,
				"MEMBEREMAIL", member.get("EMAILID"), "MOTHERTONGUE", server.field(matriId, "MOTHERTONGUE"), "GOTHRAID", server.field(matriId, "GOTHRAID"),
				"MEMBERSHIPNAME", paid ? member.get("MEMBERSHIPNAME") : "Free", "EXPIRYDATE", expiry,
				"VALIDDAYS", paid ? (int) ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expiry)) : 0,
				"NUMBEROFPAYMENTS", num(member, "NUMBEROFPAYMENTS"), "PROFILECREATEDFOR", num(member, "PROFILECREATEDFOR"),
				"PROFILEIDS", map("PROFILEID", List.of(profile)), "MEMBERPREF", pref,
				"TOTALRESULTS", matches.size(), "SEARCHRES", map("PROFILE", matches),
				"MEMBERSTATS", map("PHOTOAVAILABLE", member.get("PHOTOAVAILABLE"), "PHOTODOMAIN", server.baseUrl() + "image/",
						"PHOTOTHUMB", photo ? server.baseUrl() + "image/" + matriId + ".jpg" : "", "NOOFPHOTOS", photo ? "1" : "0",
						"PARTNERPREFSET", preferenceSet ? "1" : "0", "HOBBIESINTERESTAVAILABLE", String.join("", (List<String>) server.store.getOrDefault("hobbies:" + matriId, List.of())).isEmpty() ? "N" : "Y",
						"COUNTDET", map("ACCEPTED", num(member, "ACCEPTED"))),
				"PAYMENTOFFER", offer,
				"VERSIONDET", map("VERSIONNO", num(release, "VERSIONNO"), "OUTDATEDVERSIONCODE", num(release, "OUTDATEDVERSIONCODE"), "CONTENT", release.get("CONTENT")),
				"INAPP_UPDATE", release.get("INAPP_UPDATE"), "SAFETYCOMURL", server.baseUrl() + release.get("SAFETYCOMURL"),
				"WEBVIEW", map("WEBVIEWBASEURL", server.baseUrl() + "webapps/", "WEBVIEWURL", server.baseUrl() + "webapps/notifications",
						"WEBVIEWNOTIFICATION", "1", "WEBVIEWMAILER", "1"),
				"TRUSTBADGE", map("TRUSTBADGEFLAG", "1", "TRUSTBADGEVERIFIED", photo ? "1" : "0", "PHOTOBADGE", photo ? "1" : "0",
						"EDUCATIONBADGE", member.getOrDefault("EDUCATIONBADGE", "0"), "SALARYBADGE", member.getOrDefault("SALARYBADGE", "0"),
						"IDENTITYBADGE", member.getOrDefault("IDENTITYBADGE", "0")),
				"FlagInfoDet", map("FRESHCHATFLAG", 1));
		if (!paid) {
			reply.put("MAXPACKAGEOFFER", map("DISCOUNTPERCENTAGE", 20, "FLATFLAG", 0));
			reply.put("FREE_MEMBER_EXPIRED_CONTENT", map("EXPIRED_HEADER", "Your free benefits have ended",
					"EXPIRED_SUB_TITLE", "Upgrade to keep contacting members"));
		}
		return reply;
	}

	/**
	 * The member's saved partner preference (store key "pp:<matriId>", the pairs the matches search
	 * reads); a first sign-in saves one derived from the member: the other gender's usual age and
	 * height range, and the member's own religion, mother tongue, caste and place.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, String> savedPreference(String matriId, Map<String, Object> member) {
		boolean male = "M".equals(member.get("GENDER"));
		int age = num(member, "AGE");
		String height = server.field(matriId, "HEIGHT");
		Map<String, String> derived = new LinkedHashMap<>();
		derived.put("AGEFROM", String.valueOf(male ? age - 6 : age));
		derived.put("AGETO", String.valueOf(male ? age : age + 6));
		derived.put("HEIGHTFROM", male ? "7" : height);
		derived.put("HEIGHTTO", male ? height : "37");
		derived.put("MARITALSTATUS", "1");
		for (String key : new String[]{"RELIGION", "MOTHERTONGUE", "CASTE", "COUNTRY", "STATE", "CITY"}) {
			derived.put(key, server.field(matriId, key));
		}
		return (Map<String, String>) server.store.computeIfAbsent("pp:" + matriId, k -> derived);
	}

	/** The id of the seed package that the member's membership is named after; 0 for none. */
	private int packageOf(Map<String, Object> member) {
		for (Map<String, Object> pkg : server.seedLists.get("packages")) {
			if (pkg.get("PKGNAME").equals(member.get("MEMBERSHIPNAME"))) {
				return num(pkg, "PKGID");
			}
		}
		return 0;
	}

	/** The "~"-joined ids of a preference pair as a list. */
	private static List<String> ids(Map<String, String> preference, String key) {
		return List.of(preference.getOrDefault(key, "").split("~"));
	}

	/** A map of the given keys and values, in order. */
	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** A seed number (read as a double) as an int; 0 when absent. */
	static int num(Map<String, Object> member, String key) {
		Object value = member.get(key);
		return value == null ? 0 : ((Number) value).intValue();
	}
}
