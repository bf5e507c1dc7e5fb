/*
 * Wires a conversation list row holder to its views: inject looks up the layout, head image, name,
 * last message, time and unread count views by id in source and stores them in the holder, and
 * reset nulls all of them.
 */
package com.it.car.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ChatUserListAdapter$ViewHolder$$ViewInjector
{
  public ChatUserListAdapter$ViewHolder$$ViewInjector() {}
  
  public static void inject(ButterKnife.Finder finder, final ChatUserListAdapter.ViewHolder holder, Object source)
  {
    // mLayout is a plain View field, so it needs no cast; each other lookup is cast to the
    // declared widget type, and findRequiredView fails outright if an id is missing from source.
    holder.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    holder.mTechnicianHeadIV = ((ImageView)finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'"));
    holder.mTechnicianNameTV = ((TextView)finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'"));
    holder.mLastMessageTV = ((TextView)finder.findRequiredView(source, R.id.lastMessageTV, "field 'mLastMessageTV'"));
    holder.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
    holder.mUnReadCountTV = ((TextView)finder.findRequiredView(source, R.id.unReadCountTV, "field 'mUnReadCountTV'"));
  }
  
  public static void reset(ChatUserListAdapter.ViewHolder holder)
  {
    holder.mLayout = null;
    holder.mTechnicianHeadIV = null;
    holder.mTechnicianNameTV = null;
    holder.mLastMessageTV = null;
    holder.mTimeTV = null;
    holder.mUnReadCountTV = null;
  }
}
