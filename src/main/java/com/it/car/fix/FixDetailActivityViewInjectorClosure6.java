package com.it.car.fix;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FixDetailActivityViewInjectorClosure6 extends DebouncingOnClickListener {
  final FixDetailActivity activity;

  FixDetailActivityViewInjectorClosure6(FixDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.chooseFacial(view);
  }
}
