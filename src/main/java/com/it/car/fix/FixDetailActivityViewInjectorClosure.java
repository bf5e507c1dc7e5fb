package com.it.car.fix;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FixDetailActivityViewInjectorClosure extends DebouncingOnClickListener {
  final FixDetailActivity activity;

  FixDetailActivityViewInjectorClosure(FixDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.deleteImage1();
  }
}
