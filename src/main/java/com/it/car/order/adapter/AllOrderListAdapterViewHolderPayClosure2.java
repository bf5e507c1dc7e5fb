/*
 * Handles a click by opening ProgressActivity from the adapter's context with the order and
 * technician details that the row captured at bind time. The progress screen can then show them
 * without fetching them first.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.order.ProgressActivity;

class AllOrderListAdapterViewHolderPayClosure2 implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_Pay holder;
	final String orderId;
	final String techUserId;
	final String technicianHeadUrl;
	final String technicianName;
	final String technicianPhoneNumber;
	final String time;
	final String earnest;
	final String assess;

	/**
	 * The eight strings are stored as given, null included, and are sent under keys identical to
	 * their field names.
	 */
	AllOrderListAdapterViewHolderPayClosure2(AllOrderListAdapter.ViewHolder_Pay payHolder, String orderId, String techUserId, String technicianHeadUrl, String technicianName, String technicianPhoneNumber, String time, String earnest, String assess) {
		holder = payHolder;
		this.orderId = orderId;
		this.techUserId = techUserId;
		this.technicianHeadUrl = technicianHeadUrl;
		this.technicianName = technicianName;
		this.technicianPhoneNumber = technicianPhoneNumber;
		this.time = time;
		this.earnest = earnest;
		this.assess = assess;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(holder.adapter.context, ProgressActivity.class);
		// isFromPay is the only boolean extra and is always true on this path. The receiver must
		// read it as a boolean, while the other eight extras are read as strings.
		intent.putExtra("isFromPay", true);
		intent.putExtra("orderId", orderId);
		intent.putExtra("techUserId", techUserId);
		intent.putExtra("technicianHeadUrl", technicianHeadUrl);
		intent.putExtra("technicianName", technicianName);
		intent.putExtra("technicianPhoneNumber", technicianPhoneNumber);
		intent.putExtra("time", time);
		intent.putExtra("earnest", earnest);
		intent.putExtra("assess", assess);
		holder.adapter.context.startActivity(intent);
	}
}
