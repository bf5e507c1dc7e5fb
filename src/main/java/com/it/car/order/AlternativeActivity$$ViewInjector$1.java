package com.it.car.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AlternativeActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final com.it.car.order.AlternativeActivity target;

  AlternativeActivity$$ViewInjector$1(com.it.car.order.AlternativeActivity activity) {
    this.target = activity;
  }

  @Override
  public void doClick(View view) {

    target.makeOrder();
  }
}
