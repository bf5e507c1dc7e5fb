/*
 * Sets two NumberPickers side by side, for hour (0 to 23) and minute (0 to 59), each shown with
 * two digits. createPicker also adds each picker to this layout, so the hour picker, made first,
 * sits on the left. A scroll on either picker reports both current values to the listener.
 */
package com.it.car.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.it.car.widgets.date.JCalendar;

import java.util.Calendar;

/**
 * 时、分滚轮
 */
public class JTimePickerView extends LinearLayout {

	private NumberPicker hourPicker;
	private NumberPicker minutePicker;
	private OnTimeChangedListener listener;

	public JTimePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		hourPicker = createPicker(context, 23);
		minutePicker = createPicker(context, 59);
	}

	private NumberPicker createPicker(Context context, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		picker.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String format(int value) {
				// Pads single digits, so 7 is shown as 07.
				return String.format("%02d", value);
			}
		});
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
				if (listener != null) {
					// Both pickers are read, so the listener gets a full time whichever one moved.
					listener.onTimeChanged(JTimePickerView.this, hourPicker.getValue(), minutePicker.getValue());
				}
			}
		});
		addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return picker;
	}

	public void setTime(JCalendar calendar) {
		// HOUR_OF_DAY gives the 24-hour value, matching the 0 to 23 range.
		hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		minutePicker.setValue(calendar.get(Calendar.MINUTE));
	}

	/**
	 * 和日期滚轮并排时，两个滚轮平分宽度
	 */
	public void applyCompactLayout() {
		for (int i = 0; i < getChildCount(); i++) {
			// Zero width with weight 1 makes the children split the width equally.
			getChildAt(i).setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setOnTimeChangedListener(OnTimeChangedListener listener) {
		this.listener = listener;
	}

	public interface OnTimeChangedListener {
		public void onTimeChanged(JTimePickerView sender, int hourOfDay, int minute);
	}
}
