package com.it.car.fix;

import com.it.car.R;
import com.it.car.widgets.DateTimePickerLayout;
import com.it.car.widgets.date.JCalendar;

import java.util.Calendar;

/** 预约时间改变：不早于两小时之后 */
class FixDetailActivityClosure2 implements DateTimePickerLayout.OnDateTimeChangedListener {
	final FixDetailActivity activity;

	FixDetailActivityClosure2(FixDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateTimeChanged(JCalendar calendar) {
		JCalendar earliest = JCalendar.now();
		earliest.add(Calendar.HOUR, 2);
		if (calendar.before(earliest)) {
			activity.mDateTimePickerView.setDateTime(earliest);
			activity.mTimeTV.setText(earliest.format(activity.getResources().getString(R.string.timeFormat)));
		} else {
			activity.mTimeTV.setText(calendar.format(activity.getResources().getString(R.string.timeFormat)));
		}
	}
}
