package com.it.car;

import com.it.car.api.ApiClient;
import com.it.car.stub.server.TestServer;
import com.it.car.utils.CacheManager;

/** What a test needs of the app's own session: a fresh cache, and a user logged in the way LoginActivity does it. */
public class AppSession {

	/** Call first in each test: the cache keeps the Application of the test before. */
	public static void reset() {
		CacheManager.instance = null;
	}

	/** Sends a verification code, reads it from the server's log and registers the phone with it. */
	public static String login(String phone) {
		ApiClient api = ApiClient.getInstance();
		api.sendVerifyCode(phone);
		api.registerByPhone(phone, TestServer.get().getLastVerifyCode(phone));
		return CacheManager.getInstance().getUserId();
	}
}
