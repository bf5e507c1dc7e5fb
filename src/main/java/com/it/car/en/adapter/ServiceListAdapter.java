/*
 * Shows the service packages of one category in a list view. Each row has a title, a description,
 * a struck-through market price, a price, a type icon and an expandable panel of goods. loadData
 * fetches the packages on a worker thread and posts the result to the handler, which replaces the
 * list, tells the fragment whether to show its inquiry view and refreshes the list. getView reuses
 * row holders, and each holder's bind fills the row from the bean at its position and wires the
 * row's click listeners. selectedHolder remembers the row whose detail was toggled last, so
 * opening another row collapses it, while each bean's hasAdd flag remembers that its goods panel
 * has been filled.
 */
package com.it.car.en.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.GoodsBean;
import com.it.car.bean.ServiceInfoBean;
import com.it.car.bean.ServiceListBean;
import com.it.car.en.BuyServiceActivity;
import com.it.car.en.fragment.ServiceFragment;
import com.it.car.en.view.AskPriceDialog;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends BaseAdapter {

	/**
	 * Created on the thread that builds the adapter, so that thread needs a Looper; loadData's
	 * result runnable runs there.
	 */
	public Handler handler = new Handler();

	/**
	 * Backing list for getCount, getItem and bind, changed only by the runnable that loadData
	 * posts.
	 */
	List<ServiceInfoBean> suits = new ArrayList<ServiceInfoBean>();
	ServiceFragment fragment;

	String category;

	/**
	 * Row holder whose detail link was clicked last; because views are recycled, it may since have
	 * been bound to another position.
	 */
	ViewHolder selectedHolder;

	public ListView listView;

	/**
	 * The category is both the query sent to getServiceList and the argument to the inquiry
	 * dialog.
	 */
	public ServiceListAdapter(ServiceFragment fragment, ListView lv,
			String category) {
		this.fragment = fragment;
		this.listView = lv;
		this.category = category;
	}

	@Override
	public int getCount() {
		return suits.size();
	}

	@Override
	public Object getItem(int location) {
		return getServiceInfo(location);
	}

	public ServiceInfoBean getServiceInfo(int location) {
		return suits.get(location);
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.service_item, parent, false);
			ViewHolder holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			holder.bind(-1, location);
		} else {
			((ViewHolder) convertView.getTag()).bind(-1, location);
		}
		return convertView;
	}

	/**
	 * Codes "0" to "3" map to four drawables; any other code leaves the image unchanged, so a
	 * recycled row keeps its previous icon.
	 */
	public void setTypeIcon(String type, ImageView imageView) {
		if (type.equals("0")) {
			imageView.setImageResource(R.drawable.ic_mt);
		} else if (type.equals("1")) {
			imageView.setImageResource(R.drawable.ic_fix_new);
		} else if (type.equals("2")) {
			imageView.setImageResource(R.drawable.ic_beauty);
		} else if (type.equals("3")) {
			imageView.setImageResource(R.drawable.ic_refix);
		}
	}

	/**
	 * The progress dialog is shown on the caller's thread before the request starts on a new
	 * thread.
	 */
	public void loadData() {
		final ProgressWait wait = ProgressWait.show(fragment.getActivity());
		new Thread(new Runnable() {

			@Override
			public void run() {
				final ServiceListBean response = ApiClient.getInstance()
						.getServiceList(category);
				handler.post(new Runnable() {

					@Override
					public void run() {
						// The dialog is dismissed first, so it closes even when the fragment has
						// lost its activity.
						if (wait != null && wait.isShowing()) {
							wait.dismiss();
						}
						if (fragment.getActivity() == null) {
							return;
						}
						// Status "1" marks success; an empty or null list leaves the old rows in
						// place and only shows the inquiry view.
						if (response != null
								&& response.getStatus().equals("1")) {
							List<ServiceInfoBean> dataList = response
									.getSuitInfo();
							if (dataList != null && dataList.size() > 0) {
								suits.clear();
								suits.addAll(dataList);
								fragment.setInquiryVisible(false);
							} else {
								fragment.setInquiryVisible(true);
							}
						} else {
							// Prefers the server's message and falls back to the generic
							// request-failed string.
							if (response != null
									&& !StringUtils.isBlank(response
											.getMesage())) {
								ToastMaster.showShort(fragment.getActivity(),
										response.getMesage());
							} else {
								ToastMaster.showShort(fragment.getActivity(),
										fragment.getActivity().getResources()
												.getString(R.string.requestDataFailed));
							}
						}
						// Runs on success and failure alike, so the list always redraws once the
						// dialog closes.
						notifyDataSetChanged();
					}
				});
			}

		}).start();
	}

	class ViewHolder implements BaseViewHolder {
		@InjectView(R.id.titleImgIV)
		ImageView mTitleImg;
		@InjectView(R.id.titleTV)
		TextView mTitle;
		@InjectView(R.id.viewDetailTV)
		TextView mViewDetail;
		@InjectView(R.id.contentTV)
		TextView mContent;
		@InjectView(R.id.goodsLayout)
		LinearLayout mGoodsLayout;
		@InjectView(R.id.buyTV)
		TextView mBuy;
		@InjectView(R.id.marketPriceTV)
		TextView mMarketPrice;
		@InjectView(R.id.yxPriceTV)
		TextView mYxPrice;
		@InjectView(R.id.inquiriesLayout)
		LinearLayout mInquiriesLayout;
		@InjectView(R.id.inquiriesTV)
		TextView mInquiries;

		/**
		 * Rebuilt on every bind because a recycled holder may now show a different bean.
		 */
		ShowHideHelper goodsHelper;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int type, final int location) {
			if (location == suits.size() - 1) {
				// 最后一条下面显示inquiries
				mInquiriesLayout.setVisibility(View.VISIBLE);
			} else {
				mInquiriesLayout.setVisibility(View.GONE);
			}
			final ServiceInfoBean bean = suits.get(location);
			if (StringUtils.isBlank(bean.getSuitName())) {
				mTitle.setText("");
			} else {
				mTitle.setText(bean.getSuitName());
			}

			if (StringUtils.isBlank(bean.getDescribe())) {
				mContent.setText("");
			} else {
				mContent.setText(bean.getDescribe());
			}
			mMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			mMarketPrice.setText("市场价: ￥" + bean.getAssess());

			mYxPrice.setText(bean.getTotal());

			setTypeIcon(bean.getType(), mTitleImg);

			// The panel always starts hidden; for a bean already expanded once, its goods rows are
			// rebuilt but stay hidden until toggled, otherwise stale rows from the previous bean
			// are cleared.
			goodsHelper = new ShowHideHelper(mGoodsLayout);
			mGoodsLayout.setVisibility(View.GONE);
			if (bean.isHasAdd()) {
				showGoods(bean);
			} else {
				mGoodsLayout.removeAllViews();
			}

			// The first click fills the panel when the bean has goods and sets hasAdd so later
			// binds rebuild it, then toggles the panel; any other row that was clicked last is
			// collapsed, so one open panel normally remains.
			mViewDetail.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!bean.isHasAdd()) {
						if (bean.getTps() != null && bean.getTps().size() > 0) {
							showGoods(bean);
						}
						bean.setHasAdd(true);
					}
					v.invalidate();
					goodsHelper.toggle();
					if (selectedHolder != null && selectedHolder != ViewHolder.this) {
						selectedHolder.collapseGoods();
					}
					selectedHolder = ViewHolder.this;
				}
			});

			/**
			 * 立即购买
			 */
			mBuy.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The whole bean travels as the serializable extra "serviceInfo", so
					// ServiceInfoBean must be Serializable.
					Intent intent = new Intent(fragment.getActivity(),
							BuyServiceActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("serviceInfo", bean);
					intent.putExtras(bundle);
					fragment.getActivity().startActivity(intent);
				}
			});

			/**
			 * 最后一条的询价点击事件
			 */
			mInquiries.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AskPriceDialog dialog = new AskPriceDialog(
							fragment.getActivity(), category);
					dialog.show();
				}
			});

		}

		/**
		 * Hides only a visible panel, so collapsing an already hidden row does nothing.
		 */
		public void collapseGoods() {
			if (mGoodsLayout.getVisibility() == View.VISIBLE) {
				goodsHelper.hide();
			}
		}

		/**
		 * Clears the panel, then inflates one goods_item_layout per GoodsBean in list order; a
		 * null or empty goods list leaves the panel empty.
		 */
		public void showGoods(ServiceInfoBean bean) {
			mGoodsLayout.removeAllViews();
			List<GoodsBean> goodsList = bean.getTps();
			if (goodsList != null && goodsList.size() > 0) {
				LayoutInflater inflater = LayoutInflater.from(fragment
						.getActivity());
				for (int i = 0; i < goodsList.size(); i++) {
					View itemView = inflater.inflate(
							R.layout.goods_item_layout, null);
					ImageView logoIV = (ImageView) itemView
							.findViewById(R.id.logoIV);
					TextView itemNameTV = (TextView) itemView
							.findViewById(R.id.itemNameTV);
					TextView goodsNameTV = (TextView) itemView
							.findViewById(R.id.goodsNameTV);
					TextView goodsPriceTV = (TextView) itemView
							.findViewById(R.id.goodsPriceTV);
					TextView manHourCostTV = (TextView) itemView
							.findViewById(R.id.manHourCostTV);
					RelativeLayout arrowLayout = (RelativeLayout) itemView
							.findViewById(R.id.arrowLayout);
					GoodsBean goodsBean = goodsList.get(i);

					// A blank logo hides the image; otherwise the logo path is appended to
					// RES_HOST and loaded asynchronously.
					if (StringUtils.isBlank(goodsBean.getLogo())) {
						logoIV.setVisibility(View.GONE);
					} else {
						logoIV.setVisibility(View.VISIBLE);
						ImageLoader.getInstance().displayImage(
								Constants.RES_HOST + goodsBean.getLogo(),
								logoIV, Constants.DEFAULT_GOODS_OPTIONS);
					}
					itemNameTV.setText(goodsBean.getItemName());
					if (!StringUtils.isBlank(goodsBean.getGoodsName())) {
						goodsNameTV.setText(goodsBean.getGoodsName());
						goodsNameTV.setVisibility(View.VISIBLE);
					} else {
						goodsNameTV.setVisibility(View.GONE);
					}
					goodsPriceTV.setText(AppUtils.formatPrice(goodsBean.getGoodsPrice()));
					manHourCostTV.setText(AppUtils.formatPrice(goodsBean
							.getManHourCost()));
					// Only the last goods row shows the arrow; with three goods, index 2 shows it
					// and indexes 0 and 1 hide it.
					if (i == goodsList.size() - 1) {
						arrowLayout.setVisibility(View.VISIBLE);
					} else {
						arrowLayout.setVisibility(View.GONE);
					}

					arrowLayout.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							v.invalidate();
							// Reuses the detail link's handler, so tapping the arrow toggles the
							// panel the same way.
							mViewDetail.performClick();
						}
					});

					mGoodsLayout.addView(itemView);
				}
			}
		}

	}
}
