/*
 * Shows a two-section picker for the user's area. Section 0 holds one row for the currently cached
 * location, and section 1 holds the provinces loaded from CarService. loadProvinces fetches on a
 * worker thread, and the shared handler posts the result back before cities is touched. Tapping
 * the location row calls submitArea, which sends the area to the server and, when the result is
 * "1", caches it and posts a NewRefreshAreaEvent. Tapping a province opens NewCityListActivity.
 * The constructor requires the context to be a NewProvinceListActivity.
 */
package com.it.car.login.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.NewCityBean;
import com.it.car.bean.ProvinceBean;
import com.it.car.car.service.CarService;
import com.it.car.event.NewRefreshAreaEvent;
import com.it.car.login.NewCityListActivity;
import com.it.car.login.NewProvinceListActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewProvinceListAdapter extends SectionedBaseAdapter {


	/**
	 * Each NewCityBean is one section, and its item list supplies that section's rows. The list
	 * stays empty until a load succeeds, so getSectionCount returns 0 before then.
	 */
	List<NewCityBean> cities = new ArrayList<NewCityBean>();

	Context context;

	NewProvinceListActivity activity;

	public NewProvinceListAdapter(Context context) {
		this.context = context;
		// Any other Context type throws ClassCastException here. The location row needs the
		// activity to call requestLocation.
		activity = (NewProvinceListActivity) context;
	}

	public ProvinceBean getProvince(int section, int position) {
		// The cast is unchecked. In section 0 the element is the blank placeholder ProvinceBean
		// that loadProvinces adds.
		return (ProvinceBean) cities.get(section).getItemList().get(position);
	}

	@Override
	public Object getItem(int section, int position) {
		return getProvince(section, position);
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public int getSectionCount() {
		return cities.size();
	}

	@Override
	public int getCountForSection(int section) {
		// After one successful load, section 0 has size 1 and section 1 has the size of the
		// fetched list.
		return cities.get(section).getItemList().size();
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {

		BaseViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list_section, parent, false);
			mViewHolder = new ViewHolder_section(convertView);
			convertView.setTag(mViewHolder);
		} else {
			// The holder was stored in the tag when the view was inflated, so a recycled view
			// skips the findViewById work.
			mViewHolder = (BaseViewHolder) convertView.getTag();
		}
		// -1 is passed because headers have no row, and ViewHolder_section ignores childPosition.
		mViewHolder.bind(section, -1);
		return convertView;

	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {

		BaseViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list_item, parent, false);
			mViewHolder = new ViewHolder_item(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (BaseViewHolder) convertView.getTag();
		}

		mViewHolder.bind(section, position);
		return convertView;

	}

	class ViewHolder_section implements BaseViewHolder {

		@InjectView(R.id.tv)
		TextView mTv;

		public ViewHolder_section(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(int groupPosition, int childPosition) {
			// Section 0 gets the located-city title, and every later section gets the all-cities
			// title.
			mTv.setText(groupPosition == 0 ? "定位城市" : "全部城市");
		}

	}

	class ViewHolder_item implements BaseViewHolder {

		@InjectView(R.id.itemLayout)
		View mItemLayout;

		@InjectView(R.id.provinceTV)
		TextView mProvinceTV;

		@InjectView(R.id.locationTV)
		TextView mLocationTV;

		public ViewHolder_item(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(int groupPosition, int childPosition) {

			// The bean is read for both sections but only the province branch uses it. In section
			// 0 it is the empty placeholder.
			final ProvinceBean bean = (ProvinceBean) cities.get(groupPosition).getItemList().get(childPosition);

			// Both branches set the visibility and listener of mLocationTV and mItemLayout because
			// row views are recycled. Otherwise a province row reusing the location row's view
			// would still show the locate button.
			if (groupPosition == 0) {
				// The location row shows the cached area, not any bean data.
				final String cityCode = CacheManager.getInstance().getCurrentCityCode();
				final String area = CacheManager.getInstance().getCurrentArea();
				mProvinceTV.setText(area);
				mLocationTV.setVisibility(View.VISIBLE);
				mLocationTV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.requestLocation();
					}
				});
				mItemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The values are captured at bind time. A blank area, meaning no location
						// yet, makes the tap do nothing until the row is bound again.
						if (!StringUtils.isBlank(area)) {
							submitArea(cityCode, area);
						}
					}
				});
			} else {
				final String provinceId = bean.getProvinceId();
				final String provinceName = bean.getProvinceName();
				mProvinceTV.setText(provinceName);
				mItemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// The tapped province's id and name travel to the next screen as extras
						// under these keys.
						Intent intent = new Intent(context, NewCityListActivity.class);
						intent.putExtra("provinceId", provinceId);
						intent.putExtra("provinceName", provinceName);
						context.startActivity(intent);

					}
				});
				mLocationTV.setVisibility(View.INVISIBLE);
			}

		}

	}

	/**
	 * Holds the dialog from the latest loadProvinces call, which the posted callback dismisses.
	 */
	ProgressWait progressWait;

	/**
	 * The Handler is bound to the looper of the thread that builds the adapter, so the posted
	 * runnables run on that thread.
	 */
	Handler handler = new Handler();

	public void loadProvinces() {

		progressWait = ProgressWait.show(context);

		new Thread(new Runnable() {

			@Override
			public void run() {

				// This runs on the worker thread, and the result may be null.
				final List<ProvinceBean> list = CarService.getInstance(context).getLevelOneProvinces();

				handler.post(new Runnable() {
					@Override
					public void run() {

						// The dialog is dismissed before the emptiness check, so it also closes
						// when nothing comes back.
						if (progressWait != null && progressWait.isShowing()) {
							progressWait.dismiss();
						}
						// A null or empty result leaves cities unchanged, and the list stays empty
						// without any message.
						if (list != null && list.size() > 0) {
							// first section holds a single placeholder entry for the located city
							NewCityBean bean = new NewCityBean();
							List<ProvinceBean> defaultList = new ArrayList<ProvinceBean>();
							defaultList.add(new ProvinceBean());
							bean.setItemList(defaultList);
							cities.add(bean);
							// The second section takes the fetched list as is. For example, 34
							// provinces give sections of sizes 1 and 34.
							bean = new NewCityBean();
							bean.setItemList(list);
							cities.add(bean);
							// Called once, after both sections are added, so the list never lays
							// out a half-built structure.
							notifyDataSetChanged();
						}
					}
				});

			}
		}).start();

	}

	/**
	 * Sends the chosen area to the server on a worker thread, then reports the outcome on the
	 * handler's thread.
	 */
	public void submitArea(final String areaCode, final String areaName) {

		final ProgressWait wait = ProgressWait.show(context);

		new Thread(new Runnable() {

			public void run() {

				// The returned string decides the outcome below.
				final String result = ApiClient.getInstance().updateUserProfile("", areaCode, areaName);

				handler.post(new Runnable() {
					public void run() {

						wait.dismiss();

						// "1" means success. Any other non-blank result is shown to the user as
						// the message, and a null or blank result shows the generic failure text.
						if ("1".equals(result)) {
							ToastMaster.showShort(context, context.getResources().getString(R.string.submitSuccess));
							// The cache is updated only on success, so a failure keeps the
							// previous city.
							CacheManager.getInstance().setUserInfoCityCode(areaCode);
							CacheManager.getInstance().setUserInfoArea(areaName);

							// Subscribers receive the new area name.
							EventBus.getDefault().post(new NewRefreshAreaEvent(areaName));

						} else if (!StringUtils.isBlank(result)) {
							ToastMaster.showShort(context, result);
						} else {
							ToastMaster.showShort(context, context.getResources().getString(R.string.submitFailed));
						}

					}
				});
			}

		}).start();

	}

}
