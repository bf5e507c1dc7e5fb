/*
 * Presents provinces as expandable groups with their cities as children, both read synchronously
 * from CarService by loadProvinces. A group view shows the province name and an arrow matching the
 * expanded state. Tapping a city caches its id, posts the CityItemBean on the default EventBus and
 * finishes the hosting screen, so the context must be an Activity. Each load replaces the whole
 * provinces list, and getProvinces exposes it to callers.
 */
package com.it.car.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.CityItemBean;
import com.it.car.bean.ProvinceBean;
import com.it.car.car.service.CarService;
import com.it.car.utils.CacheManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProvinceListAdapter extends BaseExpandableListAdapter {

	Context context;

	private ExpandableListView listView;

	public ProvinceListAdapter(Context context, ExpandableListView listView) {
		this.context = context;
		this.listView = listView;
	}

	/**
	 * The list stays empty until loadProvinces runs, so getGroupCount returns 0 before then.
	 */
	private List<ProvinceBean> provinces = new ArrayList<ProvinceBean>();

	@Override
	public int getGroupCount() {
		return provinces.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Children are these item list entries, and ViewHolder_item casts them to CityItemBean.
		return provinces.get(groupPosition).getItemList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return provinces.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return provinces.get(groupPosition).getItemList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		// Every group and child id is 0, so the ids cannot identify rows across data changes.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		BaseViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_list_group, parent, false);
			mViewHolder = new ViewHolder_group(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (BaseViewHolder) convertView.getTag();
		}
		// The group holder ignores childPosition, so -1 is passed.
		mViewHolder.bind(groupPosition, -1);
		((ViewHolder_group) mViewHolder).setArrowState(isExpanded);
		return convertView;

	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		BaseViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.province_list_item, parent, false);
			mViewHolder = new ViewHolder_item(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (BaseViewHolder) convertView.getTag();
		}

		mViewHolder.bind(groupPosition, childPosition);
		return convertView;

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning false stops the list from handling child clicks, so taps reach only
		// mItemLayout's own listener.
		return false;
	}

	class ViewHolder_group implements BaseViewHolder {

		@InjectView(R.id.provinceLayout)
		View mProvinceLayout;

		@InjectView(R.id.provinceNameTV)
		TextView mProvinceNameTV;

		@InjectView(R.id.arrow)
		ImageView arrow;

		public ViewHolder_group(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(int groupPosition, int childPosition) {
			// Only the name is bound here, and getGroupView sets the arrow separately.
			mProvinceNameTV.setText(provinces.get(groupPosition).getProvinceName());
		}

		public void setArrowState(boolean isExpanded) {
			// Expanded groups show the up arrow and collapsed groups the down arrow.
			arrow.setImageResource(isExpanded ? R.drawable.ic_arrow_top_red : R.drawable.ic_arrow_bottom_red);
		}

	}

	class ViewHolder_item implements BaseViewHolder {

		@InjectView(R.id.itemLayout)
		View mItemLayout;

		@InjectView(R.id.cityNameTV)
		TextView mCityNameTV;

		public ViewHolder_item(View v) {
			ButterKnife.inject(this, v);
		}

		@Override
		public void bind(int groupPosition, int childPosition) {

			// This cast requires every province's item list to hold CityItemBean entries.
			final CityItemBean bean = (CityItemBean) provinces.get(groupPosition).getItemList().get(childPosition);
			mCityNameTV.setText(bean.getCityName());

			mItemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The city id is cached before the bean is posted, so subscribers reading
					// CacheManager already see the new code.
					CacheManager.getInstance().setUserInfoCityCode(bean.getCityId());
					// Subscribers for CityItemBean receive the tapped city. The next line's cast
					// throws ClassCastException if context is not an Activity.
					EventBus.getDefault().post(bean);
					((Activity) context).finish();

				}
			});

		}

	}

	public void loadProvinces() {

		// This blocks the calling thread for the fetch and replaces the list reference rather than
		// its contents.
		provinces = CarService.getInstance(context).getProvinceCityList();
		notifyDataSetChanged();
	}

	public List<ProvinceBean> getProvinces() {
		// Returns the live list, so changes made by the caller show up in the adapter.
		return provinces;
	}
}
