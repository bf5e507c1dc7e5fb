package com.it.car.login;

import android.graphics.Bitmap;
import android.view.View;

import com.it.car.views.SquareCenterImageView;

    class SetIdeaFeedbackActivity$2$1 implements Runnable {

    	SetIdeaFeedbackActivity$2 outer;
    	Bitmap bitmap;
    	
		SetIdeaFeedbackActivity$2$1(SetIdeaFeedbackActivity$2 outer,
				Bitmap bitmap) {
			this.outer = outer;
			this.bitmap = bitmap;
		}
    	
                @Override
                public void run() {
                    SquareCenterImageView imageView = (SquareCenterImageView) outer.activity.mImagesLayout.getChildAt(outer.activity.pendingImageIndex);
                    imageView.setTag(outer.imagePath);
                    imageView.setImageBitmap(bitmap);
                    outer.activity.imageButtons[outer.activity.pendingImageIndex].setVisibility(View.VISIBLE);
                    for (int i = 0; i < outer.activity.mImagesLayout.getChildCount(); i++) {
                        outer.activity.mImagesLayout.getChildAt(i).setClickable(true);
                    }
                }
            }
