package com.it.car.order.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AllOrderListAdapter$ViewHolder_comment$$ViewInjector$1 extends DebouncingOnClickListener {

	final AllOrderListAdapter.ViewHolder_comment holder;

	AllOrderListAdapter$ViewHolder_comment$$ViewInjector$1(AllOrderListAdapter.ViewHolder_comment commentHolder) {
		holder = commentHolder;
	}

	@Override
	public void doClick(View view) {
		holder.onClick();
	}
}
