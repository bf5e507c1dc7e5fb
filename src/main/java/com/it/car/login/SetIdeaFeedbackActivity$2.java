package com.it.car.login;

import android.graphics.Bitmap;

import com.it.car.app.MyApplication;
import com.it.car.utils.Utils;

class SetIdeaFeedbackActivity$2 implements Runnable{

	SetIdeaFeedbackActivity activity;
	final String imagePath;
	
		SetIdeaFeedbackActivity$2(SetIdeaFeedbackActivity activity,
				String imagePath) {
			this.activity = activity;
			this.imagePath = imagePath;
		}

                @Override
                public void run() {
                    final Bitmap bitmap = Utils.decodeSampledBitmap(imagePath, (int) (MyApplication.screenWidth / 4f));
                    if (bitmap != null) {
                        activity.handler.post(new SetIdeaFeedbackActivity$2$1(this, bitmap));
                    } else {
                        activity.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
                                    activity.mImagesLayout.getChildAt(i).setClickable(true);
                                }
                            }
                        });
                    }
                }
            }
