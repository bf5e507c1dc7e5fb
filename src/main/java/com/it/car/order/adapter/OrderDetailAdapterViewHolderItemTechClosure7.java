/*
 * Forwards a click to the row's tech info layout.
 */
package com.it.car.order.adapter;

import android.view.View;

class OrderDetailAdapterViewHolderItemTechClosure7 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_tech holder;

    OrderDetailAdapterViewHolderItemTechClosure7(OrderDetailAdapter.ViewHolder_item_tech holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
        // performClick runs whatever click listener is on mTechInfoLayout, so this button acts
        // like tapping that layout.
        this.holder.mTechInfoLayout.performClick();
    }
}
