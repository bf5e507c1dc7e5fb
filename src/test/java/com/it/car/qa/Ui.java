package com.it.car.qa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.stub.server.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Waiting for the app's own background threads, and the rows its list adapters make. */
class Ui {

	/**
	 * Opens a screen while the server holds back its answers until the screen is laid out, as on a phone where the
	 * first frame comes before the network answers (QAListAdapter fills the hot-car row's views only once bound).
	 */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		synchronized (TestServer.get()) {
			return Robolectric.buildActivity(screen, intent).setup().get();
		}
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

	/** Utils.isDebounceElapsed lets one guarded click through each 800 ms. */
	static void debounce() throws InterruptedException {
		Thread.sleep(850);
		ShadowLooper.idleMainLooper();
	}

	/** A click, then the main looper idled (ButterKnife lets the next click through once its post has run). */
	static void click(View view) {
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Every row of the list, made by its adapter. */
	static List<View> rows(ListView list) {
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getView(i, null, list));
		return rows;
	}

	/** The texts that the rows show in the view of that id. */
	static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<>();
		for (View row : rows(list)) {
			View v = row.findViewById(id);
			if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
		}
		return texts;
	}

	/** The row whose view of that id shows the text. */
	static View row(ListView list, int id, String text) {
		for (View row : rows(list)) {
			View v = row.findViewById(id);
			if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return row;
		}
		throw new AssertionError("no row shows " + text);
	}

	static String text(android.app.Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
