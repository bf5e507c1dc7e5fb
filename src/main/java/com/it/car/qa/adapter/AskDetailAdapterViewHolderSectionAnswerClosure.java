package com.it.car.qa.adapter;

import android.view.View;

import com.it.car.bean.AnswerInfoBean;

class AskDetailAdapterViewHolderSectionAnswerClosure implements View.OnClickListener {
    final AskDetailAdapter.ViewHolder_section_answer holder;
    final AnswerInfoBean answer;

    AskDetailAdapterViewHolderSectionAnswerClosure(AskDetailAdapter.ViewHolder_section_answer holder, AnswerInfoBean answer) {
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        this.holder.openChat(this.answer);
    }
}
