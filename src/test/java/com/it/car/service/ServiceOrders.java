package com.it.car.service;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.api.ApiClient;
import com.it.car.bean.RadarItemBean;
import com.it.car.utils.ParseUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Setup of the service tests: an owner with a car and a repair order as FixDetailActivity submits it; waiting for the app's threads. */
class ServiceOrders {

	/** Logs the phone in, adds a car, submits a repair order (city 23) and returns its id. */
	static String repairOrder(String phone) {
		AppSession.login(phone);
		ApiClient api = ApiClient.getInstance();
		api.addUserCar("1", "奥迪A4L", "轿车", "渝A12345", "", "10000", "2015-01-01");
		String carId = api.getUserCarList(RuntimeEnvironment.getApplication()).get(0).getCarId();
		return ParseUtils.parseSendOrderResultBean(api.submitRepairOrder("", false, carId, "1", "", "刹车有异响", "106.55", "29.56",
				"解放碑", "", "", "2030-01-01 10:00:00", "", "", "")).getOrderInfo().getOrderId();
	}

	/** The quotes the server's technicians gave for the order. */
	static List<RadarItemBean> quotes(String orderId) {
		return ApiClient.getInstance().getRadarItems(orderId);
	}

	/** A repair order with the first quote chosen (state 4). */
	static String chosenOrder(String phone) {
		String orderId = repairOrder(phone);
		ApiClient.getInstance().confirmQuote(quotes(orderId).get(0).getQuotId(), "", "", "");
		return orderId;
	}

	/** A chosen order the technician reports finished (state 7, to be paid). */
	static String finishedOrder(String phone) {
		String orderId = chosenOrder(phone);
		com.it.car.stub.server.TestServer.get().techProgress(orderId, "3", "完工，请验车", "");
		return orderId;
	}

	/** Waits out Utils.isDebounceElapsed (800 ms between clicks of the screens that use it). */
	static void debounce() {
		try {
			Thread.sleep(850);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Idles the main looper until the condition holds (at most 5 s). */
	static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/** The texts of all TextViews under the view. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Clicks the TextView showing the label under the view. */
	static boolean click(View v, String label) {
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v.performClick();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), label)) return true;
		return false;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String state(String orderId) {
		return String.valueOf(com.it.car.stub.server.TestServer.get().getOrder(orderId).get("state"));
	}
}
