package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$9 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$9(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.openSettings();
  }

  private UserActivity activity;
}
