package com.it.car.facial;

import com.it.car.R;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.event.EditSuccessEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.order.OrderMainActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import de.greenrobot.event.EventBus;

class FRDetailActivity$8$1 implements Runnable {
	final FRDetailActivityClosure8 outer;
	final SendOrderResultBean result;

	FRDetailActivity$8$1(
			FRDetailActivityClosure8 o, SendOrderResultBean bean) {
		outer = o;
		result = bean;
	}

	@Override
	public void run() {
		outer.activity.progressDialog.dismiss();
		if (result != null && "1".equals(result.getStatus())) {

			if (!StringUtils.isBlank(outer.activity.orderId)) {
				// 修改订单
				ToastMaster.showShort(outer.activity, outer.activity
						.getResources().getString(R.string.editSuccess));
				EventBus.getDefault().post(new EditSuccessEvent());
				outer.activity.finish();
			} else {
				ToastMaster.showShort(outer.activity, outer.activity
						.getResources().getString(R.string.sendSuccess));
				MakeOrderSuccessEvent event = new MakeOrderSuccessEvent();
				EventBus.getDefault().post(event);
				OrderMainActivity.startFromSend(outer.activity, result.getOrderInfo());
				outer.activity.finish();
			}
			new Thread(new FRDetailActivityClosure8x1x1(this)).start();

			CacheManager.getInstance().setTopCarId(outer.activity.carId);
			CacheManager.getInstance().setTopCarName(outer.activity.carName);
			CacheManager.getInstance().setTopCarThirdName(outer.activity.carThirdName);
			CacheManager.getInstance().setTopCarThirdLogo(outer.activity.carThirdLogo);
		} else if (result != null
				&& !StringUtils.isBlank(result.getMesage()))
			ToastMaster.showShort(outer.activity, result.getMesage());
		else
			ToastMaster
					.showShort(
							outer.activity,
							outer.activity
									.getResources()
									.getString(
											StringUtils
													.isBlank(outer.activity
															.orderId) ? R.string.sendFailed
													: R.string.editFailed));
	}
}
