package com.it.car.facial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.BaseBean;
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.bean.ProjectItemBean;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.event.ChooseCarEvent;
import com.it.car.event.ChooseLocationEvent;
import com.it.car.event.EditFRItemEvent;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.UpLoadTool;
import com.it.car.utils.Utils;
import com.it.car.views.InputVoiceLayout;
import com.it.car.widgets.DateTimePickerLayout;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 美容、改装下单（修改订单时带 orderId）
 */
public class FRDetailActivity extends BaseTitleActivity {
	ProgressWait progressDialog;

	String orderId; // 订单Id，修改订单时才有
	boolean serviceId; // 重新推送（pushAgain）
	String carModelId; // 订单类型：2 美容，3 改装
	String uid; // 已选项目Id，逗号分隔
	String photoPaths; // 指定商家Id（comId）
	String carId;
	String carName;
	String carThirdName;
	String carThirdLogo;
	String longitude;
	String latitude;

	EditText mEditText;
	EditText mAddressET;
	DateTimePickerLayout mDateTimePickerView;
	TextView mTimeTV;
	TextView mInfoTV;
	TextView mCarNameTV;
	ImageView mCarIV;
	InputVoiceLayout mInputVoiceLayout;
	ShowHideHelper datePickerHelper;

	ArrayList<ProjectItemBean> selectedItems = new ArrayList<ProjectItemBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fr_detail);
		ButterKnife.inject(this);
		mEditText = (EditText) findViewById(R.id.textET);
		mAddressET = (EditText) findViewById(R.id.addressET);
		mDateTimePickerView = (DateTimePickerLayout) findViewById(R.id.dateTimePickerView);
		mTimeTV = (TextView) findViewById(R.id.timeTV);
		mInfoTV = (TextView) findViewById(R.id.infoTV);
		mCarNameTV = (TextView) findViewById(R.id.carNameTV);
		mCarIV = (ImageView) findViewById(R.id.carIV);
		mInputVoiceLayout = (InputVoiceLayout) findViewById(R.id.inputVoiceLayout);
		initViews();
	}

	@SuppressWarnings("unchecked")
	public void initViews() {
		Intent intent = getIntent();
		carModelId = intent.getStringExtra("orderType");
		orderId = intent.getStringExtra("orderId");
		serviceId = intent.getBooleanExtra("pushAgain", false);
		photoPaths = intent.getStringExtra("comId");
		if (intent.getSerializableExtra("hasChooseList") != null) {
			selectedItems = (ArrayList<ProjectItemBean>) intent.getSerializableExtra("hasChooseList");
		}
		setTitleByType();
		((TextView) findViewById(R.id.infoTitleTV)).setText("服务项目");
		mEditText.setHint("请输入您的要求...");
		showItems();

		mDateTimePickerView.setDisplayMode(false);
		mDateTimePickerView.setDatePickerEnabled(true);
		mDateTimePickerView.layoutByWeight();
		datePickerHelper = new ShowHideHelper(findViewById(R.id.datePickerLayout));
		mDateTimePickerView.setOnDateTimeChangedListener(new DateTimePickerLayout.OnDateTimeChangedListener() {
			@Override
			public void onDateTimeChanged(JCalendar calendar) {
				JCalendar earliest = JCalendar.now();
				earliest.add(Calendar.HOUR, 2);
				if (calendar.before(earliest)) {
					mDateTimePickerView.setDateTime(earliest);
					calendar = earliest;
				}
				mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
			}
		});

		findViewById(R.id.infoLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 修改所选项目
				Intent it = new Intent(FRDetailActivity.this, FRGridActivity.class);
				it.putExtra("orderType", carModelId);
				it.putExtra("hasChooseList", selectedItems);
				it.putExtra("isEdit", true);
				startActivity(it);
			}
		});
		findViewById(R.id.myCarLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(FRDetailActivity.this, AnimCarsListActivity.class);
				it.putExtra("fromWhich", 1);
				startActivity(it);
			}
		});
		findViewById(R.id.myLocationLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(FRDetailActivity.this, GDMapActivity.class));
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

		if (!StringUtils.isBlank(orderId)) {
			loadOrder();
		} else {
			JCalendar calendar = JCalendar.now();
			calendar.add(Calendar.HOUR, 2);
			mDateTimePickerView.setDateTime(calendar);
			mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
			if (!StringUtils.isBlank(CacheManager.getInstance().getTopCarId())) {
				setCarInfo(CacheManager.getInstance().getTopCarId(), CacheManager.getInstance().getTopCarName(),
						CacheManager.getInstance().getTopCarThirdName(), CacheManager.getInstance().getTopCarThirdLogo());
			}
			longitude = CacheManager.getInstance().getLon();
			latitude = CacheManager.getInstance().getLa();
			mAddressET.setText(CacheManager.getInstance().getCurrentAddress());
		}
	}

	public void setTitleByType() {
		if ("3".equals(carModelId)) {
			setTitle(getResources().getString(R.string.refitServices));
		} else {
			setTitle(getResources().getString(R.string.facialServices));
		}
	}

	/** 显示已选项目并拼接项目Id */
	public void showItems() {
		String names = "";
		uid = "";
		for (int i = 0; i < selectedItems.size(); i++) {
			names += selectedItems.get(i).getItemName();
			uid += selectedItems.get(i).getItemId();
			if (i != selectedItems.size() - 1) {
				names += "、";
				uid += ",";
			}
		}
		mInfoTV.setText(names);
	}

	// 项目编辑结果
	public void onEventMainThread(EditFRItemEvent event) {
		selectedItems = event.getList();
		showItems();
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
		mCarNameTV.setText(carName + " " + carThirdName);
		ImageLoader.getInstance().displayImage("http://res.autofix.example/" + carThirdLogo, mCarIV, Constants.LOADING_IMAGE_OPTIONS);
	}

	/** 修改订单：取回订单内容 */
	public void loadOrder() {
		progressDialog = ProgressWait.show(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final EditOrderBean bean = ApiClient.getInstance().getEditOrderDetail(orderId);
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						if (bean == null || !"1".equals(bean.getStatus()) || bean.getOrderInfo() == null) {
							ToastMaster.showShort(FRDetailActivity.this, getResources().getString(R.string.requestDataFailed));
							return;
						}
						EditOrderItemBean order = bean.getOrderInfo();
						carModelId = order.getOrderType();
						setTitleByType();
						setCarInfo(order.getCarId(), order.getBrandName(), order.getModel(), order.getBrandLogo());
						mEditText.setText(order.getContent());
						mAddressET.setText(order.getAddress());
						longitude = order.getLongitude();
						latitude = order.getDimension();
						JCalendar calendar = Utils.parseCalendar(order.getAppTime());
						if (calendar != null) {
							mDateTimePickerView.setDateTime(calendar);
							mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
						}
						mInputVoiceLayout.addVoice(order.getShowVoice());
						if (order.getPlanItemList() != null) {
							selectedItems = order.getPlanItemList();
						}
						showItems();
					}
				});
			}
		}).start();
	}

	public void submit() {
		if (StringUtils.isBlank(carId)) {
			ToastMaster.showLong(this, getResources().getString(R.string.pleaseChooseYourCar));
			return;
		}
		if (selectedItems.size() == 0) {
			ToastMaster.showLong(this, "请至少选择一个服务");
			return;
		}
		progressDialog = ProgressWait.show(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				uploadVoiceAndSubmit();
			}
		}).start();
	}

	/** 先上传新录的语音，再提交订单（后台线程） */
	public void uploadVoiceAndSubmit() {
		String uploaded = "";
		List<String> newVoices = new ArrayList<String>();
		List<String> voicePathList = mInputVoiceLayout.getVoicePathList();
		for (String path : voicePathList) {
			if (Utils.isHttpUrl(path)) {
				uploaded += path.substring(path.indexOf('/', "http://".length()) + 1) + ",";
			} else {
				newVoices.add(path);
			}
		}
		if (newVoices.size() > 0) {
			List<NameValuePair> params = UpLoadTool.getInstance().toImageParams(newVoices);
			String rst = UpLoadTool.getInstance().uploadMultipart(Constants.UPLOAD_FILE_URL, params);
			final BaseBean baseBean = ParseUtils.parseBaseBean(rst);
			if (baseBean == null || !"1".equals(baseBean.getStatus())) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						ToastMaster.showShort(FRDetailActivity.this, baseBean != null && !StringUtils.isBlank(baseBean.getMesage())
								? baseBean.getMesage() : getResources().getString(R.string.uploadVoiceFailed));
					}
				});
				return;
			}
			try {
				JSONObject files = new JSONObject(rst).optJSONObject("files");
				for (int i = 0; i < 4; i++) {
					if (files.has("image" + i))
						uploaded += files.optString("image" + i) + ",";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 语音格式：路径#时长，以逗号分隔
		String voiceEntries = "";
		String[] voices = uploaded.split(",");
		List<String> times = mInputVoiceLayout.getTimeList();
		for (int i = 0; i < voices.length && i < times.size(); i++) {
			if (StringUtils.isBlank(voices[i]))
				continue;
			voiceEntries += (voiceEntries.length() > 0 ? "," : "") + voices[i] + "#" + times.get(i);
		}
		new FRDetailActivityClosure8(this, voiceEntries).run();
	}
}
