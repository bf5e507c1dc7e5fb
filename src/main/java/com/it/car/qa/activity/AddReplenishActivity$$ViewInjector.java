/*
 * Binds AddReplenishActivity's views and click handlers from a layout source. inject looks up each
 * required view by id, stores the text field, the image row and the four delete icons in the
 * activity's fields, and attaches listeners that forward clicks to the activity's handler methods.
 * reset clears those fields again. In both, the base title activity's bindings run first, so the
 * title part is wired before this screen's views.
 */
package com.it.car.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class AddReplenishActivity$$ViewInjector {
  /**
   * One scratch view variable is reused for every lookup. The string passed with each id names the
   * field or method that the lookup serves.
   */
  public static void inject(ButterKnife.Finder finder, final AddReplenishActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.textET, "field 'mTextET'");
    target.mTextET = (EditText) view;
    view = finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    target.mImagesLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'delete1'");
    target.delete1 = (ImageView) view;
    view.setOnClickListener(
      new OnDelete1Click(target));
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(
      new OnDelete2Click(target));
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(
      new OnDelete3Click(target));
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
    target.delete4 = (ImageView) view;
    view.setOnClickListener(
      new OnDelete4Click(target));
    // The send button gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'send'");
    view.setOnClickListener(
      new OnSendClick(target));
  }

  public static void reset(AddReplenishActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    // Nulling the fields lets the activity drop its references to the views once reset runs.
    target.mTextET = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
  }

  /**
   * Each listener keeps the activity it was built with and forwards doClick to the matching
   * handler. The Butter Knife debouncing base decides when doClick runs.
   */
  static final class OnDelete1Click extends DebouncingOnClickListener {
    OnDelete1Click(AddReplenishActivity target) {
      activity = target;
    }

    final AddReplenishActivity activity;

    @Override
    public void doClick(View view) {
      activity.onDelete1Click();
    }
  }

  static final class OnDelete2Click extends DebouncingOnClickListener {
    OnDelete2Click(AddReplenishActivity target) {
      activity = target;
    }

    final AddReplenishActivity activity;

    @Override
    public void doClick(View view) {
      activity.onDelete2Click();
    }
  }

  static final class OnDelete3Click extends DebouncingOnClickListener {
    OnDelete3Click(AddReplenishActivity target) {
      activity = target;
    }

    final AddReplenishActivity activity;

    @Override
    public void doClick(View view) {
      activity.onDelete3Click();
    }
  }

  static final class OnDelete4Click extends DebouncingOnClickListener {
    OnDelete4Click(AddReplenishActivity target) {
      activity = target;
    }

    final AddReplenishActivity activity;

    @Override
    public void doClick(View view) {
      activity.onDelete4Click();
    }
  }

  /**
   * Forwards to onSendClick, which checks the text and starts the submit.
   */
  static final class OnSendClick extends DebouncingOnClickListener {
    OnSendClick(AddReplenishActivity target) {
      activity = target;
    }

    final AddReplenishActivity activity;

    @Override
    public void doClick(View view) {
      activity.onSendClick();
    }
  }
}
