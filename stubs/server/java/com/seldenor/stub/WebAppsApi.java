package com.seldenor.stub;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Web-app endpoints of the API stand-in: profile field updates (1190), the member's payment
 * options (1259), payment orders of the seed's packages (1383) and subscriptions (1219).
 */
class WebAppsApi {

	private final ApiServer server;

	private final Map<String, Map<String, Object>> packages = new LinkedHashMap<>();

	private final Map<String, Object> payment;

	WebAppsApi(ApiServer server) {
		this.server = server;
		for (Map<String, Object> pkg : server.seedLists.get("packages")) {
			packages.put(String.valueOf(((Number) pkg.get("PKGID")).intValue()), pkg);
		}
		payment = server.seedLists.get("payment").get(0);
		server.register("editrequestcall", this::requestUpdate);
		server.register("memberdashboard", this::dashboard);
		server.register("generatePayTMChecksum", this::order);
		server.register("subscription", this::subscribe);
	}

	private static Map<String, Object> reply(int code) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("RESPONSECODE", code);
		reply.put("ERRCODE", code == 1 ? 0 : 1);
		return reply;
	}

	/** Stores the fields of P1, "name=value^name=value ...", in the member's profile. */
	private Object requestUpdate(String path, Map<String, String> fields) {
		Map<String, Object> member = server.members.get(ApiServer.memberOf(path));
		if (member == null || !"requestupdate".equals(fields.get("REQUEST")) || fields.get("P1") == null) {
			return reply(2);
		}
		for (String pair : fields.get("P1").split("\\^")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				member.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		Map<String, Object> reply = reply(1);
		reply.put("SUCCESSCONTENT", "Your profile has been updated.");
		return reply;
	}

	/** The member's contact details and the payment options. */
	private Object dashboard(String path, Map<String, String> fields) {
		Map<String, Object> member = server.members.get(ApiServer.memberOf(path));
		if (member == null) {
			return reply(2);
		}
		Map<String, Object> addon = new LinkedHashMap<>();
		addon.put("PKGCURRENCY", payment.get("CURRENCY"));
		addon.put("CITRUSPAY", payment.get("CITRUSPAY"));
		Map<String, Object> reply = reply(1);
		reply.put("ADDONPKGINFO", addon);
		reply.put("RAZORPAYUPI", payment.get("RAZORPAYUPI"));
		reply.put("PAYMENTHELPLINE", Map.of("PHONENO1", payment.get("PHONENO1")));
		reply.put("REMOVALFLAG", 0);
		reply.put("MOBILENO", member.get("MOBILENO"));
		reply.put("EMAILID", member.get("EMAILID"));
		return reply;
	}

	/** A payment order for the package P1, stored as "order:<id>". */
	private Object order(String path, Map<String, String> fields) {
		Map<String, Object> pkg = packages.get(fields.get("P1"));
		if (pkg == null || !server.members.containsKey(ApiServer.memberOf(path))) {
			Map<String, Object> reply = reply(2);
			reply.put("ERRMESSAGE", "This package is not available.");
			return reply;
		}
		String orderId = "order_" + (server.store.keySet().stream().filter(k -> k.startsWith("order:")).count() + 1);
		Map<String, Object> order = new LinkedHashMap<>();
		order.put("MATRIID", ApiServer.memberOf(path));
		order.put("PKGID", pkg.get("PKGID"));
		order.put("ADDONPARAM", fields.get("P2"));
		order.put("GATEWAY", fields.get("P3"));
		order.put("STATUS", "created");
		server.store.put("order:" + orderId, order);
		Map<String, Object> reply = reply(1);
		reply.put("ORDER_ID", orderId);
		reply.put("TXN_AMOUNT", String.valueOf(((Number) pkg.get("PKGRATE")).intValue()));
		reply.put("CURRENCY", payment.get("CURRENCY"));
		return reply;
	}

	/** Stores the member's subscription request (P1..P3) as "subscription:<matriId>". */
	private Object subscribe(String path, Map<String, String> fields) {
		if (!server.members.containsKey(ApiServer.memberOf(path))) {
			return reply(2);
		}
		server.store.put("subscription:" + ApiServer.memberOf(path), Arrays.asList(fields.get("P1"), fields.get("P2"), fields.get("P3")));
		return reply(1);
	}
}
