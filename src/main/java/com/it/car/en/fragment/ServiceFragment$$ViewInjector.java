/*
 * Binds ServiceFragment's list and inquiry text view by id, and reset nulls both fields.
 */
package com.it.car.en.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ServiceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ServiceFragment target, Object source) {
    View view;
    // Both lookups are required, so a layout lacking either id fails injection with the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.inquiriesTV, "field 'mInquires'");
    target.mInquires = (TextView) view;
  }

  public static void reset(ServiceFragment target) {
    target.listView = null;
    target.mInquires = null;
  }
}
