package com.it.car.order;

import com.it.car.widgets.UIAlertView;
import com.walnutlabs.android.ProgressWait;

class AlternativeActivity$2 implements UIAlertView.UIAlertViewDelegate {
	final AlternativeActivity activity;

	AlternativeActivity$2(AlternativeActivity activity) {
		this.activity = activity;
	}

	// Any button reloads the quotations
	@Override
	public void onButtonClicked(UIAlertView alertView, int buttonIndex) {

		final ProgressWait wait = ProgressWait.show(activity);
		new Thread(new AlternativeActivity$2$1(this, wait)).start();

	}

	@Override
	public void onDismissed(UIAlertView alertView) {
	}
}
