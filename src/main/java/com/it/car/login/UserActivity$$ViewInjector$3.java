package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$3(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.openProvinceList();
  }

  private UserActivity activity;
}
