package com.it.car.qa.activity;

import android.graphics.Bitmap;

import com.it.car.app.MyApplication;
import com.it.car.utils.Utils;

class AddReplenishActivity$2 implements Runnable {
    final String content;

    final AddReplenishActivity activity;

    AddReplenishActivity$2(final AddReplenishActivity activity, final String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void run() {
        final Bitmap bitmap = Utils.decodeSampledBitmap(this.content, (int) (MyApplication.screenWidth / 4.0f));
        if (bitmap != null) {
            this.activity.handler.post(new AddReplenishActivity$2$1(this, bitmap));
        } else {
            this.activity.handler.post(new Runnable() {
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
