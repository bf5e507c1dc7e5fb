/*
 * Shows an order's progress trace. onCreate inflates a header and a footer around a list, then
 * reads order details from the launching intent. When an order id is present, it fetches the trace
 * off the main thread and posts the result back through handler to fill the list and the amount
 * due. The bottom pay bar appears only when opened with isFromPay, and its button confirms in a
 * dialog, requests a pay URL in the background and opens it in WebActivity.
 */
package com.it.car.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseScanActivity;
import com.it.car.bean.PayBean;
import com.it.car.bean.ProgressBean;
import com.it.car.bean.ProgressItemBean;
import com.it.car.order.adapter.ProgressAdapter;
import com.it.car.pay.PayActivity;
import com.it.car.pay.WebActivity;
import com.it.car.utils.RecordUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.UIAlertView;
import com.walnutlabs.android.ProgressWait;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProgressActivity extends BaseScanActivity {

	@InjectView(R.id.listView) ListView mListView;

	@InjectView(R.id.bottomLayout) View mBottomLayout;

	
	/**
	 * Filled by loadIntentData from intent extras; orderId keys both the progress request and the
	 * pay request.
	 */
	String orderId,technicianHeadUrl,technicianAvatarUrl,technicianName,technicianPhone,orderTime,remark;
	
	/**
	 * From the isFromPay extra; only when true is the pay bar shown after a successful load.
	 */
	boolean fromPay;

	
	
	ProgressAdapter progressAdapter;
	
	ProgressWait progressDialog;

	/**
	 * Assigned by createHeaderView and createFooterView, so they stay null until setupListView has
	 * run.
	 */
	ImageView technicianHeadImage, carLogoImage; 
	TextView technicianNameText, technicianPhoneText, carNameText, orderTypeText, kmText, contentText, timeText, assessText, earnestText, realPayText, orderNumberText, orderTimeText;
	LinearLayout voiceLayout, imagesLayout;
	View headerClickLayout;
	
	/**
	 * Set to the newest trace entry's current total; stays empty when the load fails or the trace
	 * is empty, and the pay dialog then formats an empty amount.
	 */
	String totalPrice = "";
	
	
	/**
	 * Plays audio from the URL stored in the clicked view's tag; a missing or blank tag does
	 * nothing.
	 */
	View.OnClickListener recordClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getTag() != null) {
				String url = v.getTag().toString();
				if(!StringUtils.isBlank(url)) {
					RecordUtils.getInstance().playAudio(url);
				}
				
			}
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress);
		// Injection must follow setContentView so the ids resolve inside the inflated layout.
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.orderSearch));
		
		// setupListView must come first because loadIntentData writes into the header's text views
		// it creates.
		setupListView();
		loadIntentData();
	}
		
	private void setupListView() {
		View headerView = createHeaderView();
		View footerView = createFooterView();
		mListView.addHeaderView(headerView);
		mListView.addFooterView(footerView);
		
		progressAdapter = new ProgressAdapter(ProgressActivity.this);
		mListView.setAdapter(progressAdapter);
	}
	
	public View createHeaderView() {

	
		// Inflated with no parent, since the list view attaches it as a header itself.
		View headerView = LayoutInflater.from(ProgressActivity.this).inflate(R.layout.progress_header, null);
		
		headerClickLayout = headerView.findViewById(R.id.headClickLayout);
		
		technicianHeadImage = (ImageView)headerView.findViewById(R.id.technicianHeadIV);
		technicianNameText = (TextView)headerView.findViewById(R.id.technicianNameTV);
		technicianPhoneText = (TextView)headerView.findViewById(R.id.technicianPhoneTV);
		
		carLogoImage = (ImageView)headerView.findViewById(R.id.carLogoIV);
		carNameText = (TextView)headerView.findViewById(R.id.carNameTV);
		orderTypeText = (TextView)headerView.findViewById(R.id.orderTypeTV);
		kmText = (TextView)headerView.findViewById(R.id.kmTV);
		
		contentText = (TextView)headerView.findViewById(R.id.contentTV);
		voiceLayout = (LinearLayout)headerView.findViewById(R.id.voiceLayout);
		timeText = (TextView)headerView.findViewById(R.id.timeTV);
		
		imagesLayout = (LinearLayout)headerView.findViewById(R.id.imagesLayout);
		
		assessText = (TextView)headerView.findViewById(R.id.assessTV);
		earnestText = (TextView)headerView.findViewById(R.id.earnestTV);
		realPayText = (TextView)headerView.findViewById(R.id.realPayTV);
		
		return headerView;
	}
	
	public View createFooterView() {
		
		View footerView = LayoutInflater.from(ProgressActivity.this).inflate(R.layout.progress_footer, null);
		orderNumberText = (TextView)footerView.findViewById(R.id.orderNumberTV);
		orderTimeText = (TextView)footerView.findViewById(R.id.orderTimeTV);
			
		return footerView;
	}
	
	
	public void loadIntentData() {
		technicianHeadUrl = getIntent().getStringExtra("technicianHeadUrl");
		technicianAvatarUrl = getIntent().getStringExtra("technicianHeadUrl");
		technicianName = getIntent().getStringExtra("technicianName");
		// A missing or blank name falls back to the guest string.
		if(StringUtils.isBlank(technicianName)) {
			technicianName = getResources().getString(R.string.guest);
		}
		technicianPhone = getIntent().getStringExtra("technicianPhoneNumber");
		orderTime = getIntent().getStringExtra("time");
		String earnest = getIntent().getStringExtra("earnest");
		// A blank earnest shows ￥0; an extra of "120" shows ￥120.
		earnestText.setText("￥" + (StringUtils.isBlank(earnest) ? "0" : earnest));
		String assess = getIntent().getStringExtra("assess");
		assessText.setText("￥" + (StringUtils.isBlank(assess) ? "0" :assess));
		
		orderId = getIntent().getStringExtra("orderId");
		fromPay = getIntent().getBooleanExtra("isFromPay", false);
		
		// Without an order id no request is made and the dialog is never shown.
		if(!StringUtils.isBlank(orderId)) {
			progressDialog = ProgressWait.show(ProgressActivity.this);
			new Thread(new Runnable() {

				public void run() {
					loadProgress();
				}
			}).start();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the audio player used by recordClickListener.
		RecordUtils.getInstance().release();
	}

	// Fetches the order trace in the background and shows it, newest entry first
	public void loadProgress() {
		new Thread(new Runnable() {

			public void run() {
				// A network call, so it runs on a worker thread; views are touched only inside the
				// runnable posted to handler.
				final ProgressBean bean = ApiClient.getInstance().getOrderProgress(orderId);
				handler.post(new Runnable() {

					public void run() {
						progressDialog.dismiss();
						// Success requires a non-null response with status "1"; anything else
						// shows the failure toast.
						if(bean != null && bean.getStatus().equals("1")) {
							mListView.setVisibility(View.VISIBLE);
							if(fromPay) {
								mBottomLayout.setVisibility(View.VISIBLE);
							}
							List<ProgressItemBean> list = bean.getTraceList();
							if(list != null && list.size() > 0) {
								// Sorts latest first: when rhs is later, 1 places lhs after it,
								// e.g. lhs at 09:00 and rhs at 10:00 on the same day puts rhs
								// first. Equal times give -1, and an unparsable time prints the
								// trace and returns 0.
								Collections.sort(list, new Comparator<ProgressItemBean>() {

									@Override
									public int compare(ProgressItemBean lhs,
											ProgressItemBean rhs) {
										return compareTime(lhs, rhs);
									}

									public int compareTime(ProgressItemBean lhs, ProgressItemBean rhs) {
										int result = 0;
										try {
											// Parsed with the default time zone; both sides use
											// the same pattern, so only their order matters.
											long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lhs.getTraceTime()).getTime();

											long rhsTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rhs.getTraceTime()).getTime();

											if(rhsTime > time) {
												result = 1;

											} else {
												result = -1;
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										return result;
									}
								});
								// After the sort index 0 is the newest entry, so its current total
								// is the amount due.
								totalPrice = list.get(0).getNowTotal();
								progressAdapter.setItems(list);
							}
							// Runs even with an empty trace, showing ￥0 when no total was found.
							realPayText.setText("￥" + (!StringUtils.isBlank(totalPrice) ? totalPrice : "0"));
							
						} else {
							ToastMaster.showLong(ProgressActivity.this, getResources().getString(R.string.getOrderDetailFailed));
						}
					}
				});
			}
		}).start();
	}

	@OnClick(R.id.payBtn) public void pay() {
		// The dialog message formats the realPayMoney string with totalPrice.
		new UIAlertView(ProgressActivity.this).configure(getResources().getString(R.string.surePay_), String.format(getResources().getString(R.string.realPayMoney), totalPrice), true, new UIAlertView.UIAlertViewDelegate() {
			
			@Override
			public void onDismissed(UIAlertView alertView) {
			}
			
			@Override
			public void onButtonClicked(UIAlertView alertView, int buttonIndex) {
				// Only button index 1 starts the payment; any other index does nothing here.
				if(buttonIndex == 1) {
					final ProgressWait wait = ProgressWait.show(ProgressActivity.this);
					new Thread(new Runnable() {

						public void run() {
							// 到支付页付款（结果只由支付页返回）
							final PayBean bean = ApiClient.getInstance().pay(orderId, PayActivity.PAY_TYPE_SFT, "");
							handler.post(new Runnable() {

								public void run() {
									wait.dismiss();
									// Opens the returned URL only when the status is "1" and the
									// URL is non-blank.
									if(bean != null && "1".equals(bean.getStatus()) && !StringUtils.isBlank(bean.getPayUrl())) {
										Intent intent = new Intent(ProgressActivity.this, WebActivity.class);
										intent.putExtra("url", bean.getPayUrl());
										startActivity(intent);
									} else {
										// Shows the server's message when present, otherwise a
										// fixed failure text.
										ToastMaster.showShort(ProgressActivity.this, bean != null && !StringUtils.isBlank(bean.getMesage()) ? bean.getMesage() : "支付请求失败");
									}
								}
							});
						}
					}).start();
					
				}
			}
		}, getResources().getString(R.string.ensure), getResources().getString(R.string.cancel)).show();
	}
}
