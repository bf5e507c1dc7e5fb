package com.it.car.login;

import butterknife.internal.DebouncingOnClickListener;

final class UserActivity$$ViewInjector$8 extends DebouncingOnClickListener {
  UserActivity$$ViewInjector$8(UserActivity activity) { this.activity = activity; }

  @Override public void doClick(android.view.View v) {
    activity.openWallet();
  }

  private UserActivity activity;
}
