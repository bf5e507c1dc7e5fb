package com.it.car.fix;

import android.graphics.Bitmap;
import android.view.View;

import com.it.car.app.MyApplication;
import com.it.car.utils.Utils;
import com.it.car.views.SquareCenterImageView;

/** 后台压缩选中的图片，放入第一个空位 */
class FixDetailActivityClosure5 implements Runnable {
	final FixDetailActivity activity;
	final String picturePath;

	FixDetailActivityClosure5(FixDetailActivity activity, String picturePath) {
		this.activity = activity;
		this.picturePath = picturePath;
	}

	@Override
	public void run() {
		final Bitmap bitmap = Utils.decodeSampledBitmap(picturePath, (int) (MyApplication.screenWidth / 4f));
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
					SquareCenterImageView imageView = (SquareCenterImageView) activity.mImagesLayout.getChildAt(i);
					if (bitmap != null && imageView.getTag() == null) {
						imageView.setTag(picturePath);
						imageView.setImageBitmap(bitmap);
						activity.deleteButtons[i].setVisibility(View.VISIBLE);
						break;
					}
				}
				for (int i = 0; i < activity.mImagesLayout.getChildCount(); i++) {
					activity.mImagesLayout.getChildAt(i).setClickable(true);
				}
			}
		});
	}
}
