/*
 * Handles a click on the technician header by opening the technician's detail page through
 * TechDetailActivity.start, using the user id captured when the row was bound.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.tech.TechDetailActivity;

class AllOrderListAdapterViewHolderPayClosure implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_Pay holder;
	final String techUserId;

	AllOrderListAdapterViewHolderPayClosure(AllOrderListAdapter.ViewHolder_Pay payHolder, String userId) {
		holder = payHolder;
		techUserId = userId;
	}

	@Override
	public void onClick(View view) {
		TechDetailActivity.start(holder.adapter.context, techUserId);
	}
}
