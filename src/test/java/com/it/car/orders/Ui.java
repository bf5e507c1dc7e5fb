package com.it.car.orders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.it.car.AppSession;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows, as texts: what the order screens' tests look for. */
class Ui {

	/** The texts of the visible TextViews under root, one a line. */
	static String texts(View root) {
		// Only TextViews that are VISIBLE themselves count, and only under visible parents, since
		// views() drops hidden subtrees. Each text ends in a newline, so an empty TextView still
		// adds an empty line.
		StringBuilder sb = new StringBuilder();
		for (View v : views(root)) {
			if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
		}
		return sb.toString();
	}

	/** Every row a list's adapter makes (also those scrolled out of sight), as texts. */
	static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		for (View row : AppSession.rows(list)) sb.append(texts(row));
		return sb.toString();
	}

	/** The row of a shown list holding this text. */
	static View row(ListView list, String text) {
		// Looks only at rows laid out now (getChildCount), unlike rows(). A row scrolled out of
		// sight is not found and this throws.
		for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
		throw new AssertionError("no row with " + text);
	}

	/** Visible views under root (views inside a GONE or INVISIBLE parent are left out). */
	static List<View> views(View root) {
		return views(root, false);
	}

	static List<View> views(View root, boolean hiddenToo) {
		List<View> out = new ArrayList<>();
		// A hidden root hides its whole subtree: with hiddenToo false the result is empty, and
		// none of its children are visited.
		if (!hiddenToo && root.getVisibility() != View.VISIBLE) return out;
		out.add(root);
		if (root instanceof ViewGroup) {
			// Depth first, each parent before its children, so views come out in layout order.
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), hiddenToo));
		}
		return out;
	}
}
