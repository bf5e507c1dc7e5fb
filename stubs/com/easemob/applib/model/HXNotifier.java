// Stand-in for the EaseMob demo's HXNotifier (new-message notices, vibration and ring), which is not rebuilt: notices are logged.
package com.easemob.applib.model;

import android.util.Log;

import com.easemob.chat.EMMessage;

public class HXNotifier {

    public void onNewMsg(EMMessage message) {
        Log.i("HXNotifier", "收到新消息 from " + message.getFrom());
        viberateAndPlayTone(message);
    }

    public void viberateAndPlayTone(EMMessage message) {
        Log.i("HXNotifier", "提示音 " + message.getMsgId());
    }
}
