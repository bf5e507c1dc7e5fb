/*
 * Shared base for order forms: it holds the chosen car, the coordinates and the form views, and
 * drives submission. A subclass calls setFormView (or initSuitForm) before initForm, since
 * initForm wires listeners onto the views found there, then fills the form with setDefaults or
 * loaded data. Car and location come back from other screens as ChooseCarEvent and
 * ChooseLocationEvent. submit checks canSubmit, opens a progress dialog and calls the subclass's
 * send on a new thread. send may report through postResult, which closes the dialog and passes the
 * result to onSubmitResult on the handler's thread.
 */
package com.it.car.facial;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.event.ChooseCarEvent;
import com.it.car.event.ChooseLocationEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.order.OrderMainActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.widgets.DateTimePickerLayout;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * 下单表单（保养、美容改装、活动套餐、商家服务）共用部分：车辆、预约时间、地址、备注与提交。
 * 放在本包：FRDetailActivity 的回调类直接读这些字段
 */
public abstract class OrderFormActivity extends BaseTitleActivity {
	/**
	 * Opened by submit and by ItemOrderFormActivity.loadOrder; whatever handles the result must
	 * dismiss it.
	 */
	protected ProgressWait progressDialog;

	protected String carId;
	protected String carName;
	protected String carThirdName;
	protected String carThirdLogo;
	protected String longitude;
	protected String latitude;

	protected EditText mEditText;
	protected EditText mAddressET;
	protected DateTimePickerLayout mDateTimePickerView;
	protected TextView mTimeTV;
	protected TextView mInfoTV;
	protected TextView mCarNameTV;
	protected ImageView mCarIV;
	protected ShowHideHelper datePickerHelper;

	/** 设置界面并取得表单控件 */
	protected void setFormView(int layoutResID) {
		setContentView(layoutResID);
		ButterKnife.inject(this);
		mEditText = (EditText) findViewById(R.id.textET);
		mAddressET = (EditText) findViewById(R.id.addressET);
		mDateTimePickerView = (DateTimePickerLayout) findViewById(R.id.dateTimePickerView);
		mTimeTV = (TextView) findViewById(R.id.timeTV);
		mInfoTV = (TextView) findViewById(R.id.infoTV);
		mCarNameTV = (TextView) findViewById(R.id.carNameTV);
		mCarIV = (ImageView) findViewById(R.id.carIV);
	}

	/** 套餐下单（活动套餐、商家服务）：显示套餐，默认时间、车辆与地址 */
	protected void initSuitForm(String title, String infoTitle, String info) {
		// The layout is set first because initForm and setDefaults need the views it finds.
		setFormView(R.layout.order_form);
		setTitle(title);
		((TextView) findViewById(R.id.infoTitleTV)).setText(infoTitle);
		mInfoTV.setText(info);
		initForm();
		setDefaults();
	}

	/** 时间选择（不早于两小时后），车辆、地址、时间与提交的点击 */
	public void initForm() {
		mDateTimePickerView.setDisplayMode(false);
		mDateTimePickerView.setDatePickerEnabled(true);
		mDateTimePickerView.layoutByWeight();
		datePickerHelper = new ShowHideHelper(findViewById(R.id.datePickerLayout));
		mDateTimePickerView.setOnDateTimeChangedListener(new DateTimePickerLayout.OnDateTimeChangedListener() {
			@Override
			public void onDateTimeChanged(JCalendar calendar) {
				// Clamps the chosen time to now plus two hours (Calendar.HOUR). If that is 12:30
				// and 11:00 is picked, the picker is reset to 12:30 and the label shows 12:30.
				JCalendar earliest = JCalendar.now();
				earliest.add(Calendar.HOUR, 2);
				if (calendar.before(earliest)) {
					mDateTimePickerView.setDateTime(earliest);
					calendar = earliest;
				}
				mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
			}
		});

		findViewById(R.id.myCarLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(OrderFormActivity.this, AnimCarsListActivity.class);
				// fromWhich 1 is passed to the car list; the ChooseCarEvent handler below fills in
				// the chosen car.
				it.putExtra("fromWhich", 1);
				startActivity(it);
			}
		});
		findViewById(R.id.myLocationLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(OrderFormActivity.this, GDMapActivity.class));
			}
		});
		findViewById(R.id.deleteAddressIV).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAddressET.setText("");
			}
		});
		findViewById(R.id.dateLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datePickerHelper.toggle();
			}
		});
		findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/** 新订单：两小时后、常用车辆、当前位置 */
	public void setDefaults() {
		JCalendar calendar = JCalendar.now();
		calendar.add(Calendar.HOUR, 2);
		setTime(calendar);
		// Only a non-blank cached car id fills in the car; otherwise it stays unset and canSubmit
		// asks for one.
		if (!StringUtils.isBlank(CacheManager.getInstance().getTopCarId())) {
			setCarInfo(CacheManager.getInstance().getTopCarId(), CacheManager.getInstance().getTopCarName(),
					CacheManager.getInstance().getTopCarThirdName(), CacheManager.getInstance().getTopCarThirdLogo());
		}
		longitude = CacheManager.getInstance().getLon();
		latitude = CacheManager.getInstance().getLa();
		mAddressET.setText(CacheManager.getInstance().getCurrentAddress());
	}

	public void setTime(JCalendar calendar) {
		mDateTimePickerView.setDateTime(calendar);
		// The label and the picker are set together so the label matches what submit will read.
		mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
	}

	public void onEventMainThread(ChooseCarEvent event) {
		setCarInfo(event.getCarID(), event.getCarName(), event.getCarThirdName(), event.getCarLogo());
	}

	public void onEventMainThread(ChooseLocationEvent event) {
		mAddressET.setText(event.getAddress());
		longitude = event.getLon();
		latitude = event.getLa();
	}

	public void setCarInfo(String carId, String carName, String carThirdName, String carThirdLogo) {
		this.carId = carId;
		this.carName = carName;
		this.carThirdName = carThirdName;
		this.carThirdLogo = carThirdLogo;
		// Both names are joined with a space; the logo path is relative and gets the resource host
		// as a prefix.
		mCarNameTV.setText(carName + " " + carThirdName);
		ImageLoader.getInstance().displayImage(Constants.RES_HOST + carThirdLogo, mCarIV, Constants.LOADING_IMAGE_OPTIONS);
	}

	/** 表单是否可以提交：须已选车辆 */
	protected boolean canSubmit() {
		if (StringUtils.isBlank(carId)) {
			ToastMaster.showLong(this, getResources().getString(R.string.pleaseChooseYourCar));
			return false;
		}
		return true;
	}

	public void submit() {
		if (!canSubmit()) {
			return;
		}
		progressDialog = ProgressWait.show(this);
		// Field values are read here on the main thread and handed to the worker as finals.
		final String content = mEditText.getText().toString();
		final String address = mAddressET.getText().toString();
		// Minutes and seconds are dropped: a picker time of 14:45 is sent as 14:00:00.
		final String appTime = mDateTimePickerView.getDateTime().format("yyyy-MM-dd HH:00:00");
		new Thread(new Runnable() {
			@Override
			public void run() {
				send(content, address, appTime);
			}
		}).start();
	}

	/** 后台线程：提交订单，结果交 postResult */
	protected abstract void send(String content, String address, String appTime);

	/** 后台线程：回主线程处理提交结果 */
	protected void postResult(final SendOrderResultBean result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Dismisses the dialog opened by submit before the result is shown.
				progressDialog.dismiss();
				onSubmitResult(result);
			}
		});
	}

	public void onSubmitResult(SendOrderResultBean result) {
		// Only status "1" succeeds and closes the form after onOrderSent. A failure keeps the form
		// open and shows the server's message, or the text from sendFailedText when the message is
		// blank.
		if (result != null && "1".equals(result.getStatus())) {
			onOrderSent(result);
			finish();
		} else if (result != null && !StringUtils.isBlank(result.getMesage())) {
			ToastMaster.showShort(this, result.getMesage());
		} else {
			ToastMaster.showShort(this, getResources().getString(sendFailedText()));
		}
	}

	/** 提交成功：进入订单中心看新订单的雷达 */
	protected void onOrderSent(SendOrderResultBean result) {
		ToastMaster.showShort(this, getResources().getString(R.string.sendSuccess));
		EventBus.getDefault().post(new MakeOrderSuccessEvent());
		OrderMainActivity.startFromSend(this, result.getOrderInfo());
	}

	/**
	 * Overridable so a subclass can choose its own failure text.
	 */
	protected int sendFailedText() {
		return R.string.sendFailed;
	}
}
