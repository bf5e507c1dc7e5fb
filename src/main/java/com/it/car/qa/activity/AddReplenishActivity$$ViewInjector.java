package com.it.car.qa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class AddReplenishActivity$$ViewInjector {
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
      new AddReplenishActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(
      new AddReplenishActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(
      new AddReplenishActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
    target.delete4 = (ImageView) view;
    view.setOnClickListener(
      new AddReplenishActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'send'");
    view.setOnClickListener(
      new AddReplenishActivity$$ViewInjector$5(target));
  }

  public static void reset(AddReplenishActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mTextET = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
  }
}
