/*
 * Reports a failed accept-answer request by passing the response's message and the adapter's
 * context to ToastMaster.showShort; AcceptAnswerTask posts it through the adapter's handler.
 */
package com.it.car.qa.adapter;

import com.it.car.bean.BaseBean;
import com.it.car.utils.ToastMaster;

class AcceptAnswerFailureRunnable implements Runnable {
    final AcceptAnswerTask parent;
    final BaseBean bean;

    AcceptAnswerFailureRunnable(AcceptAnswerTask task, BaseBean baseBean) {
        this.parent = task;
        this.bean = baseBean;
    }

    @Override
    public void run() {
        ToastMaster.showShort(this.parent.parent.holder.adapter.context, this.bean.getMesage());
    }
}
