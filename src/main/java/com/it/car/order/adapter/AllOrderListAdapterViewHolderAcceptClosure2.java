/*
 * Handles a click by asking the adapter to confirm deleting the order, using the isDelete string
 * as the prompt. It passes along the order id, the state and the list position captured when the
 * row was bound.
 */
package com.it.car.order.adapter;

import android.view.View;

import com.it.car.R;

class AllOrderListAdapterViewHolderAcceptClosure2 implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_accept holder;
	final String orderId;
	final int state;
	/**
	 * The position is the row index at bind time; it is not looked up again when the click
	 * happens.
	 */
	final int position;

	AllOrderListAdapterViewHolderAcceptClosure2(AllOrderListAdapter.ViewHolder_accept acceptHolder, String orderId, int state, int position) {
		holder = acceptHolder;
		this.orderId = orderId;
		this.state = state;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		holder.adapter.showDeleteConfirm(holder.adapter.context.getResources().getString(R.string.isDelete), orderId, state, position);
	}
}
