/*
 * Handles a click by opening AlternativeActivity from the adapter's context. It passes only the
 * order id captured when the row was bound, under the key "orderId".
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.order.AlternativeActivity;

class AllOrderListAdapterViewHolderAcceptClosure4 implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_accept holder;
	final String orderId;

	AllOrderListAdapterViewHolderAcceptClosure4(AllOrderListAdapter.ViewHolder_accept acceptHolder, String orderId) {
		holder = acceptHolder;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(holder.adapter.context, AlternativeActivity.class);
		intent.putExtra("orderId", orderId);
		holder.adapter.context.startActivity(intent);
	}
}
