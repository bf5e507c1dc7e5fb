package com.it.car.order.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AllOrderListAdapter$ViewHolder_complete$$ViewInjector$1 extends DebouncingOnClickListener {

	final AllOrderListAdapter.ViewHolder_complete holder;

	AllOrderListAdapter$ViewHolder_complete$$ViewInjector$1(AllOrderListAdapter.ViewHolder_complete completeHolder) {
		holder = completeHolder;
	}

	@Override
	public void doClick(View view) {
		holder.onClick();
	}
}
