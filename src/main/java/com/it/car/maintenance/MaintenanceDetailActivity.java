package com.it.car.maintenance;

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
import com.it.car.bean.EditOrderBean;
import com.it.car.bean.EditOrderItemBean;
import com.it.car.bean.ProjectItemBean;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.event.ChooseCarEvent;
import com.it.car.event.ChooseLocationEvent;
import com.it.car.event.EditFRItemEvent;
import com.it.car.event.EditSuccessEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.facial.FRGridActivity;
import com.it.car.order.OrderDetailActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.widgets.DateTimePickerLayout;
import com.it.car.widgets.date.JCalendar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 保养下单：所选保养项目、车辆、时间、地址、备注（修改订单时带 orderId）
 */
public class MaintenanceDetailActivity extends BaseTitleActivity {
    ProgressWait progressWait;

    String orderId; // 订单Id，修改订单时才有
    boolean pushAgain;
    String comId; // 指定商家
    String itemIds; // 已选项目Id，逗号分隔
    String carId;
    String carName;
    String carThirdName;
    String carLogo;
    String longitude;
    String latitude;

    EditText mEditText;
    EditText mAddressET;
    DateTimePickerLayout mDateTimePickerView;
    TextView mTimeTV;
    TextView mInfoTV;
    TextView mCarNameTV;
    ImageView mCarIV;
    ShowHideHelper datePickerHelper;

    ArrayList<ProjectItemBean> selectedItems = new ArrayList<ProjectItemBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_form);
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.maintenance));
        mEditText = (EditText) findViewById(R.id.textET);
        mAddressET = (EditText) findViewById(R.id.addressET);
        mDateTimePickerView = (DateTimePickerLayout) findViewById(R.id.dateTimePickerView);
        mTimeTV = (TextView) findViewById(R.id.timeTV);
        mInfoTV = (TextView) findViewById(R.id.infoTV);
        mCarNameTV = (TextView) findViewById(R.id.carNameTV);
        mCarIV = (ImageView) findViewById(R.id.carIV);
        initViews();
    }

    @SuppressWarnings("unchecked")
    public void initViews() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        pushAgain = intent.getBooleanExtra("pushAgain", false);
        comId = intent.getStringExtra("comId");
        if (intent.getSerializableExtra("hasChooseList") != null) {
            selectedItems = (ArrayList<ProjectItemBean>) intent.getSerializableExtra("hasChooseList");
        }
        ((TextView) findViewById(R.id.infoTitleTV)).setText("保养项目");
        mInfoTV.setHint("请选择保养项目");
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
                // 选择或修改保养项目
                Intent it = new Intent(MaintenanceDetailActivity.this, FRGridActivity.class);
                it.putExtra("orderType", "0");
                it.putExtra("hasChooseList", selectedItems);
                it.putExtra("isEdit", true);
                startActivity(it);
            }
        });
        findViewById(R.id.myCarLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(MaintenanceDetailActivity.this, AnimCarsListActivity.class);
                it.putExtra("fromWhich", 1);
                startActivity(it);
            }
        });
        findViewById(R.id.myLocationLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MaintenanceDetailActivity.this, GDMapActivity.class));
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

    /** 显示已选项目并拼接项目Id */
    public void showItems() {
        String names = "";
        itemIds = "";
        for (int i = 0; i < selectedItems.size(); i++) {
            names += selectedItems.get(i).getItemName();
            itemIds += selectedItems.get(i).getItemId();
            if (i != selectedItems.size() - 1) {
                names += "、";
                itemIds += ",";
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
        this.carLogo = carThirdLogo;
        mCarNameTV.setText(carName + " " + carThirdName);
        ImageLoader.getInstance().displayImage("http://res.autofix.example/" + carThirdLogo, mCarIV, Constants.LOADING_IMAGE_OPTIONS);
    }

    /** 修改订单：取回订单内容 */
    public void loadOrder() {
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final EditOrderBean bean = ApiClient.getInstance().getEditOrderDetail(orderId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if (bean == null || !"1".equals(bean.getStatus()) || bean.getOrderInfo() == null) {
                            ToastMaster.showShort(MaintenanceDetailActivity.this, getResources().getString(R.string.requestDataFailed));
                            return;
                        }
                        EditOrderItemBean order = bean.getOrderInfo();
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
            ToastMaster.showLong(this, "请至少选择一个保养项目");
            return;
        }
        progressWait = ProgressWait.show(this);
        final String content = mEditText.getText().toString();
        final String address = mAddressET.getText().toString();
        final String appTime = mDateTimePickerView.getDateTime().format("yyyy-MM-dd hh:00:00");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SendOrderResultBean result = ParseUtils.parseSendOrderResultBean(ApiClient.getInstance()
                        .submitRepairOrder(orderId, pushAgain, carId, "0", "", content,
                                longitude, latitude, address, "", "", appTime, "", itemIds, comId));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        onSubmitResult(result);
                    }
                });
            }
        }).start();
    }

    public void onSubmitResult(SendOrderResultBean result) {
        if (result != null && "1".equals(result.getStatus())) {
            if (!StringUtils.isBlank(orderId)) {
                // 修改订单
                ToastMaster.showShort(this, getResources().getString(R.string.editSuccess));
                EventBus.getDefault().post(new EditSuccessEvent());
            } else {
                ToastMaster.showShort(this, getResources().getString(R.string.sendSuccess));
                EventBus.getDefault().post(new MakeOrderSuccessEvent());
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderId", result.getOrderInfo().getOrderId());
                startActivity(intent);
            }
            CacheManager.getInstance().setTopCarId(carId);
            CacheManager.getInstance().setTopCarName(carName);
            CacheManager.getInstance().setTopCarThirdName(carThirdName);
            CacheManager.getInstance().setTopCarThirdLogo(carLogo);
            finish();
        } else if (result != null && !StringUtils.isBlank(result.getMesage())) {
            ToastMaster.showShort(this, result.getMesage());
        } else {
            ToastMaster.showShort(this, getResources().getString(
                    StringUtils.isBlank(orderId) ? R.string.sendFailed : R.string.editFailed));
        }
    }
}
