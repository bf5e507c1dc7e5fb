package com.it.car.qa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddReplenishActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  AddReplenishActivity$$ViewInjector$4(AddReplenishActivity target) {
    activity = target;
  }

  final AddReplenishActivity activity;

  @Override
  public void doClick(View view) {
    activity.onDelete4Click();
  }
}
