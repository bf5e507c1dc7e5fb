package com.it.car.qa;

import android.app.Activity;
import android.content.Intent;

import com.it.car.stub.server.TestServer;

import org.robolectric.Robolectric;

/** Screens opened as the questions and answers tests need them. */
class Ui {

	/**
	 * Opens a screen while the server holds back its answers until the screen is laid out, as on a phone where the
	 * first frame comes before the network answers (QAListAdapter fills the hot-car row's views only once bound).
	 */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// The lock is held across the whole of setup(), so the server's answers wait until create,
		// start and resume have run.
		synchronized (TestServer.get()) {
			return Robolectric.buildActivity(screen, intent).setup().get();
		}
	}
}
