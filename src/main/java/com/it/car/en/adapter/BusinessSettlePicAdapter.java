/*
 * Adapter for the merchant registration photo list: local image paths followed by one trailing add
 * tile. init resets the list to that tile alone, addPic inserts each new path before it, and the
 * add tile opens ChoosePhotoDialog. Each image cell has a delete badge and opens the image viewer
 * on tap. getPics returns the live list, so callers see the add tile as its last element.
 */
package com.it.car.en.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.app.MyApplication;
import com.it.car.bean.ImageDataBean;
import com.it.car.en.BusinessSettledActivity;
import com.it.car.en.bean.BusinessSettledPicBean;
import com.it.car.en.event.DeleteBusinessPicEvent;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻的图片：已选的本地图片（右上角可删）+ 最后一个"添加"
 */
public class BusinessSettlePicAdapter extends BaseAdapter {
	BusinessSettledActivity activity;
	/**
	 * After init, the last entry is the TYPE_ADD tile and every other entry is a picture.
	 */
	List<BusinessSettledPicBean> pics = new ArrayList<BusinessSettledPicBean>();

	public BusinessSettlePicAdapter(BusinessSettledActivity activity) {
		this.activity = activity;
	}

	/**
	 * 只有一个"添加"
	 */
	public void init() {
		pics.clear();
		BusinessSettledPicBean add = new BusinessSettledPicBean();
		add.setType(BusinessSettledPicBean.TYPE_ADD);
		pics.add(add);
		notifyDataSetChanged();
	}

	/**
	 * 加一张本地图片（type 0：提交时先上传）
	 */
	public void addPic(String path) {
		// Null or empty paths are ignored.
		if (path == null || path.length() == 0) {
			return;
		}
		BusinessSettledPicBean bean = new BusinessSettledPicBean();
		bean.setPath(path);
		// Inserts just before the add tile; init must run first, because an empty list gives index
		// -1 and add throws.
		pics.add(pics.size() - 1, bean);
		notifyDataSetChanged();
	}

	public List<BusinessSettledPicBean> getPics() {
		return pics;
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FrameLayout layout = (FrameLayout) convertView;
		if (layout == null) {
			layout = new FrameLayout(activity);
			layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Cells are built in code, with the square image as child 0 and the delete badge as
			// child 1; getView depends on that order.
			int padding = (int) (4 * activity.getResources().getDisplayMetrics().density);
			SquareCenterImageView imageView = new SquareCenterImageView(activity);
			imageView.setPadding(padding, padding, padding, padding);
			layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			TextView deleteTV = new TextView(activity);
			deleteTV.setText("×");
			deleteTV.setTextColor(Color.WHITE);
			deleteTV.setGravity(Gravity.CENTER);
			deleteTV.setBackgroundColor(Color.parseColor("#99000000"));
			int size = (int) (20 * activity.getResources().getDisplayMetrics().density);
			layout.addView(deleteTV, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
		}
		final BusinessSettledPicBean bean = pics.get(position);
		final ImageView imageView = (ImageView) layout.getChildAt(0);
		View deleteTV = layout.getChildAt(1);
		// Keeps the cell's image view on the bean so the viewer can be handed each picture's own
		// view.
		bean.setItemView(imageView);
		if (bean.getType() == BusinessSettledPicBean.TYPE_ADD) {
			imageView.setImageResource(R.drawable.ic_add);
			deleteTV.setVisibility(View.GONE);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new ChoosePhotoDialog(activity).show();
				}
			});
		} else {
			// Decodes a downsampled bitmap from the local path on every bind, aiming at a quarter
			// of the screen width.
			Bitmap bitmap = Utils.decodeSampledBitmap(bean.getPath(), (int) (MyApplication.screenWidth / 4f));
			imageView.setImageBitmap(bitmap);
			deleteTV.setVisibility(View.VISIBLE);
			deleteTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pics.remove(bean);
					notifyDataSetChanged();
					// When only the add tile is left, DeleteBusinessPicEvent is posted to signal
					// that no pictures remain.
					if (pics.size() == 1) {
						EventBus.getDefault().post(new DeleteBusinessPicEvent());
					}
				}
			});
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					List<ImageDataBean> images = new ArrayList<ImageDataBean>();
					List<View> views = new ArrayList<View>();
					// Stops before the add tile, so image indices match grid positions; these
					// entries use URL type 0 with local paths, unlike the album grid's type 1 with
					// URLs.
					for (int i = 0; i < pics.size() - 1; i++) {
						ImageDataBean imageDataBean = new ImageDataBean();
						imageDataBean.setPicPath(pics.get(i).getPath());
						imageDataBean.setUrlType(0);
						images.add(imageDataBean);
						views.add(pics.get(i).getItemView());
					}
					activity.openImage(v, images, position, views);
				}
			});
		}
		return layout;
	}
}
