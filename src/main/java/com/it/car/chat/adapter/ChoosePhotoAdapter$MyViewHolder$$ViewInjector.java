/*
 * Binds the three views of a photo grid item to a ChoosePhotoAdapter.MyViewHolder and clears them
 * again; inject must run before the holder is bound.
 */
package com.it.car.chat.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.views.SquareCenterImageView;

public class ChoosePhotoAdapter$MyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoosePhotoAdapter.MyViewHolder target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent from source, so
    // each field is set only from a view that exists.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = view;
    view = finder.findRequiredView(source, R.id.photoIV, "field 'mPhotoIV'");
    target.mPhotoIV = (SquareCenterImageView) view;
    view = finder.findRequiredView(source, R.id.clickLayout, "field 'mClickLayout'");
    target.mClickLayout = view;
  }

  public static void reset(ChoosePhotoAdapter.MyViewHolder target) {
    target.mLayout = null;
    target.mPhotoIV = null;
    target.mClickLayout = null;
  }
}
