package com.it.car.facial;

import com.it.car.api.ApiClient;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.utils.ParseUtils;

class FRDetailActivityClosure8 implements Runnable {

	final FRDetailActivity activity;
	final String text;

	FRDetailActivityClosure8(
			FRDetailActivity frdetailactivity, String s) {
		activity = frdetailactivity;
		text = s;
	}

	@Override
	public void run() {
		String keyBord = "";
		String orderDesc = activity.mEditText.getText().toString();
		SendOrderResultBean result = ParseUtils
				.parseSendOrderResultBean(ApiClient.getInstance()
						.submitRepairOrder(activity.orderId, activity.serviceId, activity.carId,
								activity.carModelId, keyBord, orderDesc, activity.longitude,
								activity.latitude,
								activity.mAddressET.getText().toString(), "",
								text, activity.mDateTimePickerView.getDateTime()
										.format("yyyy-MM-dd HH:00:00"), "", activity.uid,
								activity.photoPaths));

		activity.handler.post(new FRDetailActivity$8$1(this, result));
	}
}
