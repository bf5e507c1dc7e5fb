/*
 * Shows a paged coupon list in one section of a pull-to-refresh list, choosing one of three row
 * layouts per item. loadData fetches ten items on a worker thread, either the coupons usable for
 * bizId in select mode or the user's valid or expired coupons. The result is applied through the
 * handler: page one clears the list, the new items are appended, page advances, and outside select
 * mode a short page adds a marker item shown as the switch row. That row flips showExpired and
 * reloads from page one. In select mode a tapped coupon is posted on the default EventBus and the
 * activity finishes.
 */
package com.it.car.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.act.ActWebActivity;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ActItemBean;
import com.it.car.bean.CouponItemBean;
import com.it.car.bean.CouponListBean;
import com.it.car.car.service.CarService;
import com.it.car.pay.CouponListActivity;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.widgets.date.JCalendar;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponListAdapter extends SectionedBaseAdapter {
	/**
	 * Bound to the looper of the thread that constructs the adapter; loadData posts its list and
	 * view updates through it so they run there rather than on the worker thread.
	 */
	public Handler    handler  = new Handler();
	/**
	 * Next page to request, starting at 1; set back to 1 by refresh and by the switch row, and
	 * advanced only after a response with status "1".
	 */
	public int        page     = 1;

	/**
	 * The constructor adds one section, and every load writes to the list of sections.get(0).
	 */
	public List<CouponListBean> sections;

	public Context context;

	/**
	 * Written by the worker thread in loadData and read by the runnable it posts to handler.
	 */
	CouponListBean    response;
	public PullToRefreshListView listView;
	/**
	 * Selects both which coupons getCoupons fetches and whether ordinary rows use the gray layout
	 * (true) or the red one (false).
	 */
	boolean           showExpired;
	ProgressWait      progressWait;
	CouponListActivity activity;
	boolean           selectMode;
	String	          bizId;

	public CouponListAdapter(Context context, PullToRefreshListView listView, boolean selectMode, String bizId) {
		this.sections = new ArrayList<CouponListBean>();
		this.context = context;
		// The context must be a CouponListActivity or this cast throws ClassCastException; that
		// activity is finished after a coupon is picked in select mode.
		this.activity = (CouponListActivity) context;
		this.listView = listView;
		this.selectMode = selectMode;
		this.bizId = bizId;
		
		// Starts with one empty section, so getSectionCount is 1 before any load and loadData can
		// always use sections.get(0).
		CouponListBean bean = new CouponListBean();
		bean.setList(new ArrayList<CouponItemBean>());
		sections.add(bean);
	}

	public CouponItemBean getItem(int section, int position) {
		return (CouponItemBean) sections.get(section).getList().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	/**
	 * Row backed by a marker item of item_type 2; its second text switches the list between valid
	 * and expired coupons.
	 */
	class ViewHolder_switch implements BaseViewHolder {

		@InjectView(R.id.textTV1) TextView mTextTV1;
		@InjectView(R.id.textTV2) TextView mTextTV2;
		public ViewHolder_switch(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			if (showExpired)  {
				mTextTV1.setText("没有更多过期券了，");
				mTextTV2.setText("查看可用券>>");
			} else {
				mTextTV1.setText("没有更多可用券了，");
				mTextTV2.setText("查看过期券>>");
			}
			mTextTV2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Resetting page to 1 makes the next load clear the list before adding the
					// other set, and the progress dialog is shown because the whole list is
					// replaced.
					page = 1;
					showExpired = !showExpired;
					loadData(true);
				}
			});
		}
	}
	
	/**
	 * Row for expired coupons: the same money, city, name and date text as the red row, with no
	 * type styling, days-left text or click handling.
	 */
	class ViewHolder_gray implements BaseViewHolder {

		@InjectView(R.id.cityTV)  TextView mCityTV;
		@InjectView(R.id.moneyTV) TextView mMoneyTV;
		@InjectView(R.id.nameTV)  TextView mNameTV;
		@InjectView(R.id.textTV)  TextView mTextTV;
		@InjectView(R.id.timeTV)  TextView mTimeTV;
		
		public ViewHolder_gray(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			CouponItemBean bean = (CouponItemBean) sections.get(section).getList().get(position);
			
			mMoneyTV.setText(bean.getPrice());
			mCityTV.setText(getCityName(section, position));
			mNameTV.setText(bean.getName());
			String name = bean.getName();
			// Replaces the name set above with the fallback label when the name is blank.
			mNameTV.setText(StringUtils.isBlank(name) ? "爱车券" : name);
			
			String intro = bean.getIntro();
			// Without an intro the text is built from the minimum spend; for example, consume 100
			// gives 满100元可用.
			mTextTV.setText(StringUtils.isBlank(intro) ? "满" + bean.getConsume() + "元可用" : intro );
			// A parse failure is only printed, and mTimeTV keeps whatever text the view already
			// had.
			try {
				String startDay = bean.getStartDay();
				JCalendar calendar = Utils.parseCalendar(bean.getExpiryDate());
				// With a start day the text shows a start-end range in yyyy.MM.dd; otherwise only
				// the expiry date is shown.
				if (!StringUtils.isBlank(startDay)) {
					JCalendar startCalendar = Utils.parseCalendar(startDay);
					mTimeTV.setText("有效期：" + startCalendar.format("yyyy.MM.dd") + "-" + calendar.format("yyyy.MM.dd"));
				} else {
					mTimeTV.setText("到期时间：" + calendar.format("yyyy.MM.dd"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	

	class ViewHolder_red implements BaseViewHolder {

		@InjectView(R.id.layout)  View mLayout;
		@InjectView(R.id.bgIV)   ImageView mBgIV;
		@InjectView(R.id.tagIV)  ImageView mTagIV;
		@InjectView(R.id.moneyTV) TextView mMoneyTV;
		@InjectView(R.id.cityTV)  TextView mCityTV;
		@InjectView(R.id.nameTV)  TextView mNameTV;
		@InjectView(R.id.immediatelyUseTV) TextView mImmediatelyUseTV;
		@InjectView(R.id.textTV)  TextView mTextTV;
		@InjectView(R.id.timeTV)  TextView mTimeTV;
		@InjectView(R.id.expireTV) TextView mExpireTV;
		public ViewHolder_red(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			final CouponItemBean bean = (CouponItemBean) sections.get(section).getList().get(position);
			
			final String type = bean.getType();
			
			// Type "0" gets the red background, the cash tag and a hidden use-now label; any other
			// type, null included, gets the purple background, the act tag and a visible label.
			boolean isCash = "0".equals(type);
			mBgIV.setImageResource(isCash ? R.drawable.ic_coupon_red : R.drawable.ic_coupon_purple);
			mTagIV.setImageResource(isCash ? R.drawable.ic_coupon_cash_tag : R.drawable.ic_coupon_act_tag);
			
			mMoneyTV.setText(bean.getPrice());
			mCityTV.setText(getCityName(section, position));
			mNameTV.setText(bean.getName());
			mImmediatelyUseTV.setVisibility(isCash ? View.GONE : View.VISIBLE);
			String name = bean.getName();
			mNameTV.setText(StringUtils.isBlank(name) ? "爱车券" : name);
			
			String intro = bean.getIntro();
			mTextTV.setText(StringUtils.isBlank(intro) ? "满" + bean.getConsume() + "元可用" : intro);
			try {
				String startDay = bean.getStartDay();
				JCalendar calendar = Utils.parseCalendar(bean.getExpiryDate());
				if (!StringUtils.isBlank(startDay)) {
					JCalendar startCalendar = Utils.parseCalendar(startDay);
					mTimeTV.setText("有效期：" + startCalendar.format("yyyy.MM.dd") + "-" + calendar.format("yyyy.MM.dd"));
				} else {
					mTimeTV.setText("到期时间：" + calendar.format("yyyy.MM.dd"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Shows the absolute day difference between now and the expiry date, so an expiry
			// three days ahead and one three days past both read 还有3天过期; a null or unparsable date
			// leaves the text empty.
			try {
				JCalendar calendar = Utils.parseCalendar(bean.getExpiryDate());
				if (calendar != null) {
					long daysLeft = JCalendar.now().daysBetween(calendar);
					mExpireTV.setText("还有" + Math.abs(daysLeft) + "天过期");
				} else {
					mExpireTV.setText("");
				}
			} catch (Exception e) {
				e.printStackTrace();
				mExpireTV.setText("");
			}
			
			mLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// In select mode any tapped coupon, of any type, is posted as the chosen one
					// and the list screen closes.
					if (selectMode) {
						EventBus.getDefault().post(bean);
						activity.finish();
						return;
					}
					
					// Outside select mode only type "1" coupons with activity info open a page; a
					// tap on any other coupon does nothing.
					if (StringUtils.isBlank(type) || !type.equals("1")) return ;
					
					ActItemBean sellActivityInfo = bean.getSellActivityInfo();
					if (sellActivityInfo == null) return;
					String showUrl = sellActivityInfo.getShowUrl();
					String activityId = sellActivityInfo.getActivityId();
					String shareLogo = sellActivityInfo.getShareLogo();
					String shareTitle = sellActivityInfo.getShareTitle();
					String shareIntro = sellActivityInfo.getShareIntro();
					String shareUrl = sellActivityInfo.getShareUrl();
					String beginTime = sellActivityInfo.getBeginTime();
					if (sellActivityInfo != null) {
						 Intent intent = new Intent(context, ActWebActivity.class);
						 intent.putExtra("url", showUrl);
						 intent.putExtra("activityId", activityId);
						 intent.putExtra("shareLogo", shareLogo);
						 intent.putExtra("shareTitle", shareTitle);
						 intent.putExtra("shareIntro", shareIntro);
						 intent.putExtra("shareUrl", shareUrl);
						 // hasStart is added only when beginTime parses, and is true once the
						 // current time is past it.
						 Date date = Utils.parseDate(beginTime);
						 if (date != null) {
							 long time = date.getTime();
							 boolean hasStart = System.currentTimeMillis() > time;
							 intent.putExtra("hasStart", hasStart);
						 }
						 context.startActivity(intent);
					}
				}
			});
		}
	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public int getCountForSection(int section) {
		return sections.get(section).getList().size();
	}

	/**
	 * Marker items (item_type 2) use type 2; every other item uses 1 while expired coupons are
	 * listed and 0 otherwise, which keeps the result within the three types counted below.
	 */
	@Override
	public int getItemViewType(int section, int position) {
		return ((CouponItemBean) sections.get(section).getList().get(position)).getItem_type() == 2 ? 2 : 
			showExpired ? 1 : 0 ;
	}
	
	@Override
	public int getItemViewTypeCount() {
		return 3;
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		// A holder is created only when a new view is inflated; a recycled view gives back the
		// holder stored in its tag.
		BaseViewHolder holder = null;
		int viewType = getItemViewType(section, position);
		if (convertView == null) {
			switch (viewType) {
				case 0 :
					convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item_not_expire, parent, false);
					holder = new ViewHolder_red(convertView);
					convertView.setTag(holder);
					break;
				case 1 :
					convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item_expire, parent, false);
					holder = new ViewHolder_gray(convertView);
					convertView.setTag(holder);
					break;
				case 2 :
					convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item_switch, parent, false);
					holder = new ViewHolder_switch(convertView);
					convertView.setTag(holder);
					break;
				// getItemViewType returns only 0, 1 or 2, so this branch is not taken.
				default :
					break;
			}
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		holder.bind(section, position);
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new View(context);
		}
		return convertView;
	}
	
	/**
	 * Uses the item's own city name when it is present. Otherwise a blank or "0" city id yields
	 * 全国, and any other id is looked up through CarService.
	 */
	public String getCityName(int section, int position) {
		String cityName = ((CouponItemBean) sections.get(section).getList().get(position)).getCityName();
		if (StringUtils.isBlank(cityName)) {
			String cityId = ((CouponItemBean) sections.get(section).getList().get(position)).getCityId();
			if (StringUtils.isBlank(cityId) || cityId.equals("0")) {
				cityName = "全国";
			} else {
				cityName = CarService.getInstance(context).getCityNameById(cityId);
			}
		}
		return cityName ;
	}
	
	/**
	 * The progress dialog is shown only when requested. The request runs on a new thread with a
	 * page size of 10, and every list change happens in the runnable posted to handler.
	 */
	public void loadData(final boolean showProgress) {
		if (showProgress) {
			progressWait = ProgressWait.show(context);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (selectMode) {
					response = ApiClient.getInstance().getOrderCoupons(CouponListAdapter.this.page, 10, bizId);
				} else {
					response = ApiClient.getInstance().getCoupons(CouponListAdapter.this.page, 10, showExpired);
				}
				
				handler.post(new Runnable() {
					public void run() {
						listView.onRefreshComplete();
						if (showProgress)
							progressWait.dismiss();
						// Page one replaces the list: it is cleared and both pull directions are
						// enabled again before the new page is added.
						if (page == 1) {
							sections.get(0).getList().clear() ;
							notifyDataSetChanged();
							listView.setMode(PullToRefreshBase.Mode.BOTH);
						}
						// A null response or a status other than "1" shows the failure toast and
						// leaves page unchanged, even though page one was already cleared.
						if (response != null && response.getStatus().equals("1")) {
							page++;
							List<CouponItemBean> list = response.getList();
							if (list != null && list.size() > 0) {
								sections.get(0).getList().addAll(list);
							}
							// A short page marks the end. For example, seven items means there are
							// no more pages, so pulling up is disabled and, outside select mode, a
							// type-2 marker item is appended and becomes the switch row.
							if (list == null || list.size() < 10) {
								listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
								// 没有更多数据了
								if (!selectMode)  {
									CouponItemBean bean = new CouponItemBean();
									bean.setItem_type(2);
									sections.get(0).getList().add(bean);
								}
							}
							notifyDataSetChanged();
						} else {
							ToastMaster.showShort(context, context.getResources().getString(R.string.requestDataFailed));
						}
					}
				});
			}
		}).start();
	}
	
	/**
	 * Reloads from page one without the progress dialog; the response then replaces the whole
	 * list.
	 */
	public void refresh() {
		page = 1;
		loadData(false);
	}
}
