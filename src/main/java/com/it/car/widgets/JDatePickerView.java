/*
 * Offers a single NumberPicker of day labels, running from 60 days back (when past days are shown)
 * to 60 days ahead. fillDays fixes firstDay and the labels. A picker index is a day offset from
 * firstDay, which getDate and setDate convert each way. Every user scroll reports the selected day
 * to the listener.
 */
package com.it.car.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.it.car.widgets.date.JCalendar;

import java.util.Calendar;

/**
 * 日期滚轮：从今天起往后若干天（displayPastDay 时也列出之前的日子）
 */
public class JDatePickerView extends LinearLayout {

	private static final int FUTURE_DAYS = 60;
	private static final int PAST_DAYS = 60;
	private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	private NumberPicker picker;
	private boolean displayPastDay = true;
	private JCalendar firstDay;
	private OnDateChangedListener listener;

	public JDatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		picker = new NumberPicker(context);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setWrapSelectorWheel(false);
		addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
				if (listener != null) {
					listener.onDateChanged(JDatePickerView.this, getDate(), true);
				}
			}
		});
		fillDays();
	}

	private void fillDays() {
		firstDay = JCalendar.now();
		if (displayPastDay) {
			firstDay.add(Calendar.DAY_OF_MONTH, -PAST_DAYS);
		}
		// 121 entries with past days, where index 60 is today, and 61 without, where index 0 is
		// today.
		int count = (displayPastDay ? PAST_DAYS : 0) + FUTURE_DAYS + 1;
		JCalendar today = JCalendar.now();
		String[] names = new String[count];
		JCalendar day = new JCalendar(firstDay);
		for (int i = 0; i < count; i++) {
			long diff = today.daysBetween(day);
			// DAY_OF_WEEK runs from 1 for Sunday, hence the -1 into WEEK_DAYS.
			names[i] = diff == 0 ? "今天" : day.format("MM月dd日") + " " + WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		// The old labels are dropped before the range changes, so their length never has to fit
		// the new range partway through.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(count - 1);
		picker.setDisplayedValues(names);
	}

	/**
	 * @param displayPastDay 是否列出今天以前的日子
	 */
	public void setDisplayMode(boolean displayPastDay) {
		// Read before the refill, because an index means a different day once firstDay moves.
		// setDate then clamps it, so a past day falls back to today when past days are hidden.
		JCalendar date = getDate();
		this.displayPastDay = displayPastDay;
		fillDays();
		setDate(date);
	}

	public void setPickerEnabled(boolean enabled) {
		picker.setEnabled(enabled);
	}

	public void setDate(JCalendar date) {
		int index = (int) firstDay.daysBetween(date);
		picker.setValue(Math.max(picker.getMinValue(), Math.min(picker.getMaxValue(), index)));
	}

	private JCalendar getDate() {
		JCalendar date = new JCalendar(firstDay);
		date.add(Calendar.DAY_OF_MONTH, picker.getValue());
		return date;
	}

	public void setOnDateChagnedListener(OnDateChangedListener listener) {
		this.listener = listener;
	}

	public interface OnDateChangedListener {
		public void onDateChanged(JDatePickerView sender, JCalendar selectedDate, boolean animated);
	}
}
