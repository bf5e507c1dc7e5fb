package com.it.car.fix;

import com.it.car.R;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.event.EditSuccessEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.order.OrderMainActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import de.greenrobot.event.EventBus;

/** 提交结果：新订单进入订单中心，修改订单则返回 */
class FixDetailActivityClosure10 implements Runnable {
	final FixDetailActivity activity;
	final SendOrderResultBean result;

	FixDetailActivityClosure10(FixDetailActivity activity, SendOrderResultBean result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.progressWait.dismiss();
		if (result != null && "1".equals(result.getStatus())) {
			if (!StringUtils.isBlank(activity.orderId)) {
				// 修改订单
				ToastMaster.showShort(activity, activity.getResources().getString(R.string.editSuccess));
				EventBus.getDefault().post(new EditSuccessEvent());
			} else {
				ToastMaster.showShort(activity, activity.getResources().getString(R.string.sendSuccess));
				EventBus.getDefault().post(new MakeOrderSuccessEvent());
				OrderMainActivity.startFromSend(activity, result.getOrderInfo());
			}
			CacheManager.getInstance().setTopCarId(activity.carId);
			CacheManager.getInstance().setTopCarName(activity.carName);
			CacheManager.getInstance().setTopCarThirdName(activity.carThirdName);
			CacheManager.getInstance().setTopCarThirdLogo(activity.carLogo);
			activity.finish();
		} else if (result != null && !StringUtils.isBlank(result.getMesage())) {
			ToastMaster.showShort(activity, result.getMesage());
		} else {
			ToastMaster.showShort(activity, activity.getResources().getString(
					StringUtils.isBlank(activity.orderId) ? R.string.sendFailed : R.string.editFailed));
		}
	}
}
