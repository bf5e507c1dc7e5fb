/*
 * Pages shops from the API into a list with pull-to-refresh and load-more, filtered by region,
 * keyword, brand and sort order. loadItems requests one page of up to 100 shops on a worker thread
 * and applies it on the handler's thread. loading blocks overlapping requests, and generation lets
 * reload drop replies to requests started before it. The setters only store filters, so reload
 * must follow for them to take effect.
 */
package com.it.car.en.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.it.car.R;
import com.it.car.adapter.BaseShopViewHolder;
import com.it.car.api.ApiClient;
import com.it.car.bean.ShopBean;
import com.it.car.bean.ShopItemBean;
import com.it.car.en.fragment.ENFragment;
import com.it.car.utils.AppUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.zk.refreshLayout.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends BaseAdapter {

	public Handler handler = new Handler();

	public Context context;
	public ENFragment fragment;
	/**
	 * True from the start of a request until its reply is applied; loadItems returns at once while
	 * it is set.
	 */
	boolean loading;

	public List<ShopItemBean> items = new ArrayList<ShopItemBean>();
	/**
	 * One-based page to request next; advanced only after a successful reply.
	 */
	int pageIndex = 1;
	/**
	 * Counter bumped by reload; a reply whose captured value differs from it is dropped.
	 */
	int generation;

	public MyRefreshLayout refreshLayout;

	String region;
	String keyword;
	String brand;
	String sortOrder = "0";

	public ShopAdapter(Context context, ENFragment fragment,
			MyRefreshLayout refreshLayout) {
		this.context = context;
		this.fragment = fragment;
		this.refreshLayout = refreshLayout;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainListShopViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.main_list_item_shop, parent, false);
			holder = new MainListShopViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MainListShopViewHolder) convertView.getTag();
		}
		holder.bind(-1, position);
		return convertView;
	}

	class MainListShopViewHolder extends BaseShopViewHolder {

		public MainListShopViewHolder(View view) {
			super(view);
		}

		@Override
		public void bind(int type, int location) {
			final ShopItemBean bean = items.get(location);
			// The grade and its count give a grade id, which is then mapped to an index; both are
			// passed to bindData with the shop's other fields.
			String gradeId = AppUtils.getInstance().getGradeId(bean.getGrade(),
					bean.getGradeCount());
			int gradeIndex = AppUtils.getInstance().getGradeIndex(gradeId);
			bindData(bean.getComId(), bean.getDefaultImg(),
					bean.getShortName(), bean.getDistance(), gradeIndex,
					gradeId, bean.getGradeCount(), bean.getAddress(),
					bean.getMainBusiness(), bean.getComType(),
					bean.getQualification(), bean.getIsAuth());
		}
	}

	public void loadItems(final boolean refresh) {
		if (loading) {
			return;
		}
		if (refresh) {
			pageIndex = 1;
		}
		// Captured so the posted runnable can tell whether reload has started a newer request
		// since.
		final int gen = generation;
		loading = true;
		new Thread(new Runnable() {

			@Override
			public void run() {
				// pageIndex is read on the worker thread when the request is built, with a fixed
				// page size of 100.
				final ShopBean response = ApiClient.getInstance().getShopList(
						"" + pageIndex, "100", keyword, brand, region,
						sortOrder);
				handler.post(new Runnable() {

					@Override
					public void run() {
						// A stale reply changes nothing, not even loading, which reload has
						// already cleared.
						if (gen != generation) {
							return;
						}
						// A first page replaces the list and resets both indicators, assuming more
						// data until the page size says otherwise.
						if (pageIndex == 1) {
							items.clear();
							refreshLayout.setRefreshing(false);
							refreshLayout.setLoading(false);
							refreshLayout.setHasMoreData(true);
						} else {
							refreshLayout.setLoading(false);
						}
						if (refresh) {
							fragment.onRefreshFinished();
						}

						if (response != null
								&& response.getStatus().equals("1")) {
							pageIndex++;
							List<ShopItemBean> dataList = response.getData();
							if (dataList != null && dataList.size() > 0) {
								items.addAll(dataList);
							}
							// A short page ends paging: 37 shops turns load-more off, while
							// exactly 100 keeps it on and the next request returns the rest or
							// nothing.
							if (dataList == null || dataList.size() < 100) {
								refreshLayout.setHasMoreData(false);
							}
						} else {
							// On failure pageIndex is not advanced, so the next load asks for the
							// same page again.
							if (response != null
									&& !StringUtils
											.isBlank(response.getMesage())) {
								ToastMaster.showShort(context,
										response.getMesage());
							} else {
								ToastMaster
										.showShort(
												context,
												context.getResources()
														.getString(
																R.string.requestDataFailed));
							}
						}
						notifyDataSetChanged();
						updateEmptyView(items);
						// Cleared last, after the list and empty view are updated, so a new
						// request cannot begin midway.
						loading = false;
					}
				});
			}

		}).start();
	}

	/**
	 * Invalidates any request in flight and clears loading so the first page is fetched at once
	 * with the current filters.
	 */
	public void reload(boolean refresh) {
		generation++;
		loading = false;
		pageIndex = 1;
		loadItems(refresh);
	}

	/**
	 * A null or empty list makes the fragment show its empty view.
	 */
	public void updateEmptyView(List<ShopItemBean> items) {
		if (items != null && items.size() > 0) {
			fragment.showEmptyView(false);
		} else {
			fragment.showEmptyView(true);
		}
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

}
