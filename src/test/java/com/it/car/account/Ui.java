package com.it.car.account;

import android.os.SystemClock;

import com.it.car.utils.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Waiting for the app's own background threads, with the main looper idled meanwhile. */
class Ui {

	/**
	 * ButterKnife lets one tap through until the main looper runs its re-enabling task: a test that ended right
	 * after a tap (its queue then dropped) leaves taps off for the next ones. Call first in each test.
	 */
	static void tapsOn() throws Exception {
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
	}

	static void until(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 8000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (done.call()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(20);
		}
	}

	/**
	 * Utils.isDebounceElapsed lets one guarded tap through each 800 ms of the (paused, per-test) clock:
	 * the last tap is put a second back, as if the user waited.
	 */
	static void pause() throws Exception {
		Field last = Utils.class.getDeclaredField("lastCheckTime");
		last.setAccessible(true);
		last.setLong(null, SystemClock.uptimeMillis() - 1000);
		ShadowLooper.idleMainLooper();
	}
}
