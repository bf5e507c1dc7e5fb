package com.it.car.chat.adapter;

import android.media.MediaPlayer;

class ChatListAdapterViewHolderVoiceRightClosure2
  implements MediaPlayer.OnCompletionListener
{
  final ChatListAdapter.ViewHolder_voice_right holder;
  
  ChatListAdapterViewHolderVoiceRightClosure2(ChatListAdapter.ViewHolder_voice_right holder)
  {
    this.holder = holder;
  }
  
  @Override
  public void onCompletion(MediaPlayer player)
  {
    this.holder.adapter.stopVoicePlayback();
  }
}
