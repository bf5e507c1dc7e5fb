/*
 * Binds LoginActivity's views from a layout source and wires three click handlers to its methods,
 * after first letting the base title injector bind the inherited views. inject must run once the
 * layout exists. reset calls the base reset and then nulls each field that inject assigned.
 */
package com.it.car.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.rey.material.widget.Spinner;
import com.zk.material.checkbox.MCheckBox;

public class LoginActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it. Each findRequiredView fails
   * with the quoted description if the id is absent, so a layout missing any of these views breaks
   * injection.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.LoginActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.phoneET, "field 'mPhoneET'");
    target.mPhoneET = (EditText) view;
    view = finder.findRequiredView(source, R.id.verificationET, "field 'mVerificationET'");
    target.mVerificationET = (EditText) view;
    view = finder.findRequiredView(source, R.id.getCodeTV, "field 'mGetCodeTV' and method 'getCode'");
    target.mGetCodeTV = (TextView) view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so a quick burst of taps calls getCode once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.getCode();
        }
      });
    view = finder.findRequiredView(source, R.id.ensureBtn, "field 'mEnsureBtn' and method 'ensure'");
    target.mEnsureBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.ensure();
        }
      });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckbox'");
    target.mCheckbox = (MCheckBox) view;
    view = finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
    target.mArrow = view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = (Spinner) view;
    // protocolTV is looked up only to attach a click handler. No field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.protocolTV, "method 'protocolTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.protocolTV();
        }
      });
  }

  public static void reset(com.it.car.login.LoginActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mPhoneET = null;
    target.mVerificationET = null;
    target.mGetCodeTV = null;
    target.mEnsureBtn = null;
    target.mCheckbox = null;
    target.mArrow = null;
    target.mSpinner = null;
  }
}
