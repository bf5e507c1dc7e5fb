package com.it.car.stub.server;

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
			System.setProperty("car.api.host", server.getBaseUrl());
		}
		return server;
	}
}
