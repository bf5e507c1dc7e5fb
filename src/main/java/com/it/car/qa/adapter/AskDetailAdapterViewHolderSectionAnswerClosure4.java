package com.it.car.qa.adapter;

import android.view.View;

import com.it.car.bean.AnswerInfoBean;
import com.walnutlabs.android.ProgressWait;

class AskDetailAdapterViewHolderSectionAnswerClosure4 implements View.OnClickListener {
    final AskDetailAdapter.ViewHolder_section_answer holder;
    final AnswerInfoBean answer;

    AskDetailAdapterViewHolderSectionAnswerClosure4(AskDetailAdapter.ViewHolder_section_answer holder, AnswerInfoBean answer) {
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        if (this.answer.getMyVote() == null) {
            ProgressWait progressWait = ProgressWait.show(this.holder.adapter.context);
            new Thread(new VoteAnswerTask(this, progressWait)).start();
        }
    }
}
