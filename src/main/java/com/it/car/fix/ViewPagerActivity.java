/*
 * Pages through a list of ImageDataBean items, each shown in its own SmoothImageView, with a dot
 * strip that follows the current page. loadViews builds one view per item up front but loads only
 * the starting picture. The other pages show a placeholder until onPageSelected loads them on a
 * worker thread and posts the result to the main thread through handler. The starting picture
 * animates in from its thumbnail rectangle, and back animates the current page out before
 * finishing. The adapter serves views straight from the shared views list.
 */
package com.it.car.fix;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.app.MyApplication;
import com.it.car.bean.ImageDataBean;
import com.it.car.utils.DensityUtil;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.it.car.views.MoveStrip_circle;
import com.it.car.views.SmoothImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity {
	private ViewPager viewPager;
	private MyAdapter_ViewPager adapter;
	MoveStrip_circle moveStrip;
	private float itemWidth; // 每个item的宽度
	private float stripPadding; // 滑块的padding，
	private int position; // 显示哪个图片
	ArrayList<ImageDataBean> data;
	/**
	 * Index-aligned with data. The adapter and the page listener both read it, so it must be
	 * filled before paging starts.
	 */
	private ArrayList<ImageView> views = new ArrayList<ImageView>();
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager);
		position = getIntent().getIntExtra("position", 0);
		data = (ArrayList<ImageDataBean>) getIntent().getSerializableExtra(
				"data");
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		adapter = new MyAdapter_ViewPager(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		loadViews();
		moveStrip = (MoveStrip_circle) findViewById(R.id.moveStrip);
		itemWidth = DensityUtil.dip2px(this, 15);
		stripPadding = DensityUtil.dip2px(this, 5);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) moveStrip
				.getLayoutParams();
		// The strip spans the gaps between n dots plus padding: with 3 images, 2 × 15dp + 5dp =
		// 35dp.
		layoutParams.width = (int) ((views.size() - 1) * itemWidth
				+ stripPadding);
		// Initial strip offset; starting position 2 gives 2 × 15dp = 30dp.
		float offset = position * itemWidth;
		moveStrip.setStripLayout(offset, views.size(), itemWidth);
	}

	public void loadViews() {
		for (int i = 0; i < data.size(); i++) {
			ImageDataBean ido = data.get(i);
			String picPath = ido.getPicPath();
			SmoothImageView imageView = new SmoothImageView(this);
			imageView.setOriginalInfo(ido.getWidth(), ido.getHeight(), ido.getLocationX(),
					ido.getLocationY());
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Only the starting page is loaded and animated here; the rest keep the default
			// drawable until they are selected.
			if (position == i) {
				imageView.transformIn();
				// urlType 1 means a server path, prefixed with RES_HOST; any other value is read
				// as a local file.
				if (ido.getUrlType() == 1) {
					// 说明是网上的图片
					ImageLoader.getInstance().displayImage(Constants.RES_HOST + picPath,
							imageView, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
				} else {
					Bitmap bm = Utils.decodeSampledBitmap(picPath,
							(int) MyApplication.screenWidth);
					// A failed local decode leaves the view without a bitmap instead of setting
					// null.
					if (bm != null) {
						imageView.setImageBitmap(bm);
					}
				}
			} else {
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				imageView.setImageResource(R.drawable.pic_default);
			}
			views.add(imageView);
		}
		// The views exist only after this loop, so the adapter's count changes here and must be
		// announced before setCurrentItem.
		adapter.notifyDataSetChanged();
		viewPager.setCurrentItem(position);
	}

	@Override
	public void onBackPressed() {
		SmoothImageView view = (SmoothImageView) views.get(viewPager
				.getCurrentItem());
		view.setOnTransformListener(new SmoothImageView.TransformListener() {
			@Override
			public void onTransform(int mode) {
				if (mode == 2) {
					finish();
				}
			}
		});
		view.transformOut();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isFinishing()) {
			overridePendingTransition(0, 0);
		}
	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int position, float offset,
				int offsetPixels) {
			// Interpolates the dot offset between pages: page 1 scrolled halfway (0.5) with
			// itemWidth 45px gives 45 + 22.5 = 67.5px.
			float offset1 = itemWidth * (position % views.size()) + itemWidth
					* offset;
			moveStrip.setStripLayout(offset1, views.size(), itemWidth);
		}

		@Override
		public void onPageSelected(final int index) {
			// The starting page already holds its picture from loadViews, so it is skipped.
			if (ViewPagerActivity.this.position != index) {
				final SmoothImageView imageView = (SmoothImageView) views
						.get(index);
				// The tag "ok" marks a view that already shows its real picture, so a page is not
				// fetched again after a successful load.
				if (imageView.getTag() == null
						|| StringUtils.isBlank(imageView.getTag().toString())
						|| !imageView.getTag().toString().equals("ok")) {
					// Decoding and loadImageSync block, so they run off the main thread; the view
					// is only changed inside runnables posted through handler.
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (data.get(index).getUrlType() == 1) {
								final Bitmap bitmap = ImageLoader.getInstance()
										.loadImageSync(Constants.RES_HOST + data.get(index).getPicPath());
								handler.post(new Runnable() {
									@Override
									public void run() {
										imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
										imageView.setImageBitmap(bitmap);
										imageView.setTag("ok");
									}
								});
							} else {
								final Bitmap bitmap = Utils
										.decodeSampledBitmap(data.get(index)
												.getPicPath(),
												(int) MyApplication.screenWidth);
								// If the local decode fails, nothing is posted and the tag stays
								// unset, so selecting the page again retries the load.
								if (bitmap != null) {
									handler.post(new Runnable() {
										@Override
										public void run() {
											imageView
													.setScaleType(ImageView.ScaleType.FIT_CENTER);
											imageView.setImageBitmap(bitmap);
											imageView.setTag("ok");
										}
									});
								}
							}
						}
					}).start();
				}
			}
		}
	}

	/**
	 * 加载pager的view的适配器
	 */
	public class MyAdapter_ViewPager extends PagerAdapter {
		Context context;

		public MyAdapter_ViewPager(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		/**
		 * 判断是否由对象生成界面
		 */
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself as the page key, so an identity check
			// matches a page to its view.
			return arg0 == arg1;
		}

		/**
		 * 初始化position位置的界面
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			View view = views.get(position);
			// A view that still has a parent cannot be added to the pager, so it is first detached
			// from its old container.
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeAllViews();
			}
			((ViewPager) container).addView(view, 0);
			return view;

		}

		/**
		 * 销毁position位置的界面
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view from the pager only; it stays in views so instantiateItem can reuse
			// it.
			container.removeView((View) object);
		}
	}
}
