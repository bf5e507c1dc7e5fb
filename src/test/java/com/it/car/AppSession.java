package com.it.car;

import com.it.car.api.ApiClient;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;

import com.nineoldandroids.animation.ValueAnimator;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

/** What a test needs of the app's own session: a fresh cache, and a user logged in the way LoginActivity does it. */
public class AppSession {

	/**
	 * Call first in each test. What the test before leaves in statics: the cache keeps its Application;
	 * ButterKnife keeps taps off until the main looper runs the task that a test ending right after a tap left
	 * undone; a nineoldandroids animation left running stops the animator from scheduling frames again; and
	 * EventBus keeps that test's subscribers.
	 */
	public static void reset() {
		CacheManager.instance = null;
		ValueAnimator.clearAllAnimations();
		try {
			Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
			Field bus = EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sends a verification code, reads it from the server's log and registers the phone with it. */
	public static String login(String phone) {
		ApiClient api = ApiClient.getInstance();
		api.sendVerifyCode(phone);
		api.registerByPhone(phone, TestServer.get().getLastVerifyCode(phone));
		return CacheManager.getInstance().getUserId();
	}
}
