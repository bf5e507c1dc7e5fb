package com.it.car.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.api.ApiClient;
import com.it.car.bean.RadarItemBean;

import java.util.ArrayList;
import java.util.List;

/** Setup of the service tests: an owner with a car and a repair order as FixDetailActivity submits it, taken further. */
class ServiceOrders {

	/** Logs the phone in, adds a car, submits a repair order (city 23) and returns its id. */
	static String repairOrder(String phone) {
		AppSession.login(phone);
		// The order needs a car first; its name matches the carName the screens are given.
		ApiClient.getInstance().addUserCar("1", "奥迪A4L", "轿车", "渝A12345", "", "10000", "2015-01-01");
		return AppSession.repairOrder("刹车有异响");
	}

	/** The quotes the server's technicians gave for the order. */
	static List<RadarItemBean> quotes(String orderId) {
		return ApiClient.getInstance().getRadarItems(orderId);
	}

	/** A repair order with the first quote chosen (state 4). */
	static String chosenOrder(String phone) {
		String orderId = repairOrder(phone);
		AppSession.chooseFirstQuote(orderId);
		return orderId;
	}

	/** A chosen order the technician reports finished (state 7, to be paid). */
	static String finishedOrder(String phone) {
		String orderId = chosenOrder(phone);
		// A type "3" report marks the repair done, moving the order to state 7.
		com.it.car.stub.server.TestServer.get().techProgress(orderId, "3", "完工，请验车", "", null);
		return orderId;
	}

	/** The texts of all TextViews under the view. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		// The walk is depth-first in child order, so texts(v).get(0) is the first TextView's text.
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static String state(String orderId) {
		// String.valueOf yields "null" if the order has no state.
		return String.valueOf(com.it.car.stub.server.TestServer.get().getOrder(orderId).get("state"));
	}
}
