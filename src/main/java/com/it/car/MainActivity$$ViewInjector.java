/*
 * Sets MainActivity.mBtnLayout to the btnLayout view found in source. findRequiredView fails when
 * that view is absent, and reset clears the field again.
 */
package com.it.car;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder,
			final MainActivity target, Object source) {
		target.mBtnLayout = ((LinearLayout) finder.findRequiredView(
				source, R.id.btnLayout, "field 'mBtnLayout'"));
	}

	public static void reset(MainActivity target) {
		target.mBtnLayout = null;
	}
}
