package com.it.car.fix;

import android.view.View;

import com.it.car.bean.ImageDataBean;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

/** 点击图片：有图时查看大图，没有时选择拍照或相册 */
class FixDetailActivityClosure4 implements View.OnClickListener {
	final FixDetailActivity activity;
	final SquareCenterImageView imageView;
	final int slotIndex;

	FixDetailActivityClosure4(FixDetailActivity activity, SquareCenterImageView imageView, int slotIndex) {
		this.activity = activity;
		this.imageView = imageView;
		this.slotIndex = slotIndex;
	}

	@Override
	public void onClick(View view) {
		if (!Utils.isDebounceElapsed()) {
			return;
		}
		if (imageView.getTag() == null) {
			new ChoosePhotoDialog(activity).show();
			return;
		}
		ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
		List<View> thumbViews = new ArrayList<View>();
		int index = 0;
		for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
			View slot = activity.mImagesLayout.getChildAt(i);
			if (slot.getTag() == null) {
				continue;
			}
			if (i == slotIndex) {
				index = images.size();
			}
			ImageDataBean bean = new ImageDataBean();
			int[] location = new int[2];
			slot.getLocationOnScreen(location);
			bean.setLocationX(location[0]);
			bean.setLocationY(location[1]);
			bean.setWidth(slot.getWidth());
			bean.setHeight(slot.getHeight());
			String path = slot.getTag().toString();
			bean.setPicPath(path);
			bean.setUrlType(Utils.isHttpUrl(path) ? 1 : 2);
			images.add(bean);
			thumbViews.add(slot);
		}
		activity.openImage(view, images, index, thumbViews);
	}
}
