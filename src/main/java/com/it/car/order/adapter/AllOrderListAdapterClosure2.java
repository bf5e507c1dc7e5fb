/*
 * Fetches page pageIndex of the main orders, 10 per page, on whatever thread runs it. It then
 * posts the result, possibly null, to the adapter's handler, where AllOrderListAdapter$2$1 applies
 * it.
 */
package com.it.car.order.adapter;

import com.it.car.api.ApiClient;
import com.it.car.bean.OrderBean;

class AllOrderListAdapterClosure2 implements Runnable {

	final AllOrderListAdapter adapter;
	final boolean refresh;

	AllOrderListAdapterClosure2(AllOrderListAdapter orderListAdapter, boolean flag) {
		adapter = orderListAdapter;
		refresh = flag;
	}

	@Override
	public void run() {
		OrderBean bean = ApiClient.getInstance().getMainOrders(adapter.pageIndex, 10);
		adapter.handler.post(new AllOrderListAdapter$2$1(this, bean));
	}
}
