/*
 * Binds AlbumFragment's grid view from the layout by id, and reset clears that field again.
 */
package com.it.car.en.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;
import com.zk.shg.StickyGridHeadersGridView;

public class AlbumFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AlbumFragment target, Object source) {
    View view;
    // findRequiredView fails, quoting the given field description, if the source has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.listView, "field 'mShGridView'");
    target.mShGridView = (StickyGridHeadersGridView) view;
  }

  public static void reset(AlbumFragment target) {
    target.mShGridView = null;
  }
}
