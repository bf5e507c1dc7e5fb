/*
 * Takes one page of orders that AllOrderListAdapterClosure2 fetched and applies it on the
 * adapter's handler thread. It stops the pull-to-refresh spinner and hides the fragment's progress
 * only for a refresh load. On page 1 it empties the first section before checking the result, so a
 * failed first page also leaves the list empty. On status "1" it tags each item with a row type
 * taken from its state, appends the items and advances pageIndex; otherwise it shows a failure
 * toast.
 */
package com.it.car.order.adapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.bean.OrderBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.utils.ToastMaster;

import java.util.List;

class AllOrderListAdapter$2$1 implements Runnable {

	final OrderBean bean;
	final AllOrderListAdapterClosure2 parent;

	AllOrderListAdapter$2$1(AllOrderListAdapterClosure2 loadTask, OrderBean orderBean) {
		parent = loadTask;
		bean = orderBean;
	}

	@Override
	public void run() {
		parent.adapter.listView.onRefreshComplete();
		if (parent.refresh) {
			parent.adapter.fragment.hideProgress();
		}

		// Page 1 is a fresh load: clearing drops the old rows, and BOTH turns loading more back on
		// after a short earlier page switched it off.
		if (parent.adapter.pageIndex == 1) {
			parent.adapter.sections.get(0).getList().clear();
			parent.adapter.notifyDataSetChanged();
			parent.adapter.listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
		if (bean != null && bean.getStatus().equals("1")) {
			// pageIndex only advances on success, so after a failure the same page is requested
			// again.
			parent.adapter.pageIndex++;
			List<OrderItemBean> list = bean.getList();
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					String state = list.get(i).getState();
					// map the order state to the view holder type of the row
					int viewHolderType = 0;
					// A state that matches none of these keeps type 0, the same type as
					// WAIT_OFFER; FIXING, BALANCE and PAY all share type 2.
					if (state.equals(Constants.OrderState.WAIT_OFFER.toString())) {
						viewHolderType = 0;
					} else if (state.equals(Constants.OrderState.SELECTED_OFFER.toString())) {
						viewHolderType = 1;
					} else if (state.equals(Constants.OrderState.FIXING.toString()) || state.equals(Constants.OrderState.BALANCE.toString())
							|| state.equals(Constants.OrderState.PAY.toString())) {
						viewHolderType = 2;
					} else if (state.equals(Constants.OrderState.GRADE.toString())) {
						viewHolderType = 3;
					} else if (state.equals(Constants.OrderState.END.toString())) {
						viewHolderType = 4;
					}

					list.get(i).setViewHolderType(viewHolderType);
				}

				parent.adapter.sections.get(0).getList().addAll(list);
				parent.adapter.notifyDataSetChanged();
			}

			// A page with fewer than the 10 rows requested is taken as the last one: with 7 rows
			// the mode becomes PULL_FROM_START, so only pull-down refresh stays.
			if (list == null || list.size() < 10) {
				parent.adapter.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		} else {
			ToastMaster.showShort(parent.adapter.context, parent.adapter.context.getResources().getString(R.string.requestDataFailed));
		}

		parent.adapter.updateEmptyState(parent.adapter.sections.get(0).getList());
	}
}
