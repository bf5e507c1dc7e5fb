package com.it.car.chat.adapter;

import android.media.MediaPlayer;

class ChatListAdapterViewHolderVoiceLeftClosure2
  implements MediaPlayer.OnCompletionListener
{
  final ChatListAdapter.ViewHolder_voice_left holder;
  
  ChatListAdapterViewHolderVoiceLeftClosure2(ChatListAdapter.ViewHolder_voice_left holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onCompletion(MediaPlayer player)
  {
    this.holder.adapter.stopVoicePlayback();
  }
}
