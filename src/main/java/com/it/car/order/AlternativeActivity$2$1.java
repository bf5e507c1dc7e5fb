package com.it.car.order;

import com.it.car.api.ApiClient;
import com.walnutlabs.android.ProgressWait;

class AlternativeActivity$2$1 implements Runnable {
	final AlternativeActivity$2 outer;
	final ProgressWait wait;

	AlternativeActivity$2$1(AlternativeActivity$2 outer, ProgressWait wait) {
		this.outer = outer;

		this.wait = wait;
	}

	@Override
	public void run() {
		final String orderIds = outer.activity.adapter.getQuoteIds();
		final String response = ApiClient.getInstance().getQuotesByIds(orderIds);
		((AlternativeActivity) outer.activity).handler.post(new AlternativeActivity$2$1$1(this, response, orderIds));
	}
}
