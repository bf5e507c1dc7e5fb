/*
 * Binds SubmitProgressActivity's views and click handlers from a Finder source, and unbinds them
 * again. inject runs the base title binding first, then looks up each view by id, stores it in the
 * matching activity field, and wires the four delete icons and the send button to activity
 * methods. reset clears the parent's fields and then each field set here.
 */
package com.it.car.order;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class SubmitProgressActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so the layout passed as source must contain every one of
   * these ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.car.order.SubmitProgressActivity target, Object source) {
    // Parent bindings run first, so the title bar fields are set before this class's fields.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mOutEditLayout = (com.it.car.views.OutEditLinearLayout) finder.findRequiredView(source, R.id.outEditLayout, "field 'mOutEditLayout'");
    target.mEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.textET, "field 'mEditText'");
    target.mImagesLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'delete1'");
    target.delete1 = (android.widget.ImageView) view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // double tap on the icon calls deleteImage1 once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deleteImage1();
        }
      });
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
    target.delete2 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deleteImage2();
        }
      });
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
    target.delete3 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deleteImage3();
        }
      });
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
    target.delete4 = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.deleteImage4();
        }
      });
    // The send button gets only a click handler and has no field in the activity, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'send'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onSubmitClick();
        }
      });
  }

  /**
   * Only field references are nulled here; the click listeners set by inject stay attached to the
   * views.
   */
  public static void reset(com.it.car.order.SubmitProgressActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mOutEditLayout = null;
    target.mEditText = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
  }
}
