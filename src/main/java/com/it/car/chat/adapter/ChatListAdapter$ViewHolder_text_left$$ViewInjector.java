/*
 * Binds the left-hand text chat row holder to its views: inject looks up the text and head image
 * views by id in source and casts them into the holder's fields, and reset sets both fields back
 * to null.
 */
package com.it.car.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ChatListAdapter$ViewHolder_text_left$$ViewInjector
{
  public ChatListAdapter$ViewHolder_text_left$$ViewInjector() {}
  
  public static void inject(ButterKnife.Finder finder, final ChatListAdapter.ViewHolder_text_left holder, Object source)
  {
    holder.mTextTV = ((TextView)finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'"));
    holder.mHeadIV = ((ImageView)finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'"));
  }
  
  public static void reset(ChatListAdapter.ViewHolder_text_left holder)
  {
    holder.mTextTV = null;
    holder.mHeadIV = null;
  }
}
