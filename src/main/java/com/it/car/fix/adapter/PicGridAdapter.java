/*
 * Backs a grid of up to six picked picture paths followed by an add tile, which is marked by the
 * blank path from addPlaceholder. addPath inserts each new path before that tile, decodes and
 * caches its bitmap, and drops the tile once six pictures are held. Each picture cell records its
 * on-screen rectangle the first time it is drawn. Tapping a picture opens ViewPagerActivity with
 * those rectangles so the pager can animate from the thumbnails.
 */
package com.it.car.fix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.app.MyApplication;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ImageDataBean;
import com.it.car.fix.ViewPagerActivity;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.ChoosePhotoDialog;
import com.it.car.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicGridAdapter extends BaseAdapter {
	List<String> paths = new ArrayList<>();
	/**
	 * Keyed by path. Its size counts the added pictures, and its keys reject duplicates in
	 * addPath.
	 */
	private HashMap<String, Bitmap> bitmapCache = new HashMap<>();
	Context context;
	/**
	 * Screen geometry per grid position, filled lazily by the pre-draw listener.
	 */
	HashMap<Integer, ImageDataBean> imageDataByPosition = new HashMap<>();

	class ViewHolder implements BaseViewHolder {
		@InjectView(R.id.picIV)
		SquareCenterImageView mPicIV;

		public ViewHolder(View itemView) {
			ButterKnife.inject(this, itemView);
		}

		@Override
		public void bind(final int isCheckAll, final int position) {
			// With six pictures the tile has been removed, so the last cell is a picture and takes
			// the else branch.
			if (bitmapCache.size() < 6 && position == paths.size() - 1) {
				mPicIV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new ChoosePhotoDialog(context).show();
					}
				});

				mPicIV.setImageResource(R.drawable.ic_add);
			} else {
				mPicIV.getViewTreeObserver().addOnPreDrawListener(
						new ViewTreeObserver.OnPreDrawListener() {
							@Override
							public boolean onPreDraw() {
								// Removing the listener on its first call makes the capture run
								// once per bind.
								if (mPicIV.getViewTreeObserver().isAlive()) {
									mPicIV.getViewTreeObserver()
											.removeOnPreDrawListener(this);
								}
								// Skips the blank tile and positions already captured, so the
								// first measured rectangle is kept.
								if (!StringUtils.isBlank(paths.get(position))
										&& !imageDataByPosition
												.containsKey(position)) {
									ImageDataBean imageData = new ImageDataBean();
									int[] location = new int[2];
									mPicIV.getLocationOnScreen(location);
									imageData.setPicPath(paths.get(position));
									imageData.setLocationX(location[0]);
									imageData.setLocationY(location[1]);
									imageData.setWidth(mPicIV.getWidth());
									imageData.setHeight(mPicIV.getHeight());
									// Any value other than 1 makes ViewPagerActivity decode the
									// path locally.
									imageData.setUrlType(2);
									imageDataByPosition.put(position,
											imageData);
								}
								// Returning false cancels this drawing pass.
								return false;
							}
						});
				mPicIV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						List<String> tempPaths = new ArrayList<>();
						for (String path : paths) {
							if (!StringUtils.isBlank(path)) {
								tempPaths.add(path);
							}
						}
						Intent intent = new Intent(context,
								ViewPagerActivity.class);
						intent.putExtra("position", position);
						ArrayList<ImageDataBean> tempImagePaths = new ArrayList<>();
						// The tile is last, so each picture's grid position equals its index in
						// tempPaths. As long as every picture has a captured rectangle, position
						// therefore points at the tapped entry.
						for (int i = 0; i < tempPaths.size(); i++) {
							if (imageDataByPosition.containsKey(i)) {
								tempImagePaths.add(imageDataByPosition.get(i));
							}
						}
						intent.putExtra("data", tempImagePaths);
						context.startActivity(intent);
						((Activity) context).overridePendingTransition(0, 0);
					}
				});
				try {
					// Decodes the file when the cache has no entry. The Throwable catch also
					// covers errors raised while decoding, which are only logged.
					Bitmap bitmap = bitmapCache.get(paths.get(position));
					if (bitmap == null) {
						bitmap = Utils.decodeSampledBitmap(paths.get(position),
								(int) MyApplication.screenWidth);
					}
					mPicIV.setImageBitmap(bitmap);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	public PicGridAdapter(Context ctx) {
		context = ctx;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pic_grid_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// The first argument is not read by this bind.
		holder.bind(-1, position);
		return convertView;
	}

	public void addPlaceholder() {
		paths.add("");
		notifyDataSetChanged();
	}

	public void addPath(String path) {
		if (bitmapCache.containsKey(path)) {
			ToastMaster.showLong(context,
					context.getResources().getString(R.string.youHaveAlreadyAdded));
		} else {
			// Requires addPlaceholder to have run so the last entry is the tile; on an empty list
			// the index is -1 and add throws. With ["a", ""], adding "b" gives ["a", "b", ""].
			paths.add(paths.size() - 1, path);
			bitmapCache.put(path, Utils.decodeSampledBitmap(path,
					(int) MyApplication.screenWidth));
			// After the sixth picture the list holds seven entries, so the trailing tile is
			// dropped.
			if (paths.size() > 6) {
				paths.remove(paths.size() - 1);
			}
			notifyDataSetChanged();
		}
	}

	public List<String> getSelectedPaths() {
		// Blank entries are the add tile, so the result holds only real paths, in grid order.
		List<String> tempPaths = new ArrayList<>();
		for (String path : paths) {
			if (!StringUtils.isBlank(path)) {
				tempPaths.add(path);
			}
		}
		return tempPaths;
	}
}
