/*
 * Handles a click on the technician header by opening that technician's detail page through
 * TechDetailActivity.start. It uses the adapter's context and the user id captured at bind time.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.tech.TechDetailActivity;

class AllOrderListAdapterViewHolderCommentClosure implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_comment holder;
	final String techUserId;

	AllOrderListAdapterViewHolderCommentClosure(AllOrderListAdapter.ViewHolder_comment commentHolder, String userId) {
		holder = commentHolder;
		techUserId = userId;
	}

	@Override
	public void onClick(View view) {
		TechDetailActivity.start(holder.adapter.context, techUserId);
	}
}
