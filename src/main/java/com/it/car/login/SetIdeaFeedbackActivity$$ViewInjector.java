package com.it.car.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class SetIdeaFeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.login.SetIdeaFeedbackActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mIdeaEditText = (EditText) finder.findRequiredView(source, R.id.ideaEditText, "field 'mIdeaEditText'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'delete1'");
    target.delete1 = (ImageView) view;
    view.setOnClickListener(new SetIdeaFeedbackActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'delete2'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(new SetIdeaFeedbackActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'delete3'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(new SetIdeaFeedbackActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'delete4'");
    target.delete4 = (ImageView) view;
    view.setOnClickListener(new SetIdeaFeedbackActivity$$ViewInjector$4(target));
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'send'");
    view.setOnClickListener(new SetIdeaFeedbackActivity$$ViewInjector$5(target));
  }

  public static void reset(com.it.car.login.SetIdeaFeedbackActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mIdeaEditText = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
  }
}
