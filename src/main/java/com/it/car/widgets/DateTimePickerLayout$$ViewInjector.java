/*
 * Binds the date and time picker views of DateTimePickerLayout by their required ids and casts,
 * and nulls both in reset so the layout drops its references.
 */
package com.it.car.widgets;

import butterknife.ButterKnife;

import com.it.car.R;

public class DateTimePickerLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, DateTimePickerLayout target, Object source) {
    target.mJDatePickerView = (JDatePickerView) finder.findRequiredView(source, R.id.tx_datetimepicker_JDatePickerView, "field 'mJDatePickerView'");
    target.mJTimePickerView = (JTimePickerView) finder.findRequiredView(source, R.id.tx_datetimepicker_JTimePickerView, "field 'mJTimePickerView'");
  }

  public static void reset(DateTimePickerLayout target) {
    target.mJDatePickerView = null;
    target.mJTimePickerView = null;
  }
}
