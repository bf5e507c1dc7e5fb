/*
 * Shows a chosen technician and price and lets the user pick an appointment time before confirming
 * the quote. initViews reads every input from the launching intent, fills the labels and seeds the
 * date-time picker. The picker listener keeps a changed time no earlier than two hours from now
 * and mirrors it into mTimeTV. The date row toggles the picker panel. The confirm button sends
 * quotId, the picked hour and both prices on a worker thread and handles the reply through
 * handler.
 */
package com.it.car.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.event.ChooseTechSuccessEvent;
import com.it.car.utils.AppUtils;
import com.it.car.utils.ShowHideHelper;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.it.car.widgets.DateTimePickerLayout;
import com.it.car.widgets.date.JCalendar;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class EnsureTechActivity extends BaseTitleActivity {

    /**
     * quotId, yxPrice and allPrice come from the intent and are sent unchanged to confirmQuote;
     * only yxPrice is displayed.
     */
    String quotId;
    String yxPrice;
    String allPrice;
    private String appTime;
    private String techName;
    private String orderType;

    @InjectView(R.id.techNameTV)
    TextView mTechNameTV;

    @InjectView(R.id.priceTV1)
    TextView mPriceTV1;

    @InjectView(R.id.priceTV2)
    TextView mPriceTV2;

    @InjectView(R.id.timeTV2)
    TextView mTimeTV;

    @InjectView(R.id.datePickerLayout)
    LinearLayout mJDatePickerLayout;

    @InjectView(R.id.dateTimePickerView)
    DateTimePickerLayout mDateTimePickerView;

    @InjectView(R.id.arrow)
    ImageView mArrow;

    private ShowHideHelper datePickerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_ensure_tech);

        ButterKnife.inject(this);

        setTitle(getResources().getString(R.string.orderEnsure));

        initViews();
    }

    public void initViews() {

        Intent intent = getIntent();
        quotId = intent.getStringExtra("quotId");
        techName = intent.getStringExtra("techName");
        orderType = intent.getStringExtra("orderType");
        yxPrice = intent.getStringExtra("yxPrice");
        allPrice = intent.getStringExtra("allPrice");
        appTime = intent.getStringExtra("appTime");

        mTechNameTV.setText("您将预约技师" + techName);
        // An orderType of "0" labels the price as maintenance, "1" as repair, and anything else as
        // a general service price.
        if (orderType.equals("0")) {
            mPriceTV1.setText("保养价格");
        } else if (orderType.equals("1")) {
            mPriceTV1.setText("维修价格");
        } else {
            mPriceTV1.setText("服务价格");
        }
        mPriceTV2.setText("￥" + AppUtils.getInstance().formatPrice(yxPrice));

        mDateTimePickerView.setDisplayMode(false);
        mDateTimePickerView.setDatePickerEnabled(true);
        mDateTimePickerView.layoutByWeight();

        // datePickerHelper shows and hides the picker panel for dateLayout.
        datePickerHelper = new ShowHideHelper(mJDatePickerLayout);
        mDateTimePickerView.setOnDateTimeChangedListener(new DateTimePickerLayout.OnDateTimeChangedListener() {
            @Override
            public void onDateTimeChanged(JCalendar calendar) {
                // The floor is now plus two hours, and an earlier pick is replaced by it; e.g. at
                // 10:15 a choice of 11:00 becomes 12:15.
                JCalendar calendar1 = JCalendar.now();
                calendar1.add(Calendar.HOUR, 2);
                if (calendar.before(calendar1)) {
                    mDateTimePickerView.setDateTime(calendar1);
                    mTimeTV.setText(calendar1.format(getResources().getString(R.string.timeFormat)));
                } else {
                    mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
                }
            }
        });

        // A parseable appTime seeds the picker as is, and this branch applies no two-hour floor;
        // otherwise the picker starts at now plus two hours.
        final JCalendar calendar = Utils.parseCalendar(appTime);
        if (calendar != null) {
            mDateTimePickerView.setDateTime(calendar);
            mTimeTV.setText(calendar.format(getResources().getString(R.string.timeFormat)));
        } else {
            JCalendar calendar1 = JCalendar.now();
            calendar1.add(Calendar.HOUR, 2);
            mDateTimePickerView.setDateTime(calendar1);
            mTimeTV.setText(calendar1.format(getResources().getString(R.string.timeFormat)));
        }

    }

    @OnClick(R.id.dateLayout)
    public void dateLayout(View view) {
        // The arrow is chosen from the visibility before the toggle: a visible panel is about to
        // hide, so the arrow points down.
        if (mJDatePickerLayout.getVisibility() == View.VISIBLE) {
            mArrow.setImageResource(R.drawable.ic_arrow_bottom_red);
        } else {
            mArrow.setImageResource(R.drawable.ic_arrow_top_red);
        }

        view.invalidate();
        datePickerHelper.toggle();
    }

    @OnClick(R.id.ensureBtn)
    public void ensureAppointment() {
        // The wait dialog is local and is dismissed by the posted result handler before any
        // message is shown.
        final ProgressWait wait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The pattern puts fixed zeros where minutes and seconds would go, so only the
                // date and hour are sent.
                final String text = mDateTimePickerView.getDateTime().format("yyyy-MM-dd HH:00:00");
                final String result = ApiClient.getInstance().confirmQuote(quotId, text, yxPrice, allPrice);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wait.dismiss();
                        // "1" is success: show a toast, post ChooseTechSuccessEvent and close.
                        // Other non-blank replies are shown verbatim; blank ones get the generic
                        // failure text.
                        if (result.equals("1")) {
                            ToastMaster.showLong(EnsureTechActivity.this, getResources().getString(R.string.appointmentSuccess));
                            EventBus.getDefault().post(new ChooseTechSuccessEvent());
                            finish();
                        } else if (!StringUtils.isBlank(result)) {
                            ToastMaster.showShort(EnsureTechActivity.this, result);
                        } else {
                            ToastMaster.showShort(EnsureTechActivity.this, getResources().getString(R.string.appointmentFailed));
                        }
                    }
                });
            }
        }).start();
    }

}
