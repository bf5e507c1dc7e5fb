/*
 * Binds the comment screen's views onto CommentDetailActivity2 and wires its send button, then
 * clears those bindings again. inject first runs the base title activity's binder, then looks up
 * each required view by id, casts it to the field's type and attaches a click handler. reset
 * reverses the field assignments, again starting with the base class.
 */
package com.it.car.order;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommentDetailActivity2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentDetailActivity2 target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Each lookup fails if the id is absent from source; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.starLayoutAll, "field 'mStarLayoutAll'");
    target.mStarLayoutAll = view;
    view = finder.findRequiredView(source, R.id.starLayout1, "field 'mStarLayout1'");
    target.mStarLayout1 = view;
    view = finder.findRequiredView(source, R.id.starLayout2, "field 'mStarLayout2'");
    target.mStarLayout2 = view;
    view = finder.findRequiredView(source, R.id.starLayout3, "field 'mStarLayout3'");
    target.mStarLayout3 = view;
    view = finder.findRequiredView(source, R.id.starLayout4, "field 'mStarLayout4'");
    target.mStarLayout4 = view;
    view = finder.findRequiredView(source, R.id.textET, "field 'mTextET'");
    target.mTextET = (EditText) view;
    view = finder.findRequiredView(source, R.id.floatLayout, "field 'mFlowLayout'");
    target.mFlowLayout = (TagFlowLayout) view;
    view = finder.findRequiredView(source, R.id.sendCommentBtn, "method 'sendComment'");
    // The debouncing listener filters rapid repeat taps before calling sendComment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v) {
        target.sendComment();
      }
    });
  }

  public static void reset(CommentDetailActivity2 target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mStarLayoutAll = null;
    target.mStarLayout1 = null;
    target.mStarLayout2 = null;
    target.mStarLayout3 = null;
    target.mStarLayout4 = null;
    target.mTextET = null;
    target.mFlowLayout = null;
  }
}
