package com.it.car.fix;

/** 后台上传语音、图片并提交 */
class FixDetailActivityClosure7 implements Runnable {
	final FixDetailActivity activity;

	FixDetailActivityClosure7(FixDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uploadVoiceAndSubmit();
	}
}
