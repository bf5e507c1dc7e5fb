package com.it.car.order;

import com.it.car.R;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import de.greenrobot.event.EventBus;

class AlternativeActivity$1$1$1 implements Runnable {
  final AlternativeActivity$1$1 outer;
  final String result;

  AlternativeActivity$1$1$1(AlternativeActivity$1$1 outer, String result) {
    this.outer = outer;

    this.result = result;
  }

  @Override
  public void run() {
    outer.wait.dismiss();
    if (result.equals("1")) {
      ToastMaster.showLong(outer.outer.activity, outer.outer.activity.getResources()
          .getString(R.string.sendOrderSuccess));
      EventBus.getDefault().post(new ChooseTechSuccessEvent());
      outer.outer.activity.finish();
    }
    else if (!StringUtils.isBlank(result)) {
    	outer.outer.activity.showResultDialog(result);
    }
    else {
      ToastMaster.showShort(outer.outer.activity, outer.outer.activity.getResources()
          .getString(R.string.sendOrderFailed));
    }
  }
}
