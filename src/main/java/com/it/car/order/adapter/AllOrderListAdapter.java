/*
 * Shows a user's car-service orders as a sectioned list, picking one of five row layouts per order
 * from the order's view-holder type. Order items live in `sections`, which starts with one empty
 * section. `getItemView` inflates or reuses a row and hands binding to a holder that reads the
 * item at (section, position). Orders are loaded and cancelled on background threads. Results come
 * back through `handler`, so list changes, `notifyDataSetChanged` and the fragment's
 * empty-background toggle all happen on the thread that built the adapter.
 */
package com.it.car.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.OrderBean;
import com.it.car.bean.OrderItemBean;
import com.it.car.bean.RadarItemTechBean;
import com.it.car.circleimageview.CircleImageView;
import com.it.car.event.DeleteSuccessEvent;
import com.it.car.order.fragment.AllListFragment;
import com.it.car.qa.bean.QuotationBean;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.widgets.UIAlertView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Each inner holder fills one layout from an `OrderItemBean` and attaches click listeners built
 * from values copied out of the item during `bind`.
 */
public class AllOrderListAdapter extends SectionedBaseAdapter {

	/**
	 * Backing data: one `OrderBean` per section, each wrapping a list of order items. The
	 * constructor adds section 0, and `removeOrder` only ever looks there.
	 */
	List<OrderBean> sections = new ArrayList<OrderBean>();
	Context context;
	PullToRefreshListView listView;
	/**
	 * Told whether to show its default background when the visible order list is empty or not.
	 */
	AllListFragment fragment;
	/**
	 * The no-argument `Handler` binds to the Looper of the thread that constructs the adapter.
	 * Background work posts its results through it so they are applied on that thread.
	 */
	Handler handler = new Handler();
	/**
	 * Page counter for loading. `reload` sets it back to 1 before loading again.
	 */
	int pageIndex = 1;

	@Override
	public Object getItem(int section, int position) {
		// Delegates to `getOrderItem`, so indices out of range throw from the backing `ArrayList`
		// instead of returning null.
		return getOrderItem(section, position);
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public int getCountForSection(int section) {
		// Calls `getList()` on the section, so every section must carry a non-null list. The
		// constructor guarantees this for section 0.
		return sections.get(section).getList().size();
	}

	@Override
	public int getItemViewTypeCount() {
		// Must cover every value an item's `getViewHolderType` can return. The switch in
		// `getItemView` handles exactly 0 to 4.
		return 5;// 共五种布局
	}

	public AllOrderListAdapter(Context c, AllListFragment f,
			PullToRefreshListView listview) {
		context = c;
		fragment = f;
		listView = listview;
		// Seeds one empty section so `getSectionCount` returns 1 and `sections.get(0)` is valid
		// before any data arrives. Row counts start at 0.
		OrderBean bean = new OrderBean();
		ArrayList<OrderItemBean> list = new ArrayList<OrderItemBean>();
		bean.setList(list);
		sections.add(bean);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int section, int position) {
		OrderItemBean orderItemBean = getOrderItem(section, position);
		// Each row's type comes from the item, not its position. An item typed 2 gets the
		// `item_pay` layout and `ViewHolder_Pay`.
		return orderItemBean.getViewHolderType();
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {

		// A holder is created only when no view is being reused. Otherwise it comes from the
		// view's tag.
		BaseViewHolder holder = null;
		int type = getItemViewType(section, position);
		View v = convertView;
		// A recycled view is trusted to have been built for the same type, so the cast of its tag
		// matches the layout. Holders only refill fields and never inflate.
		if (v == null) {
			switch (type) {
			case 0:
				v = LayoutInflater.from(context).inflate(
						R.layout.item_accept, parent, false);
				holder = new ViewHolder_accept(v);
				v.setTag(holder);
				break;
			case 1:
				v = LayoutInflater.from(context).inflate(
						R.layout.item_front_pay, parent, false);
				holder = new ViewHolder_frontPay(v);
				v.setTag(holder);
				break;
			case 2:
				v = LayoutInflater.from(context)
						.inflate(R.layout.item_pay, parent, false);
				holder = new ViewHolder_Pay(v);
				v.setTag(holder);
				break;
			case 3:
				v = LayoutInflater.from(context).inflate(
						R.layout.item_comment, parent, false);
				holder = new ViewHolder_comment(v);
				v.setTag(holder);
				break;
			case 4:
				v = LayoutInflater.from(context).inflate(
						R.layout.item_complete, parent, false);
				holder = new ViewHolder_complete(v);
				v.setTag(holder);
				break;
			}
		} else {
			holder = (BaseViewHolder) v.getTag();
		}
		// Binding runs on every call, fresh or reused, so every text, visibility and listener on
		// the row is rewritten from the current item.
		holder.bind(section, position);
		return v;
	}

	public OrderItemBean getOrderItem(int section, int position) {
		return sections.get(section).getList().get(position);
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		// A new empty View is returned for every section, so sections have no visible header.
		return new View(context);
	}

	/**
	 * Shows the fragment's default background when the list is null or empty, and hides it
	 * otherwise. Callers pass the list after it has been changed.
	 */
	public void updateEmptyState(List<OrderItemBean> list) {
		if (list != null && list.size() > 0) {
			fragment.setDefaultBgVisible(false);
		} else {
			fragment.setDefaultBgVisible(true);
		}
	}

	/**
	 * 显示取消订单确认框
	 * 
	 * @param msgHint
	 * @param orderId
	 */
	public void showDeleteConfirm(String msgHint, final String orderId,
			final int section, final int position) {
		// The dialog's button with index 1 (labelled `sure`) confirms. Any other button, or
		// dismissal, does nothing.
		final UIAlertView alertView = new UIAlertView(context).configure(
				msgHint, null, true, new UIAlertView.UIAlertViewDelegate() {
					@Override
					public void onDismissed(UIAlertView alertView) {
					}

					@Override
					public void onButtonClicked(UIAlertView alertView,
							int buttonIndex) {
						if (buttonIndex == 1) { // 确定删除
							// The wait indicator is shown on the calling thread. The network call
							// then runs on a plain Thread and must not touch the adapter's data
							// from there.
							final ProgressWait wait = ProgressWait.show(context);
							new Thread(new Runnable() {
								@Override
								public void run() {
									final String result = ApiClient
											.getInstance().cancelOrder(orderId);
									// The result is handed back through `handler` so the removal
									// and `notifyDataSetChanged` run on the adapter's own thread.
									handler.post(new Runnable() {

										@Override
										public void run() {
											// The wait indicator is dismissed before checking the
											// result, so it closes on both success and failure.
											wait.dismiss();
											if ("1".equals(result)) { // cancelOrder: "1" 成功，否则为错误信息
												// Removes by the section and position captured when
												// the dialog was built, not by `orderId`.
												sections.get(section).getList()
														.remove(position);
												// Runs after the removal so that cancelling the last
												// order, leaving size 0, shows the fragment's
												// default background.
												updateEmptyState(sections
														.get(section).getList());
												// A `DeleteSuccessEvent` carrying the cancelled id
												// is posted on EventBus's default bus, then the list
												// is redrawn.
												EventBus.getDefault()
														.post(new DeleteSuccessEvent(
																orderId));
												notifyDataSetChanged();
											} else {
												ToastMaster.showShort(context,
														context.getResources()
																.getString(
																		R.string.delFailed));
											}
										}
									});
								}
							}).start();
						}
					}
				}, context.getResources().getString(R.string.sure), context
						.getResources().getString(R.string.cancel));
		alertView.show();
	}

	/**
	 * Holder for type 0 (`item_accept`). Its state layout is forced visible on each bind, and it
	 * wires the cancel, add and see-alternative buttons.
	 */
	class ViewHolder_accept implements BaseViewHolder {
		/**
		 * Keeps the enclosing adapter as a field, so code that is handed only the holder (each
		 * listener below receives `this`) can reach it.
		 */
		final AllOrderListAdapter adapter = AllOrderListAdapter.this;
		@InjectView(R.id.stateLayout)
		View mStateLayout;

		@InjectView(R.id.seeAlternativeBtn)
		TextView mSeeAlternativeBtn;

		@InjectView(R.id.addBtn)
		TextView mAddBtn;

		@InjectView(R.id.cancelBtn)
		TextView mCancelBtn;

		@InjectView(R.id.carLogoIV)
		ImageView mCarLogoIV;

		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		@InjectView(R.id.typeTV)
		TextView mTypeTV;

		@InjectView(R.id.timeTV)
		TextView mTimeTV;

		@InjectView(R.id.messageTV)
		TextView mMessageTV;

		@InjectView(R.id.layout)
		View mLayout;

		public ViewHolder_accept(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(final int section, final int position) {
			OrderItemBean item = sections.get(section).getList().get(position);

			final String orderId = item.getOrderId();
			final String carName = item.getCarName();
			final String carLogo = item.getCarLogo();
			final String orderType = item.getOrderType();
			final String addTime = item.getAddTime();
			final String content = item.getContent();

			// Visibility is set on every bind because a recycled row may carry whatever an earlier
			// bind left.
			mStateLayout.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + carLogo, mCarLogoIV,
					Constants.LOADING_IMAGE_OPTIONS);
			mCarNameTV.setText(carName);

			// The label depends on `orderType`: "0" gives `dailyMaintenance`, and anything else,
			// including null (since "0".equals(null) is false), gives `problemFix`.
			mTypeTV.setText(context.getResources()
					.getString(
							"0"
									.equals(orderType) ? R.string.dailyMaintenance
									: R.string.problemFix));
			mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
			mMessageTV.setText(content);
			// Each listener is a fresh object holding the values read from this item, so a
			// recycled row never keeps the previous order's id.
			mLayout.setOnClickListener(new AllOrderListAdapterViewHolderAcceptClosure(
					this, orderId, carName, carLogo, orderType, addTime,
					content));
			// The cancel listener receives the section and position as well as the id, matching
			// the arguments `showDeleteConfirm` takes.
			mCancelBtn.setOnClickListener(new AllOrderListAdapterViewHolderAcceptClosure2(
					this, orderId, section, position));

			mAddBtn.setOnClickListener(new AllOrderListAdapterViewHolderAcceptClosure3(
					this, orderType, orderId));
			mSeeAlternativeBtn
					.setOnClickListener(new AllOrderListAdapterViewHolderAcceptClosure4(
							this, orderId));
		}

	}

	/**
	 * Holder for type 1 (`item_front_pay`). Shows the technician, the car, and the deposit and
	 * total from the quotation.
	 */
	class ViewHolder_frontPay implements BaseViewHolder {
		final AllOrderListAdapter adapter = AllOrderListAdapter.this;
		@InjectView(R.id.headClickLayout)
		View mHeadClickLayout;

		@InjectView(R.id.technicianHeadIV)
		CircleImageView mTechnicianHeadIV;

		@InjectView(R.id.technicianNameTV)
		TextView mTechnicianNameTV;

		@InjectView(R.id.orderStateTV)
		TextView mOrderStateTV;

		@InjectView(R.id.technicianPhoneTV)
		TextView mTechnicianPhoneTV;

		@InjectView(R.id.carLogoIV)
		ImageView mCarLogoIV;

		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		@InjectView(R.id.typeTV)
		TextView mTypeTV;

		@InjectView(R.id.timeTV)
		TextView mTimeTV;

		@InjectView(R.id.messageTV)
		TextView mMessageTV;

		@InjectView(R.id.frontPriceTV)
		TextView mFrontPriceTV;

		@InjectView(R.id.allPriceTV)
		TextView mAllPriceTV;

		public ViewHolder_frontPay(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			OrderItemBean item = sections.get(section).getList().get(position);

			final String carName = item.getCarName();
			final String carLogo = item.getCarLogo();
			final String carType = item.getCarType();
			final String addTime = item.getAddTime();// 订单生成时间
			final String content = item.getContent();// 车辆描述

			// `getTechInfo()` is dereferenced straight away, so items of this type are expected to
			// carry technician info. `getQuotInfo()`, by contrast, is checked for null.
			final RadarItemTechBean tech = item.getTechInfo();
			final String technicianId = tech.getUserId();// 技师ID
			final String technicianName = tech.getName();// 技师姓名
			final String techHeadImg = tech.getHeadImg();// 技师头像

			final QuotationBean quotInfo = item.getQuotInfo();

			// Both prices start empty and stay empty when there is no quotation.
			String earnest = "";// 定金
			String assess = "";// 总价

			if (quotInfo != null) {
				earnest = quotInfo.getEarnest();
				assess = quotInfo.getAssess();
			}
			mTechnicianNameTV.setText(technicianName);
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + techHeadImg, mTechnicianHeadIV,
					Constants.HEAD_IMAGE_OPTIONS);
			mOrderStateTV.setVisibility(View.VISIBLE);
			// The state label is shown and the technician's phone is hidden on every bind, so rows
			// reused from another order don't keep stale visibility.
			mTechnicianPhoneTV.setVisibility(View.GONE);
			mHeadClickLayout.setOnClickListener(new AllOrderListAdapterViewHolderFrontPayClosure(
					this, technicianId));
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + carLogo, mCarLogoIV,
					Constants.LOADING_IMAGE_OPTIONS);
			mCarNameTV.setText(carName);
			// Unlike the accept row, this label is chosen from `carType`: "0" gives
			// `dailyMaintenance`, and any other value gives `problemFix`.
			mTypeTV.setText(context.getResources()
					.getString(
							"0".equals(carType) ? R.string.dailyMaintenance
									: R.string.problemFix));
			mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
			// Both branches set visibility and text. A reused row that hid the message for a blank
			// order must show it again for the next one.
			if (!StringUtils.isBlank(content)) {
				mMessageTV.setVisibility(View.VISIBLE);
				mMessageTV.setText(content);
			} else {
				mMessageTV.setVisibility(View.GONE);
				mMessageTV.setText(content);
			}
			// A blank deposit is shown as "0". With no quotation, `earnest` stays "" and the view
			// reads "￥0". A deposit of "200" reads "￥200".
			mFrontPriceTV.setText("￥"
					+ (StringUtils.isBlank(earnest) ? "0" : earnest));// 定金
			mAllPriceTV.setText("￥"
					+ (StringUtils.isBlank(assess) ? "0" : assess));// 总价
		}

		@OnClick(R.id.headClickLayout)
		public void onClick() {
		}
	}

	/**
	 * Holder for type 2 (`item_pay`). Binds like the front-pay row and adds a see-progress button.
	 */
	class ViewHolder_Pay implements BaseViewHolder {
		final AllOrderListAdapter adapter = AllOrderListAdapter.this;

		@InjectView(R.id.headClickLayout)
		View mHeadClickLayout;

		@InjectView(R.id.technicianHeadIV)
		CircleImageView mTechnicianHeadIV;

		@InjectView(R.id.technicianNameTV)
		TextView mTechnicianNameTV;

		@InjectView(R.id.orderStateTV)
		TextView mOrderStateTV;

		@InjectView(R.id.technicianPhoneTV)
		TextView mTechnicianPhoneTV;

		@InjectView(R.id.carLogoIV)
		ImageView mCarLogoIV;

		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		@InjectView(R.id.typeTV)
		TextView mTypeTV;

		@InjectView(R.id.timeTV)
		TextView mTimeTV;

		@InjectView(R.id.messageTV)
		TextView mMessageTV;

		@InjectView(R.id.frontPriceTV)
		TextView mFrontPriceTV;

		@InjectView(R.id.allPriceTV)
		TextView mAllPriceTV;

		@InjectView(R.id.seeProgressBtn)
		TextView mSeeProgressBtn;

		public ViewHolder_Pay(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			OrderItemBean item = sections.get(section).getList().get(position);

			final String orderId = item.getOrderId();
			final String carName = item.getCarName();
			final String carLogo = item.getCarLogo();
			final String carType = item.getCarType();
			final String addTime = item.getAddTime();// 订单生成时间
			final String content = item.getContent();// 车辆描述

			final RadarItemTechBean tech = item.getTechInfo();
			final String technicianId = tech.getUserId();// 技师ID
			final String technicianName = tech.getName();// 技师姓名
			final String techHeadImg = tech.getHeadImg();// 技师头像
			// The phone is read only to pass to the see-progress listener. The phone view itself
			// is hidden further down.
			final String telPhone = tech.getPhone();// 技师电话

			final QuotationBean quotInfo = item.getQuotInfo();

			String earnest = "";// 定金
			String assess = "";// 总价

			if (quotInfo != null) {
				earnest = quotInfo.getEarnest();
				assess = quotInfo.getAssess();
			}
			mTechnicianNameTV.setText(technicianName);
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + techHeadImg, mTechnicianHeadIV,
					Constants.HEAD_IMAGE_OPTIONS);
			mOrderStateTV.setVisibility(View.VISIBLE);
			mTechnicianPhoneTV.setVisibility(View.GONE);
			mHeadClickLayout.setOnClickListener(new AllOrderListAdapterViewHolderPayClosure(
					this, technicianId));
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST
							+ carLogo, mCarLogoIV, Constants.LOADING_IMAGE_OPTIONS);
			mCarNameTV.setText(carName);
			mTypeTV.setText(context.getResources()
					.getString(
							"0".equals(carType) ? R.string.dailyMaintenance
									: R.string.problemFix));
			mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
			if (!StringUtils.isBlank(content)) {
				mMessageTV.setVisibility(View.VISIBLE);
				mMessageTV.setText(content);
			} else {
				mMessageTV.setVisibility(View.GONE);
				mMessageTV.setText(content);
			}
			mFrontPriceTV.setText("￥"
					+ (StringUtils.isBlank(earnest) ? "0" : earnest));// 定金
			mAllPriceTV.setText("￥"
					+ (StringUtils.isBlank(assess) ? "0" : assess));// 总价

			// The listener receives the raw `earnest` and `assess` values. These may be empty, not
			// the "0" substituted for display.
			mSeeProgressBtn.setOnClickListener(new AllOrderListAdapterViewHolderPayClosure2(
					this, orderId, technicianId, techHeadImg, technicianName,
					telPhone, addTime, earnest, assess));
		}

		@OnClick(R.id.headClickLayout)
		public void onClick() {
		}

	}

	/**
	 * Holder for type 3 (`item_comment`). Shows total, deposit and actual-payment fields and wires
	 * the comment button.
	 */
	class ViewHolder_comment implements BaseViewHolder {
		final AllOrderListAdapter adapter = AllOrderListAdapter.this;

		@InjectView(R.id.headClickLayout)
		View mHeadClickLayout;

		@InjectView(R.id.technicianHeadIV)
		CircleImageView mTechnicianHeadIV;

		@InjectView(R.id.technicianNameTV)
		TextView mTechnicianNameTV;

		@InjectView(R.id.orderStateTV)
		TextView mOrderStateTV;

		@InjectView(R.id.technicianPhoneTV)
		TextView mTechnicianPhoneTV;

		@InjectView(R.id.carLogoIV)
		ImageView mCarLogoIV;

		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		@InjectView(R.id.typeTV)
		TextView mTypeTV;

		@InjectView(R.id.timeTV)
		TextView mTimeTV;

		@InjectView(R.id.messageTV)
		TextView mMessageTV;

		@InjectView(R.id.earnestTV)
		TextView mEarnestTV;

		@InjectView(R.id.assessTV)
		TextView mAssessTV;

		@InjectView(R.id.realPayTV)
		TextView mRealPayTV;

		@InjectView(R.id.commentBtn)
		TextView mCommentBtn;

		public ViewHolder_comment(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			OrderItemBean item = sections.get(section).getList().get(position);

			final String orderId = item.getOrderId();
			final String carName = item.getCarName();
			final String carLogo = item.getCarLogo();
			final String carType = item.getCarType();
			final String addTime = item.getAddTime();// 订单生成时间
			final String content = item.getContent();// 车辆描述

			final RadarItemTechBean tech = item.getTechInfo();
			final String technicianId = tech.getUserId();// 技师ID
			final String technicianName = tech.getName();// 技师姓名
			final String techHeadImg = tech.getHeadImg();// 技师头像

			final QuotationBean quotInfo = item.getQuotInfo();

			String earnest = "";// 定金
			String assess = "";// 总价

			if (quotInfo != null) {
				earnest = quotInfo.getEarnest();
				assess = quotInfo.getAssess();
			}
			mTechnicianNameTV.setText(technicianName);
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + techHeadImg, mTechnicianHeadIV,
					Constants.HEAD_IMAGE_OPTIONS);
			mOrderStateTV.setVisibility(View.VISIBLE);
			mTechnicianPhoneTV.setVisibility(View.GONE);
			mHeadClickLayout.setOnClickListener(new AllOrderListAdapterViewHolderCommentClosure(
					this, technicianId));
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + carLogo, mCarLogoIV,
					Constants.LOADING_IMAGE_OPTIONS);
			mCarNameTV.setText(carName);
			mTypeTV.setText(context.getResources()
					.getString(
							"0".equals(carType) ? R.string.dailyMaintenance
									: R.string.problemFix));
			mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
			if (!StringUtils.isBlank(content)) {
				mMessageTV.setVisibility(View.VISIBLE);
				mMessageTV.setText(content);
			} else {
				mMessageTV.setVisibility(View.GONE);
				mMessageTV.setText(content);
			}
			// The total and deposit use the same blank-to-"0" rule as the pay rows, written to the
			// `assessTV` and `earnestTV` views here.
			mAssessTV.setText("￥"
					+ (StringUtils.isBlank(assess) ? "0" : assess));// 总价
			mEarnestTV.setText("￥"
					+ (StringUtils.isBlank(earnest) ? "0" : earnest));// 定金
			// This tests the literal "" rather than a field from the item, so the text does not
			// vary between orders.
			mRealPayTV.setText("￥"
					+ (StringUtils.isBlank("") ? "0" : ""));// 实际支付
			// The comment listener gets the car's name, logo and type together with the raw total
			// and description.
			mCommentBtn.setOnClickListener(new AllOrderListAdapterViewHolderCommentClosure2(
					this, orderId, carName, carLogo, carType, assess, content));
		}

		@OnClick(R.id.headClickLayout)
		public void onClick() {
		}

	}

	/**
	 * Holder for type 4 (`item_complete`). Like the comment row, but with a see-progress button in
	 * place of the comment button.
	 */
	class ViewHolder_complete implements BaseViewHolder {
		final AllOrderListAdapter adapter = AllOrderListAdapter.this;

		@InjectView(R.id.headClickLayout)
		View mHeadClickLayout;

		@InjectView(R.id.technicianHeadIV)
		CircleImageView mTechnicianHeadIV;

		@InjectView(R.id.technicianNameTV)
		TextView mTechnicianNameTV;

		@InjectView(R.id.orderStateTV)
		TextView mOrderStateTV;

		@InjectView(R.id.technicianPhoneTV)
		TextView mTechnicianPhoneTV;

		@InjectView(R.id.carLogoIV)
		ImageView mCarLogoIV;

		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		@InjectView(R.id.typeTV)
		TextView mTypeTV;

		@InjectView(R.id.timeTV)
		TextView mTimeTV;

		@InjectView(R.id.messageTV)
		TextView mMessageTV;

		@InjectView(R.id.earnestTV)
		TextView mEarnestTV;

		@InjectView(R.id.assessTV)
		TextView mAssessTV;

		@InjectView(R.id.realPayTV)
		TextView mRealPayTV;

		@InjectView(R.id.seeProgressBtn)
		TextView mSeeProgressBtn;

		public ViewHolder_complete(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			OrderItemBean item = sections.get(section).getList().get(position);

			final String orderId = item.getOrderId();
			// This row takes its car name and logo from `getBrandName`/`getBrandLogo`, while the
			// other four holders use `getCarName`/`getCarLogo`.
			final String carName = item.getBrandName();
			final String carLogo = item.getBrandLogo();
			final String carType = item.getCarType();
			final String addTime = item.getAddTime();// 订单生成时间
			final String content = item.getContent();// 车辆描述

			final RadarItemTechBean tech = item.getTechInfo();
			final String technicianId = tech.getUserId();// 技师ID
			final String technicianName = tech.getName();// 技师姓名
			final String techHeadImg = tech.getHeadImg();// 技师头像
			final String telPhone = tech.getPhone();// 技师电话

			final QuotationBean quotInfo = item.getQuotInfo();

			String earnest = "";// 定金
			String assess = "";// 总价

			if (quotInfo != null) {
				earnest = quotInfo.getEarnest();
				assess = quotInfo.getAssess();
			}
			mTechnicianNameTV.setText(technicianName);
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + techHeadImg, mTechnicianHeadIV,
					Constants.HEAD_IMAGE_OPTIONS);
			mOrderStateTV.setVisibility(View.VISIBLE);
			mTechnicianPhoneTV.setVisibility(View.GONE);
			mHeadClickLayout.setOnClickListener(new AllOrderListAdapterViewHolderCompleteClosure(
					this, technicianId));
			ImageLoader.getInstance().displayImage(
					Constants.RES_HOST + carLogo, mCarLogoIV,
					Constants.LOADING_IMAGE_OPTIONS);
			mCarNameTV.setText(carName);
			mTypeTV.setText(context.getResources()
					.getString(
							"0".equals(carType) ? R.string.dailyMaintenance
									: R.string.problemFix));
			mTimeTV.setText(Utils.formatDateTimeAgo(addTime));
			if (!StringUtils.isBlank(content)) {
				mMessageTV.setVisibility(View.VISIBLE);
				mMessageTV.setText(content);
			} else {
				mMessageTV.setVisibility(View.GONE);
				mMessageTV.setText(content);
			}
			mAssessTV.setText("￥"
					+ (StringUtils.isBlank(assess) ? "0" : assess));// 总价
			mEarnestTV.setText("￥"
					+ (StringUtils.isBlank(earnest) ? "0" : earnest));// 定金
			mRealPayTV.setText("￥"
					+ (StringUtils.isBlank("") ? "0" : ""));// 实际支付
			// Receives the same argument list as the pay row's progress listener, built from this
			// item's values.
			mSeeProgressBtn.setOnClickListener(new AllOrderListAdapterViewHolderCompleteClosure2(
					this, orderId, technicianId, techHeadImg, technicianName,
					telPhone, addTime, earnest, assess));
		}

		@OnClick(R.id.headClickLayout)
		public void onClick() {
		}
	}

	/**
	 * Starts a new Thread that runs `AllOrderListAdapterClosure2` with this adapter and the
	 * refresh flag. Each call starts its own thread.
	 */
	public void loadOrders(boolean isRefresh) {
		new Thread(new AllOrderListAdapterClosure2(this, isRefresh)).start();
	}

	/**
	 * Resets paging to the first page, then loads with `isRefresh` false.
	 */
	public void reload() {
		pageIndex = 1;
		loadOrders(false);
	}

	/**
	 * Removes the first item in section 0 whose id equals `orderId`. Other sections are not
	 * searched.
	 */
	public void removeOrder(String orderId) {
		List<OrderItemBean> list = sections.get(0).getList();
		boolean isRemove = false;
		for (int i = 0; i < list.size(); i++) {
			// The comparison calls `equals` on each item's id, so every item in the list needs a
			// non-null id.
			if (list.get(i).getOrderId().equals(orderId)) {
				list.remove(i);
				isRemove = true;
				// Stopping right after the remove keeps the indices valid. At most one match is
				// removed even if ids repeat.
				break;
			}
		}
		// Nothing is redrawn and the empty state is left alone when no item matched, for example
		// for an id already removed elsewhere.
		if (isRemove) {
			notifyDataSetChanged();
			updateEmptyState(list);
		}
	}
}
