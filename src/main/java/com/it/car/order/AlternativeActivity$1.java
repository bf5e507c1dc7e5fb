package com.it.car.order;

import com.it.car.bean.AlternativeBean;
import com.it.car.widgets.UIAlertView;
import com.walnutlabs.android.ProgressWait;

class AlternativeActivity$1 implements UIAlertView.UIAlertViewDelegate {
	final AlternativeActivity activity;
	final AlternativeBean bean;
	final String earnest;
	final String assess;

	AlternativeActivity$1(AlternativeActivity activity, AlternativeBean bean, String earnest, String assess) {
		this.activity = activity;
		this.bean = bean;
		this.earnest = earnest;
		this.assess = assess;
	}

	@Override
	public void onButtonClicked(UIAlertView alertView, int buttonIndex) {
		if (buttonIndex == 1) {

			ProgressWait wait = ProgressWait.show(activity);
			new Thread(new AlternativeActivity$1$1(this, wait)).start();
		}
	}

	@Override
	public void onDismissed(UIAlertView alertView) {
	}
}
