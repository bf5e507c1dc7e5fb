package com.it.car.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SetAboutYiXiuMasterActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final SetAboutYiXiuMasterActivity activity;

  SetAboutYiXiuMasterActivity$$ViewInjector$1(SetAboutYiXiuMasterActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.setupShareHandlers();
  }
}
