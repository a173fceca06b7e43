package com.seldenor.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server (the matrimony backend), which is not on this machine. It
 * listens on this machine; the app reaches it through its API_BASE_URL setting. Each request is
 * POST /{request name}/{path value} with form fields, answered with JSON by the endpoint of that
 * name (a page, as its HTML), which works on an in-memory store seeded from seed.json.
 * Start: ApiServer.main([port]); the tests start it on a free port.
 */
public class ApiServer {

	/** One endpoint: answers the path value (as "matriId~version") and the form fields. */
	public interface Endpoint {
		Object answer(String path, Map<String, String> fields);
	}

	/** Seed members by matri id, each a map of its fields. */
	public final Map<String, Map<String, Object>> members = new LinkedHashMap<>();

	/** What the endpoints store, by key. */
	public final Map<String, Object> store = Collections.synchronizedMap(new HashMap<>());

	/** Names of the requests received, in order. */
	public final List<String> received = Collections.synchronizedList(new ArrayList<>());

	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private final HttpServer http;
	private final Gson gson = new Gson();

	public ApiServer(int port) throws IOException {
		Map<String, List<Map<String, Object>>> seed = gson.fromJson(
				new InputStreamReader(ApiServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8),
				new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
		for (Map<String, Object> member : seed.get("members")) {
			members.put((String) member.get("MATRIID"), member);
		}
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", this::handle);
		new AstroApi(this);
		new MatchesApi(this);
		seedLists.putAll(seed);
		new DailyApi(this);
		new ContactFilterApi(this);
		new WebAppsApi(this);
		new HobbiesApi(this);
		new LoginApi(this);
		new PartnerPrefApi(this);
		http.start();
	}

	public static ApiServer start(int port) throws IOException {
		return new ApiServer(port);
	}

	public static void main(String[] args) throws IOException {
		ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8484);
		System.out.println("API stand-in at " + server.baseUrl());
	}

	public String baseUrl() {
		return "http://localhost:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	public void register(String name, Endpoint endpoint) {
		endpoints.put(name, endpoint);
	}

	public Endpoint endpoint(String name) {
		return endpoints.get(name);
	}

	/** The member id of a path value "matriId~version". */
	public static String memberOf(String path) {
		return path.split("~")[0];
	}

	/** The member's field as text ("" when absent). */
	public String field(String matriId, String key) {
		return members.containsKey(matriId) ? text(members.get(matriId).get(key)) : "";
	}

	/** A seed value as text: whole numbers without a fraction, "" for none. */
	public static String text(Object value) {
		if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
			return String.valueOf(((Double) value).longValue());
		}
		return value == null ? "" : value.toString();
	}

	/** Parses "A=1&B=2" into its pairs. */
	public static Map<String, String> parseQuery(String query) {
		Map<String, String> map = new LinkedHashMap<>();
		if (query == null || query.isEmpty()) {
			return map;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return map;
	}

	private void handle(HttpExchange exchange) throws IOException {
		// The node server's requests come under /node/ and share the endpoints' names.
		String[] parts = exchange.getRequestURI().getRawPath().replaceFirst("^/node/", "/").substring(1).split("/", 2);
		String name = parts[0];
		String path = parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
		Map<String, String> fields = parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		fields.putAll(parseQuery(exchange.getRequestURI().getRawQuery()));
		received.add(name);
		Endpoint endpoint = endpoints.get(name);
		int status = 200;
		String body;
		Object answer = null;
		try {
			answer = endpoint == null ? null : endpoint.answer(path, fields);
			body = endpoint == null ? "{\"RESPONSECODE\":2,\"ERRCODE\":404}" : answer instanceof String ? (String) answer : gson.toJson(answer);
			if (endpoint == null) {
				status = 404;
			}
		} catch (RuntimeException e) {
			status = 500;
			body = "{\"RESPONSECODE\":2,\"ERRCODE\":500}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", (answer instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/**
	 * The seed's lists by name: members, castes, subcastes, gothras, cities, packages, the release
	 * and the payment options.
	 */
	public final Map<String, List<Map<String, Object>>> seedLists = new HashMap<>();
	/** The answer of the endpoint of that name, for an endpoint that asks another. */
	public Object answer(String name, String path, Map<String, String> fields) {
		return endpoints.get(name).answer(path, fields);
	}
}
