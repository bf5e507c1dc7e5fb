package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$7 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$7(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.openQaAnswers();
  }

  private UserActivity activity;
}
