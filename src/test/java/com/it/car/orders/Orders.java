package com.it.car.orders;

import com.it.car.AppSession;
import com.it.car.api.ApiClient;
import com.it.car.stub.server.TestServer;

import org.junit.rules.TestName;

/** Set-up through the app's own API calls: an owner's repair order (AppSession.repairOrder) taken by a technician, finished. */
class Orders {

	/** A phone of its own for each test (the server keeps its users between tests). */
	static String phone(String prefix, TestName test) {
		// hashCode may be negative, so abs is taken; the last four digits are zero-padded, e.g.
		// "1390012" + "0042".
		return prefix + String.format("%04d", Math.abs(test.getMethodName().hashCode()) % 10000);
	}

	/** The owner chooses the first quote (EnsureTechActivity's call), the technician receives the car. */
	static void chooseAndReceive(String orderId) {
		AppSession.chooseFirstQuote(orderId);
		TestServer.get().techProgress(orderId, "1", "已接车", null, null);
	}

	/** Repaired, paid (a test's own billing call) and rated: the order ends. */
	static void finish(String orderId) {
		chooseAndReceive(orderId);
		// Each step acts on the order the step before left.
		TestServer.get().techProgress(orderId, "3", "已完工", null, null);
		TestServer.get().markPaid(orderId);
		// five stars, sent as CommentDetailActivity2 sends them (stars - 2)
		ApiClient.getInstance().submitGrade(orderId, "3", "很满意", "", "3", "3", "3", "3");
	}
}
