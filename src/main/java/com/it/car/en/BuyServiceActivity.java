package com.it.car.en;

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
import com.it.car.bean.ServiceInfoBean;
import com.it.car.bean.SendOrderResultBean;
import com.it.car.car.AnimCarsListActivity;
import com.it.car.event.ChooseCarEvent;
import com.it.car.event.ChooseLocationEvent;
import com.it.car.event.MakeOrderSuccessEvent;
import com.it.car.maintenance.GDMapActivity;
import com.it.car.order.OrderDetailActivity;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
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
 * 购买商家服务（套餐）：车辆、时间、地址、备注，提交预约
 */
public class BuyServiceActivity extends BaseTitleActivity {
    ServiceInfoBean suit;
    String carId;
    String longitude;
    String latitude;

    EditText mEditText;
    EditText mAddressET;
    DateTimePickerLayout mDateTimePickerView;
    TextView mTimeTV;
    TextView mCarNameTV;
    ImageView mCarIV;
    ShowHideHelper datePickerHelper;
    ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_form);
        ButterKnife.inject(this);
        setTitle("购买服务");
        mEditText = (EditText) findViewById(R.id.textET);
        mAddressET = (EditText) findViewById(R.id.addressET);
        mDateTimePickerView = (DateTimePickerLayout) findViewById(R.id.dateTimePickerView);
        mTimeTV = (TextView) findViewById(R.id.timeTV);
        mCarNameTV = (TextView) findViewById(R.id.carNameTV);
        mCarIV = (ImageView) findViewById(R.id.carIV);

        suit = (ServiceInfoBean) getIntent().getSerializableExtra("serviceInfo");
        ((TextView) findViewById(R.id.infoTitleTV)).setText("商家服务");
        ((TextView) findViewById(R.id.infoTV)).setText(suit.getSuitName() + "  ￥" + suit.getTotal());
        initForm();
    }

    public void initForm() {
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

        findViewById(R.id.myCarLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(BuyServiceActivity.this, AnimCarsListActivity.class);
                it.putExtra("fromWhich", 1);
                startActivity(it);
            }
        });
        findViewById(R.id.myLocationLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BuyServiceActivity.this, GDMapActivity.class));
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
        mCarNameTV.setText(carName + " " + carThirdName);
        ImageLoader.getInstance().displayImage("http://res.autofix.example/" + carThirdLogo, mCarIV, Constants.LOADING_IMAGE_OPTIONS);
    }

    public void submit() {
        if (StringUtils.isBlank(carId)) {
            ToastMaster.showLong(this, getResources().getString(R.string.pleaseChooseYourCar));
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
                        .submitAppointment(carId, suit.getType(), content, longitude, latitude, address, appTime, suit.getSuitId()));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if (result != null && "1".equals(result.getStatus())) {
                            ToastMaster.showShort(BuyServiceActivity.this, getResources().getString(R.string.sendSuccess));
                            EventBus.getDefault().post(new MakeOrderSuccessEvent());
                            Intent intent = new Intent(BuyServiceActivity.this, OrderDetailActivity.class);
                            intent.putExtra("orderId", result.getOrderInfo().getOrderId());
                            startActivity(intent);
                            finish();
                        } else if (result != null && !StringUtils.isBlank(result.getMesage())) {
                            ToastMaster.showShort(BuyServiceActivity.this, result.getMesage());
                        } else {
                            ToastMaster.showShort(BuyServiceActivity.this, getResources().getString(R.string.sendFailed));
                        }
                    }
                });
            }
        }).start();
    }
}
