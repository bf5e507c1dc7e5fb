package com.it.car.login;

class SetIdeaFeedbackActivity$3 implements Runnable {
	
	SetIdeaFeedbackActivity activity;
		SetIdeaFeedbackActivity$3(SetIdeaFeedbackActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.uploadImages();
		}
	}
