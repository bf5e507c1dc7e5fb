/*
 * Shows one enterprise's details, found by the "comId" intent extra, above a tab strip whose tabs
 * swap fragments in a shared container. On creation it starts loadEnterpriseInfo, which fetches
 * the data on a worker thread and posts the result through handler to fill the header views. It
 * also shows the first tab's fragment straight away. showFragment keeps one fragment per tab in
 * the fragment manager under the factory's tag name and hides the previous one instead of removing
 * it. Other code can read the current fragment and the shop id.
 */
package com.it.car.en;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.EnterpriseBean;
import com.it.car.bean.EnterpriseItemBean;
import com.it.car.en.fragment.ShopFragmentFactory;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.views.StarLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;
import com.zhy.view.SimpleViewPagerIndicator;
import com.zhy.view.StickyNavLayout_shop;

public class ShopDetailActivity extends BaseScanActivity {
	/**
	 * Five tab titles in display order; the index of a tapped title is passed unchanged to
	 * showFragment, which maps it to a fragment through ShopFragmentFactory.
	 */
	private String[] mTabNames = {
		"服务", "技师", "相册", "地图", "评价"
	};
	@InjectView(R.id.indicator)
	SimpleViewPagerIndicator mIndicator;
	@InjectView(R.id.starLayout)
	StarLinearLayout mStarLayout;
	@InjectView(R.id.enHeadIV)
	ImageView mEnHeadIV;
	@InjectView(R.id.enNameTV)
	TextView mEnNameTV;
	@InjectView(R.id.authImg1)
	ImageView mAuthImg1;
	@InjectView(R.id.authImg2)
	ImageView mAuthImg2;
	@InjectView(R.id.authImg3)
	ImageView mAuthImg3;
	@InjectView(R.id.enLocationTV)
	TextView mEnLocationTV;
	@InjectView(R.id.gradeTV)
	TextView mGrade;
	@InjectView(R.id.startEndTime)
	TextView mStartEndTime;
	@InjectView(R.id.telTV)
	TextView mTel;
	@InjectView(R.id.techCountTV)
	TextView mTechCount;
	@InjectView(R.id.snLayout)
	StickyNavLayout_shop snLayout;
	String shopId;
	private Fragment currentFragment;
	private ShopFragmentFactory fragmentFactory;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.shop_detail);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.enterpriseDetail));
		initViews();
	}
	public void initViews() {
		// getStringExtra returns null when the extra is missing; the id is read here before
		// loadEnterpriseInfo uses it below.
		shopId = getIntent().getStringExtra("comId");
		snLayout.setActivity(this);
		mIndicator.setTitles(mTabNames, getResources().getColor(R.color.black), getResources().getColor(R.color.mainRed), 15);
		mIndicator.setOnTabClickListener(new SimpleViewPagerIndicator.onTabClickListener() {
			@Override
			public void onTabClick(int index) {
				mIndicator.scroll(index,0);
				mIndicator.setSelectItemColor(index);
				showFragment(index);
			}
		});
		loadEnterpriseInfo();
		// Runs while the enterprise request is still in flight, so the tab content does not wait
		// for the header data.
		showFragment(0);
	}
	public void showFragment(int index) {
		// The factory is created on first use and then reused.
		if(fragmentFactory==null) {
			fragmentFactory = new ShopFragmentFactory();
		}
		String fragmentName = ShopFragmentFactory.getFragmentName(index);
		// Looking up by tag first reuses a fragment the manager already holds, such as one
		// restored with the activity, instead of adding a duplicate.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);
		if (fragment == null) {
			fragment = fragmentFactory.getFragment(index);
		}
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// The previous fragment is hidden, not removed, so it stays in the manager across tab
		// switches. Reselecting the current tab hides and shows it in one transaction.
		if (currentFragment != null) {
			fragmentTransaction.hide(currentFragment);
		}
		if (!fragment.isAdded()) {
			fragmentTransaction.add(R.id.fragmentLayout, fragment,fragmentName);
		} else {
			fragmentTransaction.show(fragment);
		}
		fragmentTransaction.commit();
		// commit is asynchronous, so currentFragment can name a fragment whose transaction has not
		// run yet.
		currentFragment=fragment;
	}
	public void loadEnterpriseInfo() {
		// Dismissed in the posted result handler, whether the request succeeded or not.
		final ProgressWait wait = ProgressWait.show(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final EnterpriseBean enterpriseBean = ApiClient.getInstance().getEnterpriseInfo(shopId);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(wait!=null&&wait.isShowing()) {
							wait.dismiss();
						}
						// Status "1" is success. Otherwise the server message is shown when it is
						// non-blank, and a generic failure text when it is not.
						if(enterpriseBean!=null&&enterpriseBean.getStatus().equals("1")) {
							EnterpriseItemBean bean = enterpriseBean.getComInfo();
							showEnterpriseInfo(bean);
						} else {
							if(enterpriseBean!=null&&!StringUtils.isBlank(enterpriseBean.getMesage())) {
								ToastMaster.showShort(ShopDetailActivity.this, enterpriseBean.getMesage());
							} else {
								ToastMaster.showShort(ShopDetailActivity.this, getResources().getString(R.string.getEnterpriseInfoFailed));
							}
						}
					}
				});
			}
		}).start();
	}
	private void showEnterpriseInfo(EnterpriseItemBean bean) {
		// The logo path is appended to RES_HOST to form the image URL.
		ImageLoader.getInstance().displayImage(Constants.RES_HOST + bean.getLogo(), mEnHeadIV, Constants.DEFAULT_LOGO_OPTIONS);
		mEnNameTV.setText(bean.getShortName());
		mAuthImg1.setImageResource(AppUtils.getInstance().getComTypeIcon(bean.getComType()));
		mAuthImg2.setImageResource(AppUtils.getInstance().getQualificationIcon(bean.getQualification()));
		// isAuth "2" selects the verified icon; every other value shows the unverified one.
		mAuthImg3.setImageResource(bean.getIsAuth().equals("2") ? R.drawable.ic_auth : R.drawable.ic_un_auth);
		// The same formatted grade string feeds both the label and the star count, so the two
		// agree.
		String grade = AppUtils.getInstance().formatGrade(bean.getGrade(), bean.getGradeCount());
		int gradeCount = AppUtils.getInstance().getStarCount(grade);
		// A blank rating count shows as 0. If formatGrade returns 4.5 and the count is 12, the
		// label reads "(4.5分, 共12人评价)".
		mGrade.setText("(" + grade + "分, 共" + (StringUtils.isBlank(bean.getGradeCount()) ? "0" : bean.getGradeCount()) + "人评价)");
		mStarLayout.setStars(gradeCount, bean.getGradeCount());
		mStartEndTime.setText(bean.getWrTime());
		mEnLocationTV.setText(bean.getAddress());
		mTel.setText(bean.getTelephone());
		// A blank technician count also falls back to 0 before the 名 suffix.
		mTechCount.setText((StringUtils.isBlank(bean.getAllTechCount()) ? "0" : bean.getAllTechCount()) + "名");
	}
	@OnClick(R.id.telTV)
	public void phone() {
		// Checks the displayed text, so a tap before the enterprise data arrives, or when the
		// enterprise has no phone, shows a not-recorded message instead of a call dialog.
		if(StringUtils.isBlank(mTel.getText().toString())) {
			ToastMaster.showShort(this, "该企业未录入联系电话");
			return;
		}
		Utils.showCallDialog(this, mTel.getText().toString());
	}
	public String getShopId() {
		return shopId;
	}
	/**
	 * Returns whichever fragment showFragment last chose, or null before the first call.
	 */
	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
