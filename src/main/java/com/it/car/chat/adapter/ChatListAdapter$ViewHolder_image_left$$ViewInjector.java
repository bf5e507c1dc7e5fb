/*
 * Binds the picture container, avatar and picture views of a received-image chat row to the holder
 * by resource id, and reset nulls the same three fields.
 */
package com.it.car.chat.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.it.car.R;

public class ChatListAdapter$ViewHolder_image_left$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatListAdapter.ViewHolder_image_left target, Object source) {
    // The finder must find each id in source; the quoted field name is used only in its error when
    // a view is missing.
    target.mPicLayout = (LinearLayout) finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mPicIV = (ImageView) finder.findRequiredView(source, R.id.picIV, "field 'mPicIV'");
  }

  public static void reset(ChatListAdapter.ViewHolder_image_left target) {
    target.mPicLayout = null;
    target.mHeadIV = null;
    target.mPicIV = null;
  }
}
