package com.it.car.order;

import com.it.car.api.ApiClient;
import com.walnutlabs.android.ProgressWait;

class AlternativeActivity$1$1 implements Runnable {
  final AlternativeActivity$1 outer;
  final ProgressWait wait;

  AlternativeActivity$1$1(AlternativeActivity$1 outer, ProgressWait wait) {
	this.outer = outer;
	this.wait = wait;
  }

  @Override
  public void run() {
	final String result = ApiClient.getInstance().confirmQuote(outer.bean.getQuotId(), "", outer.earnest, outer.assess);
    ((AlternativeActivity)outer.activity).handler.post(new AlternativeActivity$1$1$1(this, result));
  }
}
