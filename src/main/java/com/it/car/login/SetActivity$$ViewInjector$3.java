package com.it.car.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SetActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final SetActivity activity;

  SetActivity$$ViewInjector$3(SetActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.setupQqSso();
  }
}
