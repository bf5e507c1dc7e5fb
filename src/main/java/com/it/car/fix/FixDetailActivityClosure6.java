package com.it.car.fix;

import android.view.View;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.SquareCenterImageView;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

/** 修改订单：取回订单内容填入界面 */
class FixDetailActivityClosure6 implements Runnable {
	final FixDetailActivity activity;
	final ProgressWait progressWait;

	FixDetailActivityClosure6(FixDetailActivity activity, ProgressWait progressWait) {
		this.activity = activity;
		this.progressWait = progressWait;
	}

	@Override
	public void run() {
		final EditOrderBean bean = ApiClient.getInstance().getEditOrderDetail(activity.orderId);
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				progressWait.dismiss();
				if (bean == null || !"1".equals(bean.getStatus()) || bean.getOrderInfo() == null) {
					ToastMaster.showShort(activity, activity.getResources().getString(R.string.requestDataFailed));
					return;
				}
				EditOrderItemBean order = bean.getOrderInfo();
				activity.setCarInfo(order.getCarId(), order.getBrandName(), order.getModel(), order.getBrandLogo());
				activity.mEditText.setText(order.getContent());
				activity.mAddressET.setText(order.getAddress());
				activity.longitude = order.getLongitude();
				activity.latitude = order.getDimension();
				JCalendar calendar = Utils.parseCalendar(order.getAppTime());
				if (calendar != null) {
					activity.mDateTimePickerView.setDateTime(calendar);
					activity.mTimeTV.setText(calendar.format(activity.getResources().getString(R.string.timeFormat)));
				}
				if (!StringUtils.isBlank(order.getShowImgs())) {
					String[] imgs = order.getShowImgs().split(",");
					for (int i = 0; i < imgs.length && i < activity.mImagesLayout.getChildCount(); i++) {
						SquareCenterImageView imageView = (SquareCenterImageView) activity.mImagesLayout.getChildAt(i);
						String url = Constants.RES_HOST + imgs[i];
						imageView.setTag(url);
						ImageLoader.getInstance().displayImage(url, imageView, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
						activity.deleteButtons[i].setVisibility(View.VISIBLE);
					}
				}
				activity.mInputVoiceLayout.addVoice(order.getShowVoice());
				if (order.getPlanItemList() != null) {
					activity.selectedItems = order.getPlanItemList();
				}
				activity.setupSinaSso();
			}
		});
	}
}
