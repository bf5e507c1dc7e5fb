package com.it.car.login;

import android.view.View;

import com.it.car.R;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

class UserActivity$1$1 implements Runnable {
    final String result;
    final UserActivity$1 outer;

    UserActivity$1$1(UserActivity$1 parent, String message) {
        outer = parent;
        result = message;
    }

    public void run() {
        outer.activity.pb.setVisibility(View.GONE);
        if (this.result.equals("1")) {
            outer.activity.setupWeixinSso();
            outer.activity.refreshName();
            outer.activity.refreshPhone();
            outer.activity.refreshArea();
            outer.activity.refreshCarInfo();
        } else if (!StringUtils.isBlank(this.result)) {
            ToastMaster.showShort(outer.activity, this.result);
        } else {
            ToastMaster.showShort(outer.activity,
                    outer.activity.getResources().getString(R.string.getUserInfoFailed));
        }
    }
}
