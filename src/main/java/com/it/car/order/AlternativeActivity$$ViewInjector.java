/*
 * Wires the alternatives screen: binds the list and the two amount TextViews, and attaches a click
 * listener to the order button that calls makeOrder. reset nulls the three fields but leaves the
 * listener in place.
 */
package com.it.car.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;

public class AlternativeActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.it.car.order.AlternativeActivity target, Object source) {
		com.it.car.base.BaseTitleActivity$$ViewInjector.inject(finder, target, source);
		View view;
		view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
		target.mListView = (android.widget.ListView) view;
		view = finder.findRequiredView(source, R.id.assessTV, "field 'mAssessTV'");
		target.mAssessTV = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.earnestTV, "field 'mEarnestTV'");
		target.mEarnestTV = (android.widget.TextView) view;
		// The button gets no field, only its click binding, so reset has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.makeOrderBtn, "method 'makeOrder'");
		view.setOnClickListener(new OnMakeOrderClick(target));
	}

	public static void reset(com.it.car.order.AlternativeActivity target) {
		com.it.car.base.BaseTitleActivity$$ViewInjector.reset(target);
		target.mListView = null;
		target.mAssessTV = null;
		target.mEarnestTV = null;
	}

  /**
   * Debounced listener, so rapid repeated taps are dropped rather than each calling makeOrder.
   */
  static final class OnMakeOrderClick extends DebouncingOnClickListener {
    final com.it.car.order.AlternativeActivity target;

    OnMakeOrderClick(com.it.car.order.AlternativeActivity activity) {
      this.target = activity;
    }

    @Override
    public void doClick(View view) {

      target.makeOrder();
    }
  }
}
