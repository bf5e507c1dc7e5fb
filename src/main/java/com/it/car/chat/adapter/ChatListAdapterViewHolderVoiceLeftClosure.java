package com.it.car.chat.adapter;

import android.view.View;

import com.it.car.utils.RecordUtils;

class ChatListAdapterViewHolderVoiceLeftClosure
  implements View.OnClickListener
{
  final ChatListAdapter.ViewHolder_voice_left holder;
  final int position;
  final String path;
  
  ChatListAdapterViewHolderVoiceLeftClosure(ChatListAdapter.ViewHolder_voice_left holder, int position, String path)
  {
    this.holder = holder;
    this.position = position;
    this.path = path;
  }
  
  @Override
  public void onClick(View view)
  {
    // The previously active voice item loses its animation
    if (this.holder.adapter.currentVoiceHolder != null) {
      this.holder.adapter.currentVoiceHolder.stopWaveAnimation();
    }
    this.holder.adapter.currentVoiceHolder = this.holder;
    if (this.holder.adapter.isVoicePlaying)
    {
      RecordUtils.getInstance().stopPlaying();
    }
    else
    {
      this.holder.adapter.playingPosition = this.position;
      this.holder.playRemoteVoice(this.path);
    }
    this.holder.adapter.isVoicePlaying = (!this.holder.adapter.isVoicePlaying);
  }
}
