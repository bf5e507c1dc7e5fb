/*
 * Reports a failed vote request by passing the response's message and the adapter's context to
 * ToastMaster.showShort; VoteAnswerTask posts it through the adapter's handler.
 */
package com.it.car.qa.adapter;

import com.it.car.bean.BaseBean;
import com.it.car.utils.ToastMaster;

class VoteAnswerFailureRunnable implements Runnable {
    final VoteAnswerTask parent;
    final BaseBean bean;

    VoteAnswerFailureRunnable(VoteAnswerTask task, BaseBean baseBean) {
        this.parent = task;
        this.bean = baseBean;
    }

    @Override
    public void run() {
        ToastMaster.showShort(this.parent.parent.holder.adapter.context, this.bean.getMesage());
    }
}
