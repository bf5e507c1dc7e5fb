package com.it.car.cars;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Idles the main looper until the app's background work has brought a condition about (at most 5 s). */
class Idle {

	static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 5000;
		try {
			while (true) {
				ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // one frame, also when the choreographer is paused
				if (condition.call()) return;
				assertTrue("timed out waiting", System.currentTimeMillis() < end);
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
