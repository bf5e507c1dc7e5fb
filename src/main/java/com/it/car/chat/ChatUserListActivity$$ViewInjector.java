/*
 * Binds ChatUserListActivity's back button, title text, empty-state image and list to the views
 * with matching ids after the base title activity's own binding. reset nulls them after the base
 * reset, and a missing id makes findRequiredView fail with a message naming the field.
 */
package com.it.car.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;

public class ChatUserListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.chat.ChatUserListActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    // Kept as a plain View because no subtype cast is made.
    target.mBackBtn = view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
    target.mDefaultBgIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(com.it.car.chat.ChatUserListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mBackBtn = null;
    target.mTitleTV = null;
    target.mDefaultBgIV = null;
    target.mListView = null;
  }
}
