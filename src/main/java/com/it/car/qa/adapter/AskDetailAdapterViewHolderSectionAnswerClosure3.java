package com.it.car.qa.adapter;

import android.view.View;

import com.it.car.bean.AnswerInfoBean;
import com.walnutlabs.android.ProgressWait;

class AskDetailAdapterViewHolderSectionAnswerClosure3 implements View.OnClickListener {
    final AskDetailAdapter.ViewHolder_section_answer holder;
    final AnswerInfoBean answer;

    AskDetailAdapterViewHolderSectionAnswerClosure3(AskDetailAdapter.ViewHolder_section_answer holder, AnswerInfoBean answer) {
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        new Thread(new AcceptAnswerTask(this, ProgressWait.show(this.holder.adapter.context))).start();
    }
}
