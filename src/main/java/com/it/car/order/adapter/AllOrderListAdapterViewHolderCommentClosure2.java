/*
 * Handles a click by opening CommentDetailActivity2 from the adapter's context with six strings
 * captured at bind time. Each extra key is the same as the field's name.
 */
package com.it.car.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.order.CommentDetailActivity2;

class AllOrderListAdapterViewHolderCommentClosure2 implements android.view.View.OnClickListener {

	final AllOrderListAdapter.ViewHolder_comment holder;
	final String orderId;
	final String carName;
	final String logoUrl;
	final String type;
	final String allPrice;
	final String message;

	/**
	 * The logo travels under "logoUrl" and the price under "allPrice". The receiving screen must
	 * read these keys, which differ from the radar screen's "carLogo".
	 */
	AllOrderListAdapterViewHolderCommentClosure2(AllOrderListAdapter.ViewHolder_comment commentHolder, String orderId, String carName, String logoUrl, String type, String allPrice, String message) {
		holder = commentHolder;
		this.orderId = orderId;
		this.carName = carName;
		this.logoUrl = logoUrl;
		this.type = type;
		this.allPrice = allPrice;
		this.message = message;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(holder.adapter.context, CommentDetailActivity2.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("carName", carName);
		intent.putExtra("logoUrl", logoUrl);
		intent.putExtra("type", type);
		intent.putExtra("allPrice", allPrice);
		intent.putExtra("message", message);
		holder.adapter.context.startActivity(intent);
	}
}
