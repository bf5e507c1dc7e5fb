package com.it.car.qa.activity;

import com.it.car.R;
import com.it.car.bean.BaseBean;
import com.it.car.utils.ToastMaster;

class AddReplenishActivity$3$1 implements Runnable {

    final BaseBean baseBean;

    final AddReplenishActivity$3 task;

    AddReplenishActivity$3$1(final AddReplenishActivity$3 task, final BaseBean baseBean) {
        this.task = task;
        this.baseBean = baseBean;
    }

    @Override
    public void run() {
        this.task.activity.progressWait.dismiss();
        if (this.baseBean != null) {
            ToastMaster.showShort(this.task.activity, this.baseBean.getMesage());
        }
        else {
            ToastMaster.showShort(this.task.activity, this.task.activity.getResources().getString(R.string.uploadPicFailed));
        }
    }
}
