package com.it.car.widgets;

import com.it.car.widgets.date.JCalendar;

class DateTimePickerLayout$1 implements JDatePickerView.OnDateChangedListener {
  final DateTimePickerLayout layout;

  DateTimePickerLayout$1(DateTimePickerLayout layout) {
    this.layout = layout;
  }

  @Override public void onDateChanged(JDatePickerView sender, JCalendar selectedDate, boolean animated) {
    layout.calendar.setYear(selectedDate.year());
    layout.calendar.setMonth(selectedDate.month());
    layout.calendar.setDayOfMonth(selectedDate.dayOfMonth());
    if (layout.dateTimeListener != null) {
      layout.dateTimeListener.onDateTimeChanged(layout.calendar);
    }
  }
}
