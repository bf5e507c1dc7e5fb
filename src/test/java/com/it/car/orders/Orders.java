package com.it.car.orders;

import com.it.car.api.ApiClient;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.ParseUtils;

import org.junit.rules.TestName;

/** Set-up through the app's own API calls: an owner's repair order, taken by a technician, finished. */
class Orders {

	/** A phone of its own for each test (the server keeps its users between tests). */
	static String phone(String prefix, TestName test) {
		return prefix + String.format("%04d", Math.abs(test.getMethodName().hashCode()) % 10000);
	}

	/** A repair order as FixDetailActivity sends it, for the user's first car; returns its id. */
	static String submit(String content) {
		return submit(content, "", "");
	}

	/** With photos and voices already uploaded ("path,path" and "path#seconds,..."). */
	static String submit(String content, String images, String voices) {
		ApiClient api = ApiClient.getInstance();
		String carId = api.getUserCarList(null).get(0).getCarId();
		return ParseUtils.parseSendOrderResultBean(api.submitRepairOrder(null, false, carId, "1", "", content, "106.55", "29.56",
				"重庆市渝中区解放碑", images, voices, "2030-01-01 10:00:00", "", "", "")).getOrderInfo().getOrderId();
	}

	/** The owner chooses the first quote (EnsureTechActivity's call), the technician receives the car. */
	static void chooseAndReceive(String orderId) {
		ApiClient api = ApiClient.getInstance();
		String quotId = api.getRadarItems(orderId).get(0).getQuotId();
		api.confirmQuote(quotId, "2030-01-01 10:00:00", "", "");
		TestServer.get().techProgress(orderId, "1", "已接车", null);
	}

	/** Repaired, paid (a test's own billing call) and rated: the order ends. */
	static void finish(String orderId) {
		chooseAndReceive(orderId);
		TestServer.get().techProgress(orderId, "3", "已完工", null);
		TestServer.get().markPaid(orderId);
		// five stars, sent as CommentDetailActivity2 sends them (stars - 2)
		ApiClient.getInstance().submitGrade(orderId, "3", "很满意", "", "3", "3", "3", "3");
	}
}
