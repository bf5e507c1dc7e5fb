package com.it.car.qa.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.qa.activity.AddReplenishActivity;

class AskDetailAdapterViewHolderSectionAskClosure3 implements View.OnClickListener {
    final AskDetailAdapter.ViewHolder_section_ask holder;

    AskDetailAdapterViewHolderSectionAskClosure3(AskDetailAdapter.ViewHolder_section_ask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.holder.adapter.context, AddReplenishActivity.class);
        intent.putExtra("repType", "0");
        intent.putExtra("questionId", this.holder.adapter.questionId);
        intent.putExtra("fromContent", this.holder.replenishContent);
        intent.putExtra("fromImages", this.holder.replenishAffixImg);
        this.holder.adapter.activity.startActivity(intent);
    }
}
