/*
 * Click handler that opens a detail screen for an order. It picks the activity class from the
 * order type captured when the handler was built and passes the adapter's orderId as the "orderId"
 * extra. Type "0" opens maintenance detail, "1" opens fix detail, and both "3" and "2" open the FR
 * detail screen.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.facial.FRDetailActivity;
import com.it.car.fix.FixDetailActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;

class OrderDetailAdapterViewHolderItemOrderInfoClosure implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;
    final String orderType;

    OrderDetailAdapterViewHolderItemOrderInfoClosure(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder, String orderType) {
        this.viewHolder = viewHolder;
        this.orderType = orderType;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Comparisons put the constant first, so a null orderType falls through every branch
        // instead of throwing.
        if ("0".equals(this.orderType))
            intent.setClass(this.viewHolder.adapter.context, MaintenanceDetailActivity.class);
        else if ("1".equals(this.orderType))
            intent.setClass(this.viewHolder.adapter.context, FixDetailActivity.class);
        else if ("3".equals(this.orderType))
            intent.setClass(this.viewHolder.adapter.context, FRDetailActivity.class);
        else if ("2".equals(this.orderType)){
            intent.setClass(this.viewHolder.adapter.context, FRDetailActivity.class);
        }
        else if ("99".equals(this.orderType)) {
            // no target activity is set for this order type
        }
        // The order id is read from the adapter at click time rather than captured, so it reflects
        // the adapter's current value.
        intent.putExtra("orderId", this.viewHolder.adapter.orderId);
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
