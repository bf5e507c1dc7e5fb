package com.it.car.orders;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Small steps of the tests: clicks as a user makes them, what a screen shows, waiting for the app's own threads. */
class Ui {

	/** A click, then the main looper runs what the click posted (ButterKnife's debouncing re-enables clicks that way). */
	static void click(View view) {
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Clicks the button with this text in the dialog shown last (UIAlertView). */
	static void clickInDialog(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (View v : views(dialog.getWindow().getDecorView())) {
			if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
				click(v);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The texts of the visible TextViews under root, one a line. */
	static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		for (View v : views(root)) {
			if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
		}
		return sb.toString();
	}

	/** Every row a list's adapter makes (also those scrolled out of sight), as texts. */
	static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) sb.append(texts(list.getAdapter().getView(i, null, list)));
		return sb.toString();
	}

	/** The row of a shown list holding this text. */
	static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
		throw new AssertionError("no row with " + text);
	}

	/** Visible views under root (views inside a GONE or INVISIBLE parent are left out). */
	static List<View> views(View root) {
		return views(root, false);
	}

	static List<View> views(View root, boolean hiddenToo) {
		List<View> out = new ArrayList<>();
		if (!hiddenToo && root.getVisibility() != View.VISIBLE) return out;
		out.add(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), hiddenToo));
		}
		return out;
	}

	/** Idles the main looper until a condition holds (the app works on its own threads), for at most 10 s. */
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
