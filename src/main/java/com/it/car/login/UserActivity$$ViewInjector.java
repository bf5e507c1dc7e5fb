package com.it.car.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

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
      new OnNameClick(target)
      );
    target.mPhoneTV = (TextView) finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV'");
    target.mAreaTV = (TextView) finder.findRequiredView(source, R.id.areaTV, "field 'mAreaTV'");
    target.mCarLogoIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mUnreadTV = (TextView) finder.findRequiredView(source, R.id.unreadTV, "field 'mUnreadTV'");
    target.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    view = finder.findRequiredView(source, R.id.headLayout, "method 'headLayout'");
    view.setOnClickListener(
      new OnHeadClick(target)
      );
    view = finder.findRequiredView(source, R.id.areaLayout, "method 'areaLayout'");
    view.setOnClickListener(
      new OnAreaClick(target)
      );
    view = finder.findRequiredView(source, R.id.carLayout, "method 'carLayout'");
    view.setOnClickListener(
      new OnCarClick(target)
      );
    view = finder.findRequiredView(source, R.id.turn2OrderListLayout, "method 'turn2OrderList'");
    view.setOnClickListener(
      new OnOrderListClick(target)
      );
    view = finder.findRequiredView(source, R.id.chatLayout, "method 'chatLayout'");
    view.setOnClickListener(
      new OnChatClick(target)
      );
    view = finder.findRequiredView(source, R.id.qaLayout, "method 'qaLayout'");
    view.setOnClickListener(
      new OnQaClick(target)
      );
    view = finder.findRequiredView(source, R.id.walletLayout, "method 'walletLayout'");
    view.setOnClickListener(
      new OnWalletClick(target)
      );
    view = finder.findRequiredView(source, R.id.setLayout, "method 'setLayout'");
    view.setOnClickListener(
      new OnSettingsClick(target)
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

  static final class OnNameClick extends DebouncingOnClickListener {
    OnNameClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.editName();
    }

    private UserActivity activity;
  }

  static final class OnHeadClick extends DebouncingOnClickListener {
    OnHeadClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.chooseHead();
    }

    private UserActivity activity;
  }

  static final class OnAreaClick extends DebouncingOnClickListener {
    OnAreaClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.openProvinceList();
    }

    private UserActivity activity;
  }

  static final class OnCarClick extends DebouncingOnClickListener {
    OnCarClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.openMyCars();
    }

    private UserActivity activity;
  }

  static final class OnOrderListClick extends DebouncingOnClickListener {
    OnOrderListClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.openOrderList();
    }

    private UserActivity activity;
  }

  static final class OnChatClick extends DebouncingOnClickListener {
    OnChatClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.openChatList();
    }

    private UserActivity activity;
  }

  static final class OnQaClick extends DebouncingOnClickListener {
    OnQaClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.openQaAnswers();
    }

    private UserActivity activity;
  }

  static final class OnWalletClick extends DebouncingOnClickListener {
    OnWalletClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.openWallet();
    }

    private UserActivity activity;
  }

  static final class OnSettingsClick extends DebouncingOnClickListener {
    OnSettingsClick(UserActivity activity) { this.activity = activity; }

    @Override public void doClick(android.view.View v) {
      activity.openSettings();
    }

    private UserActivity activity;
  }
}
