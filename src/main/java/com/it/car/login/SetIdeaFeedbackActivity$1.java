package com.it.car.login;

import android.view.View;

import com.it.car.bean.ImageDataBean;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

class SetIdeaFeedbackActivity$1 implements View.OnClickListener{
	
	SetIdeaFeedbackActivity activity;
	SquareCenterImageView imageView;
	int position;

    	SetIdeaFeedbackActivity$1(final SetIdeaFeedbackActivity activity, final SquareCenterImageView imageView, final int position) {
    		this.activity = activity;
    		this.imageView = imageView;
    		this.position = position;
    	}

        @Override
        public void onClick(View v) {
            if (com.it.car.utils.Utils.isDebounceElapsed()) {
                if (imageView.getTag() != null) {
                    ArrayList<ImageDataBean> tempAdapterList = new ArrayList<ImageDataBean>();
                    List<View> imageViewList = new ArrayList<View>();
                    for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
                        SquareCenterImageView itemImageView = (SquareCenterImageView) activity.mImagesLayout.getChildAt(i);
                        if (itemImageView.getTag() != null) {
                            ImageDataBean mImageData = new ImageDataBean();
                            int[] location = new int[2];
                            itemImageView.getLocationOnScreen(location);
                            mImageData.setLocationX(location[0]);
                            mImageData.setLocationY(location[1]);
                            mImageData.setWidth(imageView.getWidth());
                            mImageData.setHeight(imageView.getHeight());
                            String url = itemImageView.getTag().toString();
                            mImageData.setPicPath(url);
                            if (Utils.isHttpUrl(url)) {
                                mImageData.setUrlType(1);
                            } else {
                                mImageData.setUrlType(2);
                            }
                            tempAdapterList.add(mImageData);
                            imageViewList.add(itemImageView);
                        }
                    }
                    int p = position;
                    int index = 1;
                    while (position - index >= 0) {
                        if (activity.mImagesLayout.getChildAt(position - index).getTag() == null)
                            p--;
                        index++;
                    }
                    activity.openImage(v, tempAdapterList, p, imageViewList);
                } else {
                    activity.pendingImageIndex = position;
                    new ChoosePhotoDialog(activity).show();
                }
            }
        }
    }
