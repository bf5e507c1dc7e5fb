package com.it.car;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder paramFinder,
			final MainActivity paramT, Object paramObject) {
		paramT.mBtnLayout = ((LinearLayout) paramFinder.findRequiredView(
				paramObject, R.id.btnLayout, "field 'mBtnLayout'"));
	}

	public static void reset(MainActivity paramT) {
		paramT.mBtnLayout = null;
	}
}
