/*
 * Sends the accept request for the listener's answer, dismisses the progress, then branches on the
 * response status, where "1" means success and any other value means failure. Neither outcome
 * touches views here; each is wrapped in a runnable and posted to the adapter's handler, which
 * receives both the success and failure paths.
 */
package com.it.car.qa.adapter;

import com.it.car.api.ApiClient;
import com.it.car.bean.BaseBean;
import com.walnutlabs.android.ProgressWait;

class AcceptAnswerTask implements Runnable {
    final AskDetailAdapter.OnAcceptAnswerClick parent;
    final ProgressWait progress;

    AcceptAnswerTask(AskDetailAdapter.OnAcceptAnswerClick listener, ProgressWait progressWait) {
        this.parent = listener;
        this.progress = progressWait;
    }

    @Override
    public void run() {
        BaseBean bean = ApiClient.getInstance().acceptAnswer(this.parent.answer.getAnswerId());
        this.progress.dismiss();
        if (bean.getStatus().equals("1")) {
            // Marks the answer object as accepted in the model before the view update is posted.
            this.parent.answer.setIsAccept("1");
            this.parent.holder.adapter.handler.post(new AcceptAnswerSuccessRunnable(this));
            return;
        }
        this.parent.holder.adapter.handler.post(new AcceptAnswerFailureRunnable(this, bean));
    }
}
