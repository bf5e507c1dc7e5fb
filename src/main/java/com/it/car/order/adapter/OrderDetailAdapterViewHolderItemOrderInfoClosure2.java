/*
 * Opens a read-only grid of the already chosen items when the order info row is clicked. The
 * captured order type string picks the screen: "1" opens FixProjectGridActivity and any other
 * value opens FRGridActivity. Both screens get the same three extras.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.facial.FRGridActivity;
import com.it.car.facial.FixProjectGridActivity;

import java.util.ArrayList;

class OrderDetailAdapterViewHolderItemOrderInfoClosure2 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo holder;
    final String orderType;
    final ArrayList hasChooseList;

    OrderDetailAdapterViewHolderItemOrderInfoClosure2(OrderDetailAdapter.ViewHolder_item_orderInfo holder, String orderType, ArrayList hasChooseList) {
        this.holder = holder;
        this.orderType = orderType;
        this.hasChooseList = hasChooseList;
    }

    public void onClick(View v) {
        Intent ite;
        // equals is called on orderType, so a null order type throws here instead of falling
        // through to the else branch.
        if(this.orderType.equals("1")) {
            ite = new Intent(this.holder.adapter.context, FixProjectGridActivity.class);
        } else {
            ite = new Intent(this.holder.adapter.context, FRGridActivity.class);
        }

        ite.putExtra("orderType", this.orderType);
        // The raw ArrayList goes in as a Serializable extra, so its elements must also be
        // serializable for the intent to be delivered.
        ite.putExtra("hasChooseList", this.hasChooseList);
        ite.putExtra("isOnlyLook", true);
        holder.adapter.context.startActivity(ite);
    }
}
