/*
 * Binds the appointment confirmation screen's views onto EnsureTechActivity and wires its two
 * click targets. inject runs the base title binder first, then casts each required view to its
 * field type. reset undoes the field assignments and leaves the click listeners on the views.
 */
package com.it.car.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.widgets.DateTimePickerLayout;

public class EnsureTechActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EnsureTechActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Each required lookup fails if its id is missing from source.
    view = finder.findRequiredView(source, R.id.techNameTV, "field 'mTechNameTV'");
    target.mTechNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.priceTV1, "field 'mPriceTV1'");
    target.mPriceTV1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.priceTV2, "field 'mPriceTV2'");
    target.mPriceTV2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeTV2, "field 'mTimeTV'");
    target.mTimeTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.datePickerLayout, "field 'mJDatePickerLayout'");
    target.mJDatePickerLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dateTimePickerView, "field 'mDateTimePickerView'");
    target.mDateTimePickerView = (DateTimePickerLayout) view;
    view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
    target.mArrow = (ImageView) view;
    // The date row's handler passes the tapped view through to dateLayout.
    view = finder.findRequiredView(source, R.id.dateLayout, "method 'dateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.dateLayout(v);
      }
    });
    // The lookup is labelled 'ensureBtn' for error messages, while the handler calls
    // ensureAppointment.
    view = finder.findRequiredView(source, R.id.ensureBtn, "method 'ensureBtn'");
    // Debouncing filters rapid repeat taps, limiting duplicate confirmation requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.ensureAppointment();
      }
    });
  }

  public static void reset(EnsureTechActivity target) {
    // Base fields are reset first, mirroring inject.
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mTechNameTV = null;
    target.mPriceTV1 = null;
    target.mPriceTV2 = null;
    target.mTimeTV = null;
    target.mJDatePickerLayout = null;
    target.mDateTimePickerView = null;
    target.mArrow = null;
  }
}
