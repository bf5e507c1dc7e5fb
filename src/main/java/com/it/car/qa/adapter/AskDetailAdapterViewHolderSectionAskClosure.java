package com.it.car.qa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.it.car.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class AskDetailAdapterViewHolderSectionAskClosure extends TagAdapter<String> {
    final AskDetailAdapter.ViewHolder_section_ask holder;
    final List tags;

    AskDetailAdapterViewHolderSectionAskClosure(AskDetailAdapter.ViewHolder_section_ask holder, List items, List list) {
        super(items);
        this.holder = holder;
        this.tags = list;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView textView = (TextView) LayoutInflater.from(this.holder.adapter.context).inflate(R.layout.key_words_item, this.holder.mFlowLayout, false);
        textView.setText((CharSequence) this.tags.get(position));
        return textView;
    }
}
