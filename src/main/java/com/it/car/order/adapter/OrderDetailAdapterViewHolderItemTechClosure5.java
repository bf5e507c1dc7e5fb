/*
 * Starts a chat with a technician from a row. The technician's identity and contact data come from
 * the captured bean, and the quote id and assess value come from the row. The order id, car name,
 * car logo and order type are read from adapter fields when the click happens.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.bean.RadarItemTechBean;
import com.it.car.chat.ChatActivity;

class OrderDetailAdapterViewHolderItemTechClosure5 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_tech holder;
    final RadarItemTechBean techBean;
    final String quotId;
    final String assess;

    OrderDetailAdapterViewHolderItemTechClosure5(OrderDetailAdapter.ViewHolder_item_tech holder, RadarItemTechBean techBean, String quotId, String assess) {
        this.holder = holder;
        this.techBean = techBean;
        this.quotId = quotId;
        this.assess = assess;
    }

    public void onClick(View v) {
        Intent intent = new Intent(holder.adapter.context, ChatActivity.class);
        intent.putExtra("chatId", this.techBean.getChatId());
        intent.putExtra("orderId", holder.adapter.orderId);
        intent.putExtra("techUserId", this.techBean.getUserId());
        intent.putExtra("technicianName", this.techBean.getName());
        intent.putExtra("technicianHeadUrl", this.techBean.getHeadImg());
        intent.putExtra("technicianPhoneNumber", this.techBean.getPhone());
        intent.putExtra("quotId", this.quotId);
        // pendingNote and pendingToken are sent as carName and carLogo. Because they are read from
        // the adapter at click time, a change made after binding is included.
        intent.putExtra("carName", holder.adapter.pendingNote);
        intent.putExtra("carLogo", holder.adapter.pendingToken);
        intent.putExtra("orderType", holder.adapter.projectType);
        // earnest is always sent as the string "0" from this listener.
        intent.putExtra("earnest", "0");
        intent.putExtra("assess", this.assess);
        holder.adapter.context.startActivity(intent);
    }
}
