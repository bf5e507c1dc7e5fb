/*
 * Shows a radar screen for one order: a rotating sweep image, an order summary, a number that
 * counts up, and dots that fill a grid of six columns once the order's technicians are fetched on
 * a worker thread. Up to three dots at a time turn into technician heads. Tapping the center head
 * flies those heads to the bottom-right corner and brings out the next ones. Free grid cells,
 * placed dot positions and dot views are kept in lists that must stay in step, and worker threads
 * hand their view changes to `handler`.
 */
package com.it.car.order;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseActivity;
import com.it.car.bean.PointBean;
import com.it.car.bean.RadarItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.chat.ChatActivity;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.event.RobOrderPushEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.DensityUtil;
import com.it.car.utils.StringUtils;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//雷达功能
public class RadarActivity extends BaseActivity {
	@InjectView(R.id.orderLayout)
	View mOrderLayout;
	@InjectView(R.id.carLogoIV)
	ImageView mCarLogoIV;
	@InjectView(R.id.carNameTV)
	TextView mCarNameTV;
	@InjectView(R.id.typeTV)
	TextView mTypeTV;
	@InjectView(R.id.seeAlternativeBtn)
	TextView mSeeAlternativeBtn;
	@InjectView(R.id.textTV)
	TextView mTextTV;
	@InjectView(R.id.countTV)
	TextView mCountTV;
	@InjectView(R.id.radarIV)
	ImageView mRadarIV;
	@InjectView(R.id.pointLayout)
	RelativeLayout mPointLayout;
	@InjectView(R.id.centerHeadIV)
	ImageView mCenterHeadIV;
	@InjectView(R.id.rightBottomBtn)
	View mRightBottomBtn;

	private int columnWidth; // 每列的宽度
	/**
	 * Height of one of six grid rows, taken from a 250dp band; at density 3 that is 750 / 6 = 125
	 * px.
	 */
	private int rowHeight;
	private int[] xOffsets; // x方向的偏移量
	private int[] yOffsets;
	private boolean fromNotification;// 是否从通知打开

	/**
	 * Holds grid cells as column and row indices; each placed dot removes its cell, so no two dots
	 * share one.
	 */
	List<PointBean> freePoints = new ArrayList<PointBean>(); // 空闲的位置
	/**
	 * Holds pixel margins rather than indices and runs parallel to pointViews: entry k is the
	 * position of view k, so both lists are always removed from at the same index.
	 */
	private List<PointBean> usedPoints = new ArrayList<PointBean>(); // 已放置的点的坐标
	private List<View> pointViews = new ArrayList<View>(); // 点的view
	private List<View> headViews = new ArrayList<View>(); // 头像的view
	Random random = new Random();
	String orderId;
	String orderType, carName, carLogo, content;
	/**
	 * Fetched technicians not yet shown as heads; they are consumed from the front.
	 */
	List<RadarItemBean> pendingItems = new ArrayList<RadarItemBean>();
	/**
	 * Every technician shown as a head so far, in the order shown, handed on to the technician
	 * list screen.
	 */
	ArrayList<RadarItemBean> techList = new ArrayList<RadarItemBean>();
	boolean loading = false;
	/**
	 * Decremented once per head moved and never reset, so across the activity's life the first
	 * head moved gets +10 px, the second +5 px, and later ones none.
	 */
	int spread = 2; // 前几个头像飞向右下角时的额外偏移

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.radar);
		// Injection must follow setContentView, because the finder looks views up in the content
		// just set, and init uses them at once.
		ButterKnife.inject(this);
		init();
	}

	public void init() {
		// orderId is read first because readIntent (countdown cache, alternative button) and the
		// fetch in initLayout both use it.
		orderId = getIntent().getStringExtra("orderId");
		startRadarAnimation();
		readIntent();// 获得基本数据
		initLayout();
	}

	public void startRadarAnimation() {
		Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.radar_rotate);
		LinearInterpolator lir = new LinearInterpolator();
		// A linear interpolator keeps the sweep turning at constant speed instead of easing in and
		// out.
		operatingAnim.setInterpolator(lir);
		mRadarIV.startAnimation(operatingAnim);
	}

	// 获得基本数据
	public void readIntent() {
		fromNotification = getIntent().getBooleanExtra("isFromNotification", false);
		// The notification path reads no car details and skips showOrderInfo, so the order layout
		// is not made visible here.
		if (fromNotification) {
			new Thread(new Runnable() {
				public void run() {
					// 从通知进入时不加载订单信息
				}
			}).start();
		} else {
			carName = getIntent().getStringExtra("carName");
			carLogo = getIntent().getStringExtra("carLogo");
			orderType = getIntent().getStringExtra("orderType");
			getIntent().getStringExtra("addTime");
			content = getIntent().getStringExtra("content");
			showOrderInfo(); // 用了类似于显示车型名称等的数据
		}
		// Both paths wire the alternative button and start the countdown.
		mSeeAlternativeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(RadarActivity.this, AlternativeActivity.class);
				intent.putExtra("orderId", orderId);
				startActivity(intent);
			}
		});
		startCountdown();
	}

	public void startCountdown() {
		// Per-order cached count; -1 means none is stored yet.
		int count = CacheManager.getInstance().getSendCount(orderId);
		if (count == -1) {
			Random random = new Random();
			count = random.nextInt(30);
			// nextInt(30) gives 0..29, and the modulo folds 21..29 onto 0..8, so the result is
			// 10..30. For example, 25 % 21 = 4 gives 14.
			count = (count % 21) + 10;
			CacheManager.getInstance().setSendCount(orderId, count);
		} else {
			Random random = new Random();
			int randomNum = random.nextInt(4);
			// On later visits 0..3 is added and stored back, so the shown number never drops for
			// an order.
			count = count + randomNum;
			CacheManager.getInstance().setSendCount(orderId, count);
		}
		final int c = count;
		// Counts 1..c, one step per 30 ms, so c = 14 takes about 420 ms. Each text change is
		// posted through handler instead of being set from the worker.
		new Thread(new Runnable() {
			public void run() {
				for (int i = 0; i < c; i++) {
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					final int n = i + 1;
					final String text = "" + n;
					handler.post(new Runnable() {
						@Override
						public void run() {
							mCountTV.setText(" " + text + " ");
						}
					});
				}
			}
		}).start();
	}

	public void showOrderInfo() {
		mOrderLayout.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(Constants.RES_HOST + carLogo, mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
		mCarNameTV.setText(carName);
		// "0" selects daily maintenance and any other non-blank value selects problem fix; a blank
		// or null type leaves the text as it was.
		if (!StringUtils.isBlank(orderType)) {
			if (orderType.equals("0")) {
				mTypeTV.setText(R.string.dailyMaintenance);
			} else {
				mTypeTV.setText(R.string.problemFix);
			}
		}
		mTextTV.setText(content);
	}

	public void initLayout() {
		DisplayMetrics dm = getResources().getDisplayMetrics(); // 获取当前手机屏幕的高和宽
		// Stretches the dot area to the full screen width so the six columns computed below span
		// it.
		mPointLayout.getLayoutParams().width = dm.widthPixels;
		computePoints(); // 获得点之间的间隔等
		// 加载技师头像
		new Thread(new Runnable() {
			public void run() {
				// 根据订单id获取订单维修技师信息列表
				loading = true; // 每加载完一批，就置于false
				List<RadarItemBean> radarItems = ApiClient.getInstance().getRadarItems(orderId);
				if (radarItems != null) {
					pendingItems = radarItems;
					if (pendingItems != null && pendingItems.size() > 0) {
						// 根据pendingItems列表里面的数据增加雷达中的点
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Limited by free cells: with 40 technicians but 28 cells, only 28
								// dots are drawn.
								int count = Math.min(pendingItems.size(), freePoints.size());
								for (int i = 0; i < count; i++) {
									if (freePoints.size() > 0) {
										int index = random.nextInt(freePoints.size());
										PointBean pointBean = freePoints.get(index);
										freePoints.remove(index);
										addRadarPoint(pointBean); // 添加radar中的点
									}
								}
								showTechnicians();
							}
						});
					}
				}
				loading = false;
			}
		}).start();
	}

	// 获取小点点们可选择的位置
	public void computePoints() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// For example, 1080 px / 6 = 180 px per column; xOffsets becomes 0, 180, ..., 900.
		columnWidth = dm.widthPixels / 6;
		rowHeight = DensityUtil.dip2px(this, 250) / 6;
		xOffsets = new int[6];
		for (int i = 0; i < 6; i++) {
			xOffsets[i] = columnWidth * i;
		}
		yOffsets = new int[6];
		for (int i = 0; i < 6; i++) {
			yOffsets[i] = rowHeight * i;
		}
		// 获取可以放置技师头像的位置，去掉头像的位置
		for (int i = 0; i < xOffsets.length; i++) {
			for (int j = 0; j < yOffsets.length; j++) {
				if (j == 0) {
					continue;
				}
				if (i == 0 && j == 1) {
					continue;
				}
				if (i == xOffsets.length - 1 && j == 1) {
					continue;
				}
				PointBean pointBean = new PointBean(i, j);
				freePoints.add(pointBean);
			}
		}
	}

	public void addRadarPoint(PointBean pointBean) { // 其实分别表示的是点在radar中随机的位置
		int i = pointBean.getxIndex();
		int j = pointBean.getyIndex();
		View view = new View(this);
		view.setBackgroundDrawable(getResources().getDrawable(R.drawable.badge_bg));// 设置点的样子
		mPointLayout.addView(view); // 添加到点的布局中
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		lp.width = 10;
		lp.height = 10;
		int xMin = -columnWidth / 4;
		// Random jitter within a quarter column either way: with columnWidth 180, xMin is -45 and
		// nextInt(90) gives 0..89, so the offset is -45..44.
		int xMargin = random.nextInt(columnWidth / 2) + xMin; // 在-columnWidth / 4 到
																// columnWidth / 4之间

		int yMin = -rowHeight / 4;

		int yMargin = random.nextInt(rowHeight / 2) + yMin;
		// In the leftmost column a negative jitter would push the dot past the layout's left edge,
		// so it is clamped to 0.
		if (i == 0 && xMargin < 0) {
			xMargin = 0;
		}
		if (j == 0 && yMargin < 0) {
			yMargin = 0;
		}
		lp.leftMargin = xOffsets[i] + xMargin;
		lp.topMargin = yOffsets[j] + yMargin;

		// Stores the final pixel margins, not grid indices, in a PointBean; addTechnicianHead
		// later reads them back as a position.
		PointBean pBean = new PointBean(lp.leftMargin, lp.topMargin);
		usedPoints.add(pBean);
		pointViews.add(view); // 点被添加到里面
	}

	public void showTechnicians() {
		// Shows at most three heads per call, and fewer when fewer technicians are pending or
		// fewer dots remain.
		int count = Math.min(pendingItems.size(), 3);
		for (int i = 0; i < count; i++) {
			if (usedPoints.size() > 0) {
				int index = random.nextInt(usedPoints.size());
				PointBean pointBean = usedPoints.get(index);
				usedPoints.remove(index);
				// remove view
				View view = pointViews.get(index);
				view.setVisibility(View.INVISIBLE);
				pointViews.remove(index);
				addTechnicianHead(pointBean);
			}
		}
	}

	public void addTechnicianHead(PointBean pointBean) {
		// Takes the front technician, so technicians appear in fetch order while their positions
		// are random. showTechnicians caps its loop at pendingItems.size(), so the list is not
		// empty here.
		final RadarItemBean item = pendingItems.get(0); // 从后台获得的技师列表数据
		final String quotId = item.getQuotId();
		final RadarItemTechBean techInfo = item.getTechInfo();
		String imgurl = techInfo.getHeadImg();
		String techName = techInfo.getName();
		techList.add(item);
		pendingItems.remove(0);
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		XmlResourceParser layout = getResources().getLayout(R.layout.radar_head_layout);
		View circleLayout = mLayoutInflater.inflate(layout, null);
		ImageView headIV = (ImageView) circleLayout.findViewById(R.id.technicianHeadIV);
		TextView nameTV = (TextView) circleLayout.findViewById(R.id.technicianNameTV);
		mPointLayout.addView(circleLayout); // 加入到点的布局中

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) circleLayout.getLayoutParams();
		// These are the pixel margins stored by addRadarPoint, even though the getter names say
		// index.
		int x = pointBean.getxIndex();
		int y = pointBean.getyIndex();
		lp.leftMargin = x - lp.width / 2;
		lp.topMargin = y - lp.height / 2;

		// Starts at scale 0 and grows to full size over 300 ms, so the head pops out of the dot.
		ViewHelper.setScaleX(circleLayout, 0);
		ViewHelper.setScaleY(circleLayout, 0);
		ViewPropertyAnimator.animate(circleLayout).scaleX(1).scaleY(1).setDuration(300).setInterpolator(new AccelerateInterpolator()).start();

		ImageLoader.getInstance().displayImage(Constants.RES_HOST + imgurl, headIV,
				Constants.HEAD_IMAGE_OPTIONS);

		// Opens a chat with this technician, carrying the technician, quote and order details
		// captured above.
		headIV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(RadarActivity.this, ChatActivity.class);
				intent.putExtra("chatId", techInfo.getChatId());
				intent.putExtra("orderId", orderId);
				intent.putExtra("techUserId", techInfo.getUserId());
				intent.putExtra("technicianName", techInfo.getName());
				intent.putExtra("technicianHeadUrl", techInfo.getHeadImg());
				intent.putExtra("technicianPhoneNumber", techInfo.getPhone());
				intent.putExtra("quotId", quotId);
				intent.putExtra("carName", carName);
				intent.putExtra("carLogo", carLogo);
				intent.putExtra("orderType", orderType);
				intent.putExtra("earnest", item.getEarnest());
				intent.putExtra("assess", item.getAssess());
				startActivity(intent);
			}
		});
		nameTV.setText(techName);
		// Tracked so that switchNext can move this head away later.
		headViews.add(circleLayout);
	}

	// 切换一位新的技师
	@OnClick(R.id.centerHeadIV)
	public void switchNext() {
		// Uses measured sizes, so the heads must already have been through a layout pass.
		if (headViews.size() > 0) {
			for (int i = 0; i < headViews.size(); i++) {
				mRightBottomBtn.setVisibility(View.VISIBLE);
				View view = headViews.get(i);
				View tv = view.findViewById(R.id.technicianNameTV);
				tv.setVisibility(View.GONE);
				int w = view.getMeasuredWidth();
				int h = view.getMeasuredHeight();
				int lm = ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
				int tm = ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
				float margin = DensityUtil.dip2px(this, 10);
				// Translation that puts the head's right edge one margin in from the screen's
				// right edge. For example, width 1080, w 150, lm 350 and margin 30 give x = 550,
				// moving the left edge to 900 and the right edge to 1050.
				float x = getResources().getDisplayMetrics().widthPixels - w - lm
						- margin;
				float y = mPointLayout.getMeasuredHeight() - h - tm - margin;
				if (spread > 0) {
					// The first two heads ever moved are pushed a little further, by 10 px and
					// then 5 px, so they do not land exactly on top of later ones.
					x = x + spread * 5;
					y = y + spread * 5;
				}
				ViewPropertyAnimator.animate(view).translationX(x).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
				ViewPropertyAnimator.animate(view).translationY(y).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
				spread--;
			}
		}
		// Moved heads stay in the layout but are no longer tracked, so the next tap moves only the
		// newly shown ones.
		headViews.clear();
		showTechnicians();// 加载新的技师头像
	}

	@OnClick(R.id.backBtn)
	public void back() {
		finish();
	}

	// 跳转到收到报价的技师列表页面
	@OnClick(R.id.rightBottomBtn)
	public void turn2TechnicianList() {
		// Does nothing until at least one technician head has been shown.
		if (techList != null && techList.size() > 0) {
			Intent intent = new Intent(this, Accept_technicianListActivity.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("carName", carName);
			intent.putExtra("carLogo", carLogo);
			intent.putExtra("orderType", orderType);
			intent.putExtra("technicianList", techList);
			startActivity(intent);
		}
	}

	/**
	 * Closes the radar when a ChooseTechSuccessEvent arrives.
	 */
	public void onEventMainThread(ChooseTechSuccessEvent event) {
		finish();
	}

	public void onEventMainThread(RobOrderPushEvent event) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records which order's radar is in front while it is visible; onPause and onDestroy
		// replace it with an empty string.
		CacheManager.getInstance().setRadarOrderId(orderId);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CacheManager.getInstance().setRadarOrderId("");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CacheManager.getInstance().setRadarOrderId("");
	}

}
