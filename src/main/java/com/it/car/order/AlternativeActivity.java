package com.it.car.order;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.AlternativeBean;
import com.it.car.order.adapter.AlternativeListAdapter;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.UIAlertView;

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
		setupShareHandlers();
	}

	public void setupShareHandlers() {
		orderId = getIntent().getStringExtra("orderId");
		adapter = new AlternativeListAdapter(this);
		mListView.setAdapter(adapter);

		adapter.setQuoteIds(orderId);
	}

	public void showAmounts(String assessPrice, String earnestPrice) {
		mAssessTV.setText("" + (StringUtils.isBlank(assessPrice) ? "0" : assessPrice));
		mEarnestTV.setText("" + (StringUtils.isBlank(earnestPrice) ? "0" : earnestPrice));
	}

	@OnClick(R.id.makeOrderBtn)
	public void makeOrder() {
		AlternativeBean bean = adapter.getSelectedAlternative();
		if (bean != null) {
			final String assess = StringUtils.isBlank(bean.getAssess()) ? "0" : bean.getAssess();
			final String earnest = StringUtils.isBlank(bean.getEarnest()) ? "0" : bean.getEarnest();
			UIAlertView alertView = new UIAlertView(AlternativeActivity.this).configure(getResources()
					.getString(R.string.ensureSendOrder_), String.format(
					getResources().getString(R.string.guJiaDingJin), assess, earnest), true,
					new AlternativeActivity$1(this, bean, earnest, assess),
					getResources().getString(R.string.ensure), getResources().getString(R.string.cancel));
			alertView.show();
		} else {
			ToastMaster.showShort(AlternativeActivity.this, getResources().getString(R.string.pleaseChoosePayAlternative));
		}

	}

	public void showResultDialog(String message) {
		UIAlertView alertView = new UIAlertView(AlternativeActivity.this).configure(null, message, true,
				new AlternativeActivity$2(this), getResources().getString(R.string.ensure));
		alertView.show();
	}
}
