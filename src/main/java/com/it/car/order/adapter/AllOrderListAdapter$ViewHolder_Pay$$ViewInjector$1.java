package com.it.car.order.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AllOrderListAdapter$ViewHolder_Pay$$ViewInjector$1 extends DebouncingOnClickListener {

	final AllOrderListAdapter.ViewHolder_Pay holder;

	AllOrderListAdapter$ViewHolder_Pay$$ViewInjector$1(AllOrderListAdapter.ViewHolder_Pay payHolder) {
		holder = payHolder;
	}

	@Override
	public void doClick(View view) {
		holder.onClick();
	}
}
