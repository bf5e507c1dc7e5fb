package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$5 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$5(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.openOrderList();
  }

  private UserActivity activity;
}
