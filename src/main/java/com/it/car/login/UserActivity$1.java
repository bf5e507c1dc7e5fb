package com.it.car.login;

import com.it.car.api.ApiClient;

class UserActivity$1 implements Runnable {
    final UserActivity activity;

    UserActivity$1(UserActivity userActivity) {
        activity = userActivity;
    }

    public void run() {
        final String result = ApiClient.getInstance().refreshUserInfo();
        activity.handler.post(new UserActivity$1$1(this, result));
    }
}
