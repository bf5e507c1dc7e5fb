package com.it.car.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.circleimageview.CircleImageView;

public class UserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mHeadIV = (CircleImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    View view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV' and method 'nameTV'");
    target.mNameTV = (TextView) view;
    view.setOnClickListener(
      new UserActivity$$ViewInjector$1(target)
      );
    target.mPhoneTV = (TextView) finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV'");
    target.mAreaTV = (TextView) finder.findRequiredView(source, R.id.areaTV, "field 'mAreaTV'");
    target.mCarLogoIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mUnreadTV = (TextView) finder.findRequiredView(source, R.id.unreadTV, "field 'mUnreadTV'");
    target.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    view = finder.findRequiredView(source, R.id.headLayout, "method 'headLayout'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$2(target)
      );
    view = finder.findRequiredView(source, R.id.areaLayout, "method 'areaLayout'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$3(target)
      );
    view = finder.findRequiredView(source, R.id.carLayout, "method 'carLayout'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$4(target)
      );
    view = finder.findRequiredView(source, R.id.turn2OrderListLayout, "method 'turn2OrderList'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$5(target)
      );
    view = finder.findRequiredView(source, R.id.chatLayout, "method 'chatLayout'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$6(target)
      );
    view = finder.findRequiredView(source, R.id.qaLayout, "method 'qaLayout'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$7(target)
      );
    view = finder.findRequiredView(source, R.id.walletLayout, "method 'walletLayout'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$8(target)
      );
    view = finder.findRequiredView(source, R.id.setLayout, "method 'setLayout'");
    view.setOnClickListener(
      new UserActivity$$ViewInjector$9(target)
      );
  }

  public static void reset(UserActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mPhoneTV = null;
    target.mAreaTV = null;
    target.mCarLogoIV = null;
    target.mCarNameTV = null;
    target.mUnreadTV = null;
    target.pb = null;
  }
}
