package com.it.car.qa.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.it.car.views.SquareCenterImageView;

class AddReplenishActivity$2$1 implements Runnable {
    final Bitmap bitmap;

    final AddReplenishActivity$2 task;

    AddReplenishActivity$2$1(final AddReplenishActivity$2 task, final Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        final SquareCenterImageView view = (SquareCenterImageView) this.task.activity.mImagesLayout.getChildAt(this.task.activity.selectedIndex);
        view.setTag(this.task.content);
        view.setImageBitmap(this.bitmap);
        this.task.activity.deleteViews[this.task.activity.selectedIndex].setVisibility(View.VISIBLE);
        for (int i = 0; i < this.task.activity.mImagesLayout.getChildCount(); ++i) {
            this.task.activity.mImagesLayout.getChildAt(i).setClickable(true);
        }
    }
}
