/*
 * Combines a date picker and a time picker in one linear layout and keeps one JCalendar holding
 * the selected date and time. Each picker's change callback writes its part into that calendar and
 * then passes the calendar to the optional OnDateTimeChangedListener. setDateTime pushes a new
 * value into both pickers, and getDateTime returns the calendar object the layout currently holds.
 */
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

    /**
     * Only the attribute-set constructor exists, so this layout is built with attributes, as when
     * it is inflated from XML.
     */
    public DateTimePickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);


        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // The tx_datetimepicker views are attached to this layout first, because the injection and
        // listener setup below look them up.
        inflate(context, R.layout.tx_datetimepicker, this);
        ButterKnife.inject(this);

        calendar = new JCalendar();
        mJDatePickerView.setPickerEnabled(true);

        mJDatePickerView.setOnDateChagnedListener(new DateChangeListener(this));

        mJTimePickerView.setOnTimeChangedListener(new TimeChangeListener(this));
    }

    /**
     * Stores a new JCalendar made from the argument rather than the argument itself, then syncs
     * both pickers to it.
     */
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
        // With weights 3 and 1, the date picker gets three quarters of the space shared out by
        // weight and the time picker gets one quarter, once layout runs with these params.
        lp.weight = 3;
        LayoutParams lp2 = (LayoutParams) mJTimePickerView.getLayoutParams();
        lp2.weight = 1;
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        dateTimeListener = listener;
    }

    /**
     * Returns the calendar currently held; date changes modify this object in place, so callers
     * who hold it see them.
     */
    public JCalendar getDateTime() {
        return calendar;
    }

    public interface OnDateTimeChangedListener {
        public void onDateTimeChanged(JCalendar selectedDate);
    }

  static class DateChangeListener implements JDatePickerView.OnDateChangedListener {
    final DateTimePickerLayout layout;

    DateChangeListener(DateTimePickerLayout layout) {
      this.layout = layout;
    }

    /**
     * Only the year, month and day come from the date picker, so the hour and minute chosen
     * earlier are kept.
     */
    @Override public void onDateChanged(JDatePickerView sender, JCalendar selectedDate, boolean animated) {
      layout.calendar.setYear(selectedDate.year());
      layout.calendar.setMonth(selectedDate.month());
      layout.calendar.setDayOfMonth(selectedDate.dayOfMonth());
      if (layout.dateTimeListener != null) {
        layout.dateTimeListener.onDateTimeChanged(layout.calendar);
      }
    }
  }

  static class TimeChangeListener implements JTimePickerView.OnTimeChangedListener {
    final DateTimePickerLayout layout;

    TimeChangeListener(DateTimePickerLayout layout) {
      this.layout = layout;
    }

    @Override public void onTimeChanged(JTimePickerView sender, int hourOfDay, int minute) {
      // The held calendar is replaced by the result of withHour before the minute is set on it, so
      // the listener receives that result.
      layout.calendar = layout.calendar.withHour(hourOfDay);
      layout.calendar.setMinute(minute);
      if (layout.dateTimeListener != null) {
        layout.dateTimeListener.onDateTimeChanged(layout.calendar);
      }
    }
  }
}
