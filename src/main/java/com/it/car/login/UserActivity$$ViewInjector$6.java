package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$6 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$6(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.openChatList();
  }

  private UserActivity activity;
}
