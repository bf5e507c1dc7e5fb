package com.it.car.login;

import com.it.car.R;
import com.it.car.bean.BaseBean;
import com.it.car.utils.ToastMaster;

class SetIdeaFeedbackActivity$4 implements Runnable {
	BaseBean bean;
	SetIdeaFeedbackActivity activity;
	SetIdeaFeedbackActivity$4(SetIdeaFeedbackActivity activity, BaseBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

                        @Override
                        public void run() {
                        	activity.progressDialog.dismiss();
                                if (bean != null) {
                                    ToastMaster.showToast(activity, bean.getMesage());
                                } else {
                                    ToastMaster.showToast(activity, activity.getResources().getString(R.string.uploadPicFailed));
                                }
                            }
	}
