/*
 * Opens the shop detail screen for the enterprise captured with this listener, passing only its
 * comId.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.bean.EnterpriseItemBean;
import com.it.car.en.ShopDetailActivity;

class OrderDetailAdapterViewHolderItemTechClosure4 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_tech holder;
    final EnterpriseItemBean enterprise;

    OrderDetailAdapterViewHolderItemTechClosure4(OrderDetailAdapter.ViewHolder_item_tech holder, EnterpriseItemBean enterprise) {
        this.holder = holder;
        this.enterprise = enterprise;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.holder.adapter.context, ShopDetailActivity.class);
        // A null enterprise captured at bind time throws here on click, not when the listener is
        // made.
        intent.putExtra("comId", this.enterprise.getComId());
        this.holder.adapter.context.startActivity(intent);
    }
}
