package com.it.car.qa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddReplenishActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  AddReplenishActivity$$ViewInjector$1(AddReplenishActivity target) {
    activity = target;
  }

  final AddReplenishActivity activity;

  @Override
  public void doClick(View view) {
    activity.setupSinaSso();
  }
}
