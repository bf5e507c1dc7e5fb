package com.it.car.qa.activity;

import android.view.View;

import com.it.car.bean.ImageDataBean;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

class AddReplenishActivity$1 implements android.view.View.OnClickListener {
    final SquareCenterImageView view;
    final int position;

    final AddReplenishActivity activity;

    AddReplenishActivity$1(final AddReplenishActivity activity, final SquareCenterImageView view, final int position) {
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (Utils.isDebounceElapsed()) {
            if (this.view.getTag() != null) {
                final ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
                final List<View> views = new ArrayList<View>();
                for (int i = 0; i < this.activity.mImagesLayout.getChildCount(); ++i) {
                    final SquareCenterImageView childView = (SquareCenterImageView) this.activity.mImagesLayout.getChildAt(i);
                    if (childView.getTag() != null) {
                        final ImageDataBean data = new ImageDataBean();
                        final int[] location = new int[2];
                        childView.getLocationOnScreen(location);
                        data.setLocationX(location[0]);
                        data.setLocationY(location[1]);
                        data.setWidth(this.view.getWidth());
                        data.setHeight(this.view.getHeight());
                        final String path = childView.getTag().toString();
                        data.setPicPath(path);
                        if (Utils.isHttpUrl(path)) {
                            data.setUrlType(1);
                        }
                        else {
                            data.setUrlType(2);
                        }
                        images.add(data);
                        views.add(childView);
                    }
                }
                // position among the filled slots only
                int index = this.position;
                int i = 1;
                while (this.position - i >= 0) {
                    if (this.activity.mImagesLayout.getChildAt(this.position - i).getTag() == null) {
                        --index;
                    }
                    ++i;
                }
                this.activity.openImage(v, images, index, views);
            }
            else {
                this.activity.selectedIndex = this.position;
                new ChoosePhotoDialog(this.activity).show();
            }
        }
    }
}
