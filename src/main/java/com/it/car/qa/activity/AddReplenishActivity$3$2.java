package com.it.car.qa.activity;

import com.it.car.R;
import com.it.car.bean.BaseBean;
import com.it.car.event.AddAnswerEvent;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import de.greenrobot.event.EventBus;

class AddReplenishActivity$3$2 implements Runnable {

    final BaseBean result;

    final AddReplenishActivity$3 task;

    AddReplenishActivity$3$2(final AddReplenishActivity$3 task, final BaseBean result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.activity.progressWait.dismiss();
        if (this.result != null && this.result.getStatus().equals("1")) {
            ToastMaster.showShort(this.task.activity, this.result.getMesage());
            EventBus.getDefault().post(new AddAnswerEvent());
            this.task.activity.finish();
        }
        else if (this.result != null && !StringUtils.isBlank(this.result.getMesage())) {
            ToastMaster.showShort(this.task.activity, this.result.getMesage());
        }
        else {
            ToastMaster.showShort(this.task.activity, this.task.activity.getResources().getString(R.string.submitFailed));
        }
    }
}
