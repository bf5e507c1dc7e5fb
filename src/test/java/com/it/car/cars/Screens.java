package com.it.car.cars;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.R;

import org.junit.After;
import org.junit.Before;

/** What the screen tests of this package share: a fresh session, the screens they open closed after, FRGridActivity's grid. */
abstract class Screens {

	/**
	 * Each test starts from a fresh session, with no login carried over.
	 */
	@Before
	public void resetSession() {
		AppSession.reset();
	}

	@After
	public void closeScreens() {
		// Screens a test opened are closed after it, so none outlives the test.
		AppSession.closeScreens();
	}

	/** Taps the project of that name in FRGridActivity's grid of count projects; returns whether it was shown as chosen. */
	static boolean tap(Activity grid, int count, String name) {
		// The grid's items sit in the first child of staggeredGridView.
		ViewGroup items = (ViewGroup) ((ViewGroup) grid.findViewById(R.id.staggeredGridView)).getChildAt(0);
		AppSession.waitForFrames(() -> items.getChildCount() == count);
		for (int i = 0; i < items.getChildCount(); i++) {
			View item = items.getChildAt(i);
			if (name.equals(((TextView) item.findViewById(R.id.nameTV)).getText().toString())) {
				// The state is read before the click, so the result is what the project was before
				// this tap.
				boolean chosen = item.findViewById(R.id.chooseIV).getVisibility() == View.VISIBLE;
				item.findViewById(R.id.itemLayout).performClick();
				return chosen;
			}
		}
		// A name missing from the grid fails the test instead of counting as not chosen.
		throw new AssertionError("no project " + name);
	}
}
