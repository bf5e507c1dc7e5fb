/*
 * Binds ChatActivity's view fields to the views with matching ids in the given source, and clears
 * them again in reset. inject runs the base title activity's binding first and then looks up each
 * required view, which fails with an error naming the field when an id is missing. reset clears
 * the base fields first and then nulls these five.
 */
package com.it.car.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.base.BaseTitleActivity$$ViewInjector;
import com.it.car.chat.views.ChatToolView;

public class ChatActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.car.chat.ChatActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The third argument is only the description shown in the missing-view error.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.chatToolView, "field 'mChatToolView'");
    target.mChatToolView = (ChatToolView) view;
    view = finder.findRequiredView(source, R.id.imsdk_ll_record_voice_state, "field 'll_record_voice_state'");
    target.ll_record_voice_state = view;
    view = finder.findRequiredView(source, R.id.imsdk_txt_record_time, "field 'txt_record_time'");
    target.txt_record_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.imsdk_iv_talk_single_state, "field 'iv_talk_single_state'");
    target.iv_talk_single_state = (ImageView) view;
  }

  public static void reset(com.it.car.chat.ChatActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mListView = null;
    target.mChatToolView = null;
    target.ll_record_voice_state = null;
    target.txt_record_time = null;
    target.iv_talk_single_state = null;
  }
}
