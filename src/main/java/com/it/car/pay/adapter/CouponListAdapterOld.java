/*
 * List adapter over a list of strings that shows each entry as a coupon_list_item row. Each row is
 * inflated once and then reused through the holder kept in its tag.
 */
package com.it.car.pay.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseViewHolder;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表
 */
public class CouponListAdapterOld extends BaseAdapter {
	public Handler    handler  = new Handler();
	public int        page     = 1;
	private boolean   selectMode;
	private String     cityId;
	private String	   bizId;
	
	public List<String>      items;
	public Context context;
	public PullToRefreshListView listView;
	ProgressWait      progressWait;

	/**
	 * Stores the caller's select mode, city id and business id. items starts empty, so getCount is
	 * 0 until something fills the list.
	 */
	public CouponListAdapterOld(Context context, PullToRefreshListView listView, boolean selectMode, String cityId, String bizId) {
		this.items = new ArrayList<String>();
		this.context = context;
		this.listView = listView;
		this.selectMode = selectMode;
		this.cityId = cityId;
		this.bizId = bizId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	class ViewHolder implements BaseViewHolder {

		@InjectView(R.id.layout)  View mLayout;
		@InjectView(R.id.couponIV)  ImageView mCouponIV;
		@InjectView(R.id.couponTitleTV)  TextView mCouponTitleTV;
		@InjectView(R.id.timeTV)   TextView mTimeTV;
		
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
		}
	}

	/**
	 * A row is inflated only when no recycled view is passed in, and its holder is kept in the
	 * tag. bind receives -1 as the section because this list has no sections.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		holder.bind(-1, position);
		return convertView;
	}

	public void loadData(final boolean showProgress) {
	}
	
	/**
	 * Sets page back to 1 before calling loadData without a progress dialog.
	 */
	public void refresh() {
		page = 1;
		loadData(false);
	}
}
