package com.it.car.chat.adapter;

import android.media.MediaPlayer;

import com.it.car.utils.RecordUtils;
import com.it.car.utils.ToastMaster;
import com.it.car.utils.Utils;
import com.walnutlabs.android.ProgressWait;
import com.fenberix.imsdk.demo.utils.FileUtil;
import com.fenberix.imsdk.demo.utils.OnDownloadListener;

class ChatListAdapterViewHolderVoiceLeftClosure3
  implements OnDownloadListener
{
  final ChatListAdapter.ViewHolder_voice_left holder;
  final ProgressWait progress;
  
  ChatListAdapterViewHolderVoiceLeftClosure3(ChatListAdapter.ViewHolder_voice_left holder, ProgressWait progress)
  {
    this.holder = holder;
    this.progress = progress;
  }
  
  @Override
  public void onDownloadProgress(String fileUrl, int percent, int downloaded, int total) {}
  
  @Override
  public void onDownloadFinished(int result, String fileUrl, String filePath, int extra)
  {
    this.progress.dismiss();
    switch (result)
    {
    case 1: 
      Utils.logDebug("语音留言下载成功：" + filePath);
      this.holder.startWaveAnimation();
      RecordUtils.getInstance().playAudio(filePath, new MediaPlayer.OnCompletionListener()
      {
        @Override
        public void onCompletion(MediaPlayer player)
        {
          holder.adapter.stopVoicePlayback();
        }
      });
      break;
    default: 
      Utils.logDebug("语音留言下载失败：" + filePath);
      this.holder.adapter.handler.post(new Runnable()
      {
        @Override
        public void run()
        {
          ToastMaster.showShort(holder.adapter.context, "语音留言下载失败");
        }
      });
      FileUtil.deleteDownloadFile(filePath);
      break;
    }
  }
}
