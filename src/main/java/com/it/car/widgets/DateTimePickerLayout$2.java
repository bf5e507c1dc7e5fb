package com.it.car.widgets;

class DateTimePickerLayout$2 implements JTimePickerView.OnTimeChangedListener {
  final DateTimePickerLayout layout;

  DateTimePickerLayout$2(DateTimePickerLayout layout) {
    this.layout = layout;
  }

  @Override public void onTimeChanged(JTimePickerView sender, int hourOfDay, int minute) {
    layout.calendar = layout.calendar.withHour(hourOfDay);
    layout.calendar.setMinute(minute);
    if (layout.dateTimeListener != null) {
      layout.dateTimeListener.onDateTimeChanged(layout.calendar);
    }
  }
}
