/*
 * Lets the user pick one quoted alternative for an order and confirm it. makeOrder shows a confirm
 * dialog with the chosen amounts, and confirming runs confirmQuote on a worker thread. The result
 * comes back through the activity's handler: success posts ChooseTechSuccessEvent and finishes,
 * while a server message opens a dialog. Any button on that dialog reloads the quotes with
 * getQuotesByIds on another worker thread. The parsed reply then resets the adapter and zeroes the
 * amounts.
 */
package com.it.car.order;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.AlternativeBean;
import com.it.car.bean.EditQuotationBean;
import com.it.car.bean.TechInfoItemBean;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.order.adapter.AlternativeListAdapter;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.UIAlertView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AlternativeActivity extends BaseTitleActivity {
	@InjectView(R.id.listView)
	ListView mListView;
	@InjectView(R.id.assessTV)
	TextView mAssessTV;
	@InjectView(R.id.earnestTV)
	TextView mEarnestTV;

	AlternativeListAdapter adapter;

	String orderId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alternative_list);
		ButterKnife.inject(this);
		setTitle(getResources().getString(R.string.alternative));
		initViews();
	}

	public void initViews() {
		orderId = getIntent().getStringExtra("orderId");
		adapter = new AlternativeListAdapter(this);
		mListView.setAdapter(adapter);

		// The orderId string becomes the adapter's quote ids; LoadQuotesTask later reads them back
		// and splits them on commas.
		adapter.setQuoteIds(orderId);
	}

	/**
	 * Blank values display as 0, e.g. showAmounts("", "") sets both views to "0", as the reload
	 * path does.
	 */
	public void showAmounts(String assessPrice, String earnestPrice) {
		mAssessTV.setText("" + (StringUtils.isBlank(assessPrice) ? "0" : assessPrice));
		mEarnestTV.setText("" + (StringUtils.isBlank(earnestPrice) ? "0" : earnestPrice));
	}

	@OnClick(R.id.makeOrderBtn)
	public void makeOrder() {
		// Null means nothing is selected, so only a prompt toast is shown.
		AlternativeBean bean = adapter.getSelectedAlternative();
		if (bean != null) {
			// Blank amounts are normalized to "0" before use, so the dialog text and the confirm
			// request carry the same values.
			final String assess = StringUtils.isBlank(bean.getAssess()) ? "0" : bean.getAssess();
			final String earnest = StringUtils.isBlank(bean.getEarnest()) ? "0" : bean.getEarnest();
			UIAlertView alertView = new UIAlertView(AlternativeActivity.this).configure(getResources()
					.getString(R.string.ensureSendOrder_), String.format(
					getResources().getString(R.string.guJiaDingJin), assess, earnest), true,
					new ConfirmQuoteDialogListener(this, bean, earnest, assess),
					getResources().getString(R.string.ensure), getResources().getString(R.string.cancel));
			alertView.show();
		} else {
			ToastMaster.showShort(AlternativeActivity.this, getResources().getString(R.string.pleaseChoosePayAlternative));
		}

	}

	public void showResultDialog(String message) {
		UIAlertView alertView = new UIAlertView(AlternativeActivity.this).configure(null, message, true,
				new ReloadQuotesDialogListener(this), getResources().getString(R.string.ensure));
		alertView.show();
	}

	static class ConfirmQuoteDialogListener implements UIAlertView.UIAlertViewDelegate {
		final AlternativeActivity activity;
		final AlternativeBean bean;
		final String earnest;
		final String assess;

		ConfirmQuoteDialogListener(AlternativeActivity activity, AlternativeBean bean, String earnest, String assess) {
			this.activity = activity;
			this.bean = bean;
			this.earnest = earnest;
			this.assess = assess;
		}

		@Override
		public void onButtonClicked(UIAlertView alertView, int buttonIndex) {
			// Only index 1 starts the request; any other index does nothing here.
			if (buttonIndex == 1) {

				ProgressWait wait = ProgressWait.show(activity);
				// The network call runs off the main thread, and the wait dialog stays up until
				// the posted result task dismisses it.
				new Thread(new ConfirmQuoteTask(this, wait)).start();
			}
		}

		@Override
		public void onDismissed(UIAlertView alertView) {
		}
	}

	static class ConfirmQuoteTask implements Runnable {
	  final ConfirmQuoteDialogListener outer;
	  final ProgressWait wait;

	  ConfirmQuoteTask(ConfirmQuoteDialogListener outer, ProgressWait wait) {
		this.outer = outer;
		this.wait = wait;
	  }

	  @Override
	  public void run() {
		// Blocking call on the worker thread; its string result selects one of three outcomes in
		// ShowConfirmResultTask.
		final String result = ApiClient.getInstance().confirmQuote(outer.bean.getQuotId(), "", outer.earnest, outer.assess);
	    ((AlternativeActivity)outer.activity).handler.post(new ShowConfirmResultTask(this, result));
	  }
	}

	/**
	 * Posted through the handler so it runs where it can touch the wait dialog and the views.
	 */
	static class ShowConfirmResultTask implements Runnable {
	  final ConfirmQuoteTask outer;
	  final String result;

	  ShowConfirmResultTask(ConfirmQuoteTask outer, String result) {
	    this.outer = outer;

	    this.result = result;
	  }

	  @Override
	  public void run() {
	    outer.wait.dismiss();
	    // Exactly "1" means success. Any other non-blank string is shown in a dialog whose button
	    // reloads the quotes, and a blank result gives a generic failure toast.
	    if (result.equals("1")) {
	      ToastMaster.showLong(outer.outer.activity, outer.outer.activity.getResources()
	          .getString(R.string.sendOrderSuccess));
	      // Listeners such as the technician list screen close on this event as well.
	      EventBus.getDefault().post(new ChooseTechSuccessEvent());
	      outer.outer.activity.finish();
	    }
	    else if (!StringUtils.isBlank(result)) {
	    	outer.outer.activity.showResultDialog(result);
	    }
	    else {
	      ToastMaster.showShort(outer.outer.activity, outer.outer.activity.getResources()
	          .getString(R.string.sendOrderFailed));
	    }
	  }
	}

	/**
	 * Delegate for the dialog shown after a non-success confirm result; it restarts the quote load
	 * with its own wait dialog.
	 */
	static class ReloadQuotesDialogListener implements UIAlertView.UIAlertViewDelegate {
		final AlternativeActivity activity;

		ReloadQuotesDialogListener(AlternativeActivity activity) {
			this.activity = activity;
		}

		// Any button reloads the quotations
		@Override
		public void onButtonClicked(UIAlertView alertView, int buttonIndex) {

			final ProgressWait wait = ProgressWait.show(activity);
			new Thread(new LoadQuotesTask(this, wait)).start();

		}

		@Override
		public void onDismissed(UIAlertView alertView) {
		}
	}

	static class LoadQuotesTask implements Runnable {
		final ReloadQuotesDialogListener outer;
		final ProgressWait wait;

		LoadQuotesTask(ReloadQuotesDialogListener outer, ProgressWait wait) {
			this.outer = outer;

			this.wait = wait;
		}

		@Override
		public void run() {
			// Reads the comma-separated ids that setQuoteIds stored, then fetches all those quotes
			// in one request.
			final String orderIds = outer.activity.adapter.getQuoteIds();
			final String response = ApiClient.getInstance().getQuotesByIds(orderIds);
			((AlternativeActivity) outer.activity).handler.post(new ShowQuotesTask(this, response, orderIds));
		}
	}

	static class ShowQuotesTask implements Runnable {
		final LoadQuotesTask outer;
		final String response;
		final String orderIds;

		ShowQuotesTask(LoadQuotesTask outer, String response, String orderIds) {
			this.outer = outer;
			this.response = response;
			this.orderIds = orderIds;
		}

		@Override
		public void run() {
			outer.wait.dismiss();
			// A blank response means the request failed outright, so no JSON parsing is tried.
			if (StringUtils.isBlank(response)) {
				ToastMaster.showShort(outer.outer.activity, outer.outer.activity.getResources()
						.getString(R.string.requestDataFailed));
			}
			else {
				try {
					JSONObject json = new JSONObject(response);
					String status = json.optString("status");
					// Any status other than "1" is an error; the server message is shown if
					// present, otherwise a generic string.
					if (StringUtils.isBlank(status) || !status.equals("1")) {
						String msg = json.optString("mesage");

						if (!StringUtils.isBlank(msg)) {
							ToastMaster.showShort(outer.outer.activity, msg);
						}
						else {
							ToastMaster.showShort(outer.outer.activity, outer.outer.activity.getResources().getString(
									R.string.requestDataFailed));
						}
					}
					else {
						JSONObject list = json.optJSONObject("list");
						// Example: "12,,15" splits to "12", "", "15"; the empty id is skipped, and
						// 12 and 15 are looked up as keys in the list object.
						String[] ids = orderIds.split(",");
						List<AlternativeBean> data = new ArrayList<AlternativeBean>();
						for (String id : ids) {
							if (StringUtils.isBlank(id))
								continue;
							String obj = list.optString(id);
							if (!StringUtils.isBlank(obj)) {
								try {
									EditQuotationBean parseEditQuotationBean = ParseUtils.parseEditQuotationBean(obj);
									TechInfoItemBean tech = parseEditQuotationBean.getTechInfo();
									AlternativeBean bean = new AlternativeBean(parseEditQuotationBean.getTechId(), id, tech.getHeadImg(),
											tech.getName(), tech.getPhone(), parseEditQuotationBean.getEarnest(),
											parseEditQuotationBean.getAssess());
									data.add(bean);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						// Resets the adapter from the activity's orderId and shows 0 for both
						// amounts.
						outer.outer.activity.adapter.setQuoteIds(outer.outer.activity.orderId);
						outer.outer.activity.showAmounts("", "");
					}
				} catch (Exception e) {
					// JSON failures outside the per-id loop are only logged; the wait dialog was
					// already dismissed above.
					e.printStackTrace();
				}
			}
		}
	}
}
