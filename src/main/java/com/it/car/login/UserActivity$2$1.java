package com.it.car.login;

import com.it.car.api.ApiClient;

class UserActivity$2$1 implements Runnable {
    final UserActivity$2 parent;

    UserActivity$2$1(UserActivity$2 callback) {
        parent = callback;
    }

    public void run() {
        ApiClient.getInstance().refreshUserInfo();
    }
}
