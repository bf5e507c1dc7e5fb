/*
 * Binds AddCarActivity's layout views to its fields, wires its click handlers, and clears those
 * fields again. inject first delegates to the base title screen's binder so inherited title views
 * are set before this screen's own. It then looks up each id in source, casts the view to the
 * field's type and stores it. Clicks reach the activity's methods through debouncing listeners.
 * reset mirrors inject, clearing the base fields and then each field inject assigned.
 */
package com.it.car.car;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.views.FullHeightGridView;

public class AddCarActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field or method when an id is missing
   * from source, so every id below must exist in the inflated layout. Each cast must match the
   * widget type the layout declares, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final AddCarActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mCarNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.carNumberET, "field 'mCarNumberET'");
    target.mCarNumberET = (EditText) view;
    view = finder.findRequiredView(source, R.id.frameNumberET, "field 'mFrameNumberET'");
    target.mFrameNumberET = (EditText) view;
    view = finder.findRequiredView(source, R.id.odometerET, "field 'mOdometerET'");
    target.mOdometerET = (EditText) view;
    view = finder.findRequiredView(source, R.id.buyDateTV, "field 'mBuyDateTV'");
    target.mBuyDateTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.carNumberLayout, "field 'mCarNumberLayout'");
    target.mCarNumberLayout = view;
    view = finder.findRequiredView(source, R.id.frameNumberLayout, "field 'mFrameNumberLayout'");
    target.mFrameNumberLayout = view;
    view = finder.findRequiredView(source, R.id.odometerLayout, "field 'mOdometerLayout'");
    target.mOdometerLayout = view;
    view = finder.findRequiredView(source, R.id.buyDateLayout, "field 'mBuyDateLayout' and method 'buyDateLayout'");
    target.mBuyDateLayout = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap opens one date dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseBuyDate();
      }
    });
    view = finder.findRequiredView(source, R.id.carGridView, "field 'mCarGridView'");
    target.mCarGridView = (FullHeightGridView) view;
    view = finder.findRequiredView(source, R.id.addCarNumberLayout, "field 'mAddCarNumberLayout'");
    target.mAddCarNumberLayout = view;
    view = finder.findRequiredView(source, R.id.cityTV, "field 'mCityTV'");
    target.mCityTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.inputNumberLayout, "field 'mInputNumberLayout' and method 'inputNumberLayout'");
    target.mInputNumberLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.inputNumberLayoutClick();
      }
    });
    // The views from here on are bound only for their click listeners and are not kept in fields,
    // which is why reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.carNameLayout, "method 'chooseCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCar();
      }
    });
    view = finder.findRequiredView(source, R.id.keyBoardLayout, "method 'ChooseCarNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ChooseCarNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.carNumberSlectCompleteBtn, "method 'ChooseCarNumberBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ChooseCarNumberBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.ensureBtn, "method 'ensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.barCodeIV, "method 'barCodeIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openBarCodeScanner();
      }
    });
  }

  /**
   * Only the fields inject assigned are nulled; the click listeners stay attached to their views.
   */
  public static void reset(AddCarActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mCarNameTV = null;
    target.mCarNumberET = null;
    target.mFrameNumberET = null;
    target.mOdometerET = null;
    target.mBuyDateTV = null;
    target.mCarNumberLayout = null;
    target.mFrameNumberLayout = null;
    target.mOdometerLayout = null;
    target.mBuyDateLayout = null;
    target.mCarGridView = null;
    target.mAddCarNumberLayout = null;
    target.mCityTV = null;
    target.mInputNumberLayout = null;
  }
}
