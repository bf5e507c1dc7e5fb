/*
 * Binds EditUserActivity's avatar, name and area views after the base title bindings. It also
 * attaches click listeners to the three choose rows, which call chooseHead, chooseName and
 * chooseArea. The listeners are DebouncingOnClickListener, which drops clicks that follow one
 * another too quickly. reset nulls only the three view fields, so the listeners set here stay on
 * their views.
 */
package com.it.car.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.circleimageview.CircleImageView;

public class EditUserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.EditUserActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mHeadIV = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.areaTV, "field 'mAreaTV'");
    target.mAreaTV = (TextView) view;
    // The row itself is not stored in a field; it is only looked up so a listener can be attached.
    view = finder.findRequiredView(source, R.id.chooseHeadLayout, "method 'chooseHead'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // chooseHead takes the clicked view, so the listener passes its argument through.
          target.chooseHead(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chooseNameLayout, "method 'chooseName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // chooseName and chooseArea take no parameters, so the clicked view is dropped here.
          target.chooseName();
        }
      });
    view = finder.findRequiredView(source, R.id.chooseAreaLayout, "method 'chooseArea'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.chooseArea();
        }
      });
  }

  public static void reset(com.it.car.login.EditUserActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mAreaTV = null;
  }
}
