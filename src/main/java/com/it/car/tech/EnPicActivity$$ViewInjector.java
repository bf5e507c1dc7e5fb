/*
 * Binds the enterprise picture screen's views for ButterKnife: inject binds the base title views
 * first, then finds the required staggered grid and stores it on the activity, and reset clears
 * the base views and then the grid.
 */
package com.it.car.tech;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.origamilabs.library.views.StaggeredGridView;

public class EnPicActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, EnPicActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gradeView, "field 'mGradeView'");
    target.mGradeView = (StaggeredGridView) view;
  }

  public static void reset(EnPicActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mGradeView = null;
  }
}
