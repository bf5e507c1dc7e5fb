package com.it.car.login;

import com.it.car.utils.ToastMaster;

class SetIdeaFeedbackActivity$5 implements Runnable {
	String message;
	SetIdeaFeedbackActivity activity;
	
	SetIdeaFeedbackActivity$5(SetIdeaFeedbackActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

            @Override
            public void run() {
            	activity.progressDialog.dismiss();
                ToastMaster.showToast(activity, message);
                activity.finish();
            }
}
