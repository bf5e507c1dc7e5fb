package com.it.car.fix;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FixDetailActivityViewInjectorClosure8 extends DebouncingOnClickListener {
  final FixDetailActivity activity;

  FixDetailActivityViewInjectorClosure8(FixDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.chooseLocation();
  }
}
