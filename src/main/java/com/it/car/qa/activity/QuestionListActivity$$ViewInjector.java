/*
 * Binds the SegmentedGroup with id segmentedGroup to QuestionListActivity.mGroup after the base
 * title views are bound, and on reset clears the same field, again after the base class has reset
 * its own views.
 */
package com.it.car.qa.activity;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

import info.hoang8f.android.segmented.SegmentedGroup;

public class QuestionListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.qa.activity.QuestionListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails with an error naming field 'mGroup' if the layout lacks this id, so a
    // missing view shows up at injection rather than later.
    target.mGroup = (SegmentedGroup) finder.findRequiredView(source, R.id.segmentedGroup, "field 'mGroup'");
  }

  public static void reset(com.it.car.qa.activity.QuestionListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mGroup = null;
  }
}
