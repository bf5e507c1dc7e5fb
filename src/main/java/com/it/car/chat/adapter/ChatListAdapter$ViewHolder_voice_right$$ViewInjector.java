/*
 * Binds the right-hand voice chat row holder to the same six views as the left-hand one, found by
 * id within source and cast to each field's type; reset nulls every field so the holder drops its
 * view references.
 */
package com.it.car.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.R;

public class ChatListAdapter$ViewHolder_voice_right$$ViewInjector
{
  public ChatListAdapter$ViewHolder_voice_right$$ViewInjector() {}
  
  public static void inject(ButterKnife.Finder finder, final ChatListAdapter.ViewHolder_voice_right holder, Object source)
  {
    // Only mPopLayout is stored without a cast; a view whose widget type differs from its field
    // would throw ClassCastException at the cast.
    holder.mPopLayout = finder.findRequiredView(source, R.id.popLayout, "field 'mPopLayout'");
    holder.mSpaceTV = ((TextView)finder.findRequiredView(source, R.id.spaceTV, "field 'mSpaceTV'"));
    holder.mVoiceWaveStopIV = ((ImageView)finder.findRequiredView(source, R.id.voiceWaveStopIV, "field 'mVoiceWaveStopIV'"));
    holder.mVoiceWaveStartIV = ((ImageView)finder.findRequiredView(source, R.id.voiceWaveStartIV, "field 'mVoiceWaveStartIV'"));
    holder.mVoiceLengthTV = ((TextView)finder.findRequiredView(source, R.id.voiceLengthTV, "field 'mVoiceLengthTV'"));
    holder.mHeadIV = ((ImageView)finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'"));
  }
  
  public static void reset(ChatListAdapter.ViewHolder_voice_right holder)
  {
    holder.mPopLayout = null;
    holder.mSpaceTV = null;
    holder.mVoiceWaveStopIV = null;
    holder.mVoiceWaveStartIV = null;
    holder.mVoiceLengthTV = null;
    holder.mHeadIV = null;
  }
}
