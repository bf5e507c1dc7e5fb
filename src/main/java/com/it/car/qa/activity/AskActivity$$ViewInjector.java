/*
 * Binds AskActivity's view fields to views found in a source by resource id and attaches its click
 * handlers; reset clears the same fields. inject first runs the parent binder so the base title
 * fields are set, then looks up every view with findRequiredView, which fails with the quoted
 * description when an id is absent. The four delete icons are both stored and given click
 * listeners that call the matching delete method. The choose-car row and send button only get
 * listeners.
 */
package com.it.car.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.switchButton.SwitchButton;

public class AskActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final AskActivity target, Object source) {
    // Parent bindings run before this screen's own, so base-class views are in place first.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mCarIV = (ImageView) finder.findRequiredView(source, R.id.carIV, "field 'mCarIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mRewardLayout = (LinearLayout) finder.findRequiredView(source, R.id.rewardLayout, "field 'mRewardLayout'");
    target.mRewarBtn = (SwitchButton) finder.findRequiredView(source, R.id.rewardBtn, "field 'mRewarBtn'");
    target.mAnonymBtn = (SwitchButton) finder.findRequiredView(source, R.id.anonymBtn, "field 'mAnonymBtn'");
    target.mTextET = (EditText) finder.findRequiredView(source, R.id.textET, "field 'mTextET'");
    target.mRewarScoreET = (EditText) finder.findRequiredView(source, R.id.rewarScoreET, "field 'mRewarScoreET'");
    target.mScoreTV = (TextView) finder.findRequiredView(source, R.id.score, "field 'mScoreTV'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    // One local is reused for each view that needs a listener, since the listener attaches to the
    // looked-up view itself.
    View view;
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'delete1'");
    target.delete1 = (ImageView) view;
    // DebouncingOnClickListener ignores a further click arriving before the previous one has been
    // handled, so a double tap triggers delete1 once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.delete1();
        }
      });
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.delete2();
        }
      });
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.delete3();
        }
      });
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
    target.delete4 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.delete4();
        }
      });
    // This view is not kept in a field; only its click is routed to chooseCar.
    view = finder.findRequiredView(source, R.id.chooseCarLayout, "method 'chooseCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.chooseCar();
        }
      });
    // A tap on the send button is routed to send through the same debounced listener.
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.send();
        }
      });
  }

  /**
   * Nulls only the fields that inject assigned, after the parent's reset; listeners set on the
   * views are not removed here.
   */
  public static void reset(AskActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mCarIV = null;
    target.mCarNameTV = null;
    target.mRewardLayout = null;
    target.mRewarBtn = null;
    target.mAnonymBtn = null;
    target.mTextET = null;
    target.mRewarScoreET = null;
    target.mScoreTV = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
  }
}
