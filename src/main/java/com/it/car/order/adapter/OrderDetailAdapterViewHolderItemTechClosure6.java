/*
 * Shows a call dialog for the technician's phone number when the phone button is clicked.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.bean.RadarItemTechBean;
import com.it.car.utils.Utils;

class OrderDetailAdapterViewHolderItemTechClosure6 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_tech holder;
    final RadarItemTechBean techBean;

    OrderDetailAdapterViewHolderItemTechClosure6(OrderDetailAdapter.ViewHolder_item_tech holder, RadarItemTechBean techBean) {
        this.holder = holder;
        this.techBean = techBean;
    }

    public void onClick(View v) {
        // The phone number is read from the bean at click time, and Utils.showCallDialog decides
        // how it is presented.
        Utils.showCallDialog(holder.adapter.context, this.techBean.getPhone());
    }
}
