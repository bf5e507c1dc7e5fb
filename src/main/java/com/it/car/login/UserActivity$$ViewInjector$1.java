package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$1(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.editName();
  }

  private UserActivity activity;
}
