package com.it.car.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.widgets.date.JCalendar;

public class DateTimePickerLayout extends LinearLayout {

    JCalendar calendar;

    @InjectView(R.id.tx_datetimepicker_JDatePickerView)
    JDatePickerView mJDatePickerView;
    @InjectView(R.id.tx_datetimepicker_JTimePickerView)
    JTimePickerView mJTimePickerView;

    OnDateTimeChangedListener dateTimeListener = null;

    public DateTimePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);


        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.tx_datetimepicker, this);
        ButterKnife.inject(this);

        calendar = new JCalendar();
        mJDatePickerView.setPickerEnabled(true);

        mJDatePickerView.setOnDateChagnedListener(new DateTimePickerLayout$1(this));

        mJTimePickerView.setOnTimeChangedListener(new DateTimePickerLayout$2(this));
    }

    public void setDateTime(JCalendar calendar) {
        this.calendar = new JCalendar(calendar);
        mJDatePickerView.setDate(this.calendar);
        mJTimePickerView.setTime(this.calendar);
    }

    public void setDisplayMode(boolean displayPastDay) {
        mJDatePickerView.setDisplayMode(displayPastDay);
    }

    public void setDatePickerEnabled(boolean enabled) {
        mJDatePickerView.setPickerEnabled(enabled);
    }

    public void layoutByWeight() {
        mJTimePickerView.applyCompactLayout();
        LayoutParams lp = (LayoutParams) mJDatePickerView.getLayoutParams();
        lp.weight = 3;
        LayoutParams lp2 = (LayoutParams) mJTimePickerView.getLayoutParams();
        lp2.weight = 1;
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        dateTimeListener = listener;
    }

    public JCalendar getDateTime() {
        return calendar;
    }

    public interface OnDateTimeChangedListener {
        public void onDateTimeChanged(JCalendar selectedDate);
    }
}
