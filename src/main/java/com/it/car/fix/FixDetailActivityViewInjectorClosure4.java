package com.it.car.fix;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FixDetailActivityViewInjectorClosure4 extends DebouncingOnClickListener {
  final FixDetailActivity activity;

  FixDetailActivityViewInjectorClosure4(FixDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.deleteImage4();
  }
}
