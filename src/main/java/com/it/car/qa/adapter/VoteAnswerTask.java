/*
 * Sends a vote with the value "1" for the listener's answer, then dismisses the progress. On
 * status "1" it records the vote on the answer and posts the success runnable to the adapter's
 * handler; any other status posts the failure runnable together with the response.
 */
package com.it.car.qa.adapter;

import com.it.car.api.ApiClient;
import com.it.car.bean.BaseBean;
import com.it.car.bean.VoteBean;
import com.walnutlabs.android.ProgressWait;

class VoteAnswerTask implements Runnable {
    final AskDetailAdapter.OnVoteAnswerClick parent;
    final ProgressWait progress;

    VoteAnswerTask(AskDetailAdapter.OnVoteAnswerClick listener, ProgressWait progressWait) {
        this.parent = listener;
        this.progress = progressWait;
    }

    @Override
    public void run() {
        BaseBean bean = ApiClient.getInstance().voteAnswer(this.parent.answer.getAnswerId(), "1");
        this.progress.dismiss();
        if (bean.getStatus().equals("1")) {
            // Attaches a new VoteBean to the answer in the model before the label update is
            // posted.
            this.parent.answer.setMyVote(new VoteBean());
            this.parent.holder.adapter.handler.post(new VoteAnswerSuccessRunnable(this));
            return;
        }
        this.parent.holder.adapter.handler.post(new VoteAnswerFailureRunnable(this, bean));
    }
}
