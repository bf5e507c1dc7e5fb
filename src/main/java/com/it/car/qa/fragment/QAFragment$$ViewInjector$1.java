package com.it.car.qa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class QAFragment$$ViewInjector$1 extends DebouncingOnClickListener {

	final com.it.car.qa.fragment.QAFragment target;

	QAFragment$$ViewInjector$1(
		com.it.car.qa.fragment.QAFragment fragment) {
		target = fragment;
	}

	public void doClick(View view) {
		target.onAskClick();
	}
}
