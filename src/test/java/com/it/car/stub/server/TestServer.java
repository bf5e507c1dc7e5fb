package com.it.car.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One server for the whole test run; the app finds it through the car.api.host setting. */
public class TestServer {

	private static StubServer server;

	public static synchronized StubServer get() {
		if (server == null) {
			try {
				server = new StubServer(0).start();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
			// This is set once, on the first call, and every later call returns the same running
			// server.
			System.setProperty("car.api.host", server.getBaseUrl());
		}
		return server;
	}

	/**
	 * The grades the server holds now for a shop ("comId") or a technician ("techId"), newest first as its lists give
	 * them, each with the name its lists show for the owner ("nickName"). Other tests add grades: read them at the start.
	 */
	public static List<Map<String, Object>> grades(String key, String value) {
		StubServer s = get();
		synchronized (s) {
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> g : s.gradesBy(key, value)) {
				// Each grade is copied so that adding nickName leaves the server's own map
				// unchanged.
				Map<String, Object> v = new LinkedHashMap<>(g);
				v.put("nickName", s.userView(s.users.get(String.valueOf(g.get("userId")))).get("nickName"));
				out.add(v);
			}
			// atTime is compared as text in descending order, so newest first holds only for
			// values of equal width: "999" sorts ahead of "1000".
			out.sort((a, b) -> String.valueOf(b.get("atTime")).compareTo(String.valueOf(a.get("atTime"))));
			return out;
		}
	}
}
