package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.order.RadarActivity;

/**
 * Captures, when the row is bound, the order fields that the radar screen receives.
 */
class AllOrderListAdapterViewHolderAcceptClosure implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_accept holder;
	final String orderId;
	final String carName;
	final String carLogo;
	final String orderType;
	final String addTime;
	final String content;

	/**
	 * The fields are copied here, so a click reports the values the row had when this listener was
	 * made.
	 */
	AllOrderListAdapterViewHolderAcceptClosure(AllOrderListAdapter.ViewHolder_accept acceptHolder, String orderId, String carName, String carLogo, String orderType, String addTime, String content) {
		holder = acceptHolder;
		this.orderId = orderId;
		this.carName = carName;
		this.carLogo = carLogo;
		this.orderType = orderType;
		this.addTime = addTime;
		this.content = content;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(holder.adapter.context, RadarActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("carName", carName);
		intent.putExtra("carLogo", carLogo);
		intent.putExtra("orderType", orderType);
		intent.putExtra("addTime", addTime);
		intent.putExtra("content", content);
		holder.adapter.context.startActivity(intent);
	}
}
