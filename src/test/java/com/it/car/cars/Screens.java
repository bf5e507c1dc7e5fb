package com.it.car.cars;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.it.car.AppSession;
import com.it.car.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the screen tests of this package share: screens opened as their callers open them, and closed after. */
abstract class Screens {

	private final List<ActivityController<?>> opened = new ArrayList<>();

	@Before
	public void resetSession() throws ReflectiveOperationException {
		AppSession.reset();
		// a test before that clicked a ButterKnife view never attached to a window leaves every such click off
		Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
		enabled.setAccessible(true);
		enabled.setBoolean(null, true);
	}

	/** Idles first: ButterKnife's clicks stay off (for every later test too) until the looper runs the post that turns them on. */
	@After
	public void closeScreens() {
		ShadowLooper.idleMainLooper();
		for (ActivityController<?> c : opened) c.pause().stop().destroy();
	}

	<T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent);
		opened.add(c);
		return c.setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A click, then the main looper idled (ButterKnife takes one click per idle). */
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Taps the project of that name in FRGridActivity's grid of count projects; returns whether it was shown as chosen. */
	static boolean tap(Activity grid, int count, String name) {
		ViewGroup items = (ViewGroup) ((ViewGroup) grid.findViewById(R.id.staggeredGridView)).getChildAt(0);
		Idle.until(() -> items.getChildCount() == count);
		for (int i = 0; i < items.getChildCount(); i++) {
			View item = items.getChildAt(i);
			if (name.equals(((TextView) item.findViewById(R.id.nameTV)).getText().toString())) {
				boolean chosen = item.findViewById(R.id.chooseIV).getVisibility() == View.VISIBLE;
				item.findViewById(R.id.itemLayout).performClick();
				return chosen;
			}
		}
		throw new AssertionError("no project " + name);
	}
}
