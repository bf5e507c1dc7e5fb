package com.it.car.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.it.car.AppSession;
import com.it.car.MainActivity;
import com.it.car.R;
import com.it.car.utils.CacheManager;

import org.junit.After;
import org.junit.Before;

/** What the tab tests share: a fresh session, their screens closed after, the city, the main screen past its intro, its tabs. */
abstract class Screens {

	@Before
	public void resetSession() {
		// Logins, cars and the city of one test must not reach the next.
		AppSession.reset();
	}

	@After
	public void closeScreens() {
		AppSession.closeScreens();
	}

	/** The city chosen on CityListActivity (CityListAdapter stores it so). */
	static void chooseCity(String cityId, String cityName) {
		// Stored the way the city list stores a choice, so tests need not open CityListActivity.
		CacheManager.getInstance().setUsableCityCode(cityId);
		CacheManager.getInstance().setUsableCityName(cityName);
	}

	/** MainActivity started and its home tab past the intro (the list is shown when the intro ends). */
	static MainActivity startMain() {
		MainActivity main = AppSession.open(MainActivity.class, null);
		View content = main.findViewById(R.id.contentLayout);
		// contentLayout gets its click listener only when the intro ends, which marks the home tab
		// as ready.
		AppSession.waitForFrames(() -> content.hasOnClickListeners());
		while (next(main) != null) ;
		return main;
	}

	/** Taps a bottom tab of the main screen, as the user does. */
	static void tab(MainActivity main, int index) {
		// The tab buttons are the second child of btnLayout.
		ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.btnLayout)).getChildAt(1);
		bar.getChildAt(index).performClick();
		// Idling the main looper runs the fragment switch before tabView looks for the fragment.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view of the main screen's fragment of this class (a tab's content). */
	static View tabView(MainActivity main, Class<?> fragmentClass) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (fragmentClass.isInstance(f)) return f.getView();
		}
		throw new AssertionError("no " + fragmentClass.getSimpleName() + " shown");
	}

	static Intent next(Activity a) {
		// This removes the intent it returns; a second call gives the following start, or null.
		return shadowOf(a).getNextStartedActivity();
	}

	static String nextClass(Activity a) {
		Intent i = next(a);
		return i == null ? null : i.getComponent().getClassName();
	}
}
