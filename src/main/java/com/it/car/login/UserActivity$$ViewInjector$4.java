package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$4(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.openMyCars();
  }

  private UserActivity activity;
}
