package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$2(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.setupQqSso();
  }

  private UserActivity activity;
}
