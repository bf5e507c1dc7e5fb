/*
 * Opens an order's detail page chosen by orderType. The value "0" leads to
 * MaintenanceDetailActivity, and any other value, null included, leads to FixDetailActivity. Both
 * receive only orderId.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.fix.FixDetailActivity;
import com.it.car.maintenance.MaintenanceDetailActivity;

class AllOrderListAdapterViewHolderAcceptClosure3 implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_accept holder;
	final String orderType;
	final String orderId;

	AllOrderListAdapterViewHolderAcceptClosure3(AllOrderListAdapter.ViewHolder_accept acceptHolder, String orderType, String orderId) {
		holder = acceptHolder;
		this.orderType = orderType;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// The constant is on the left of equals, so a null orderType simply takes the fix branch.
		if ("0".equals(orderType)) {
			intent.setClass(holder.adapter.context, MaintenanceDetailActivity.class);
		} else {
			intent.setClass(holder.adapter.context, FixDetailActivity.class);
		}
		intent.putExtra("orderId", orderId);
		holder.adapter.context.startActivity(intent);
	}
}
