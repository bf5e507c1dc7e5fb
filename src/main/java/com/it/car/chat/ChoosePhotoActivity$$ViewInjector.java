/*
 * Binds ChoosePhotoActivity's grid to the staggeredGridView id after the base title activity's
 * binding, and reset clears it after the base reset; a missing id makes findRequiredView fail.
 */
package com.it.car.chat;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class ChoosePhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.chat.ChoosePhotoActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.staggeredGridView, "field 'mGridView'");
    target.mGridView = (GridView) view;
  }

  public static void reset(com.it.car.chat.ChoosePhotoActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mGridView = null;
  }
}
