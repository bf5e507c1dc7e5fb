// Stand-in for the EaseMob demo's HXSDKHelper (the app's chat helper), which is not rebuilt: one helper, made on first use, with its notifier.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.applib.model.HXNotifier;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoHXSDKHelper;

public abstract class HXSDKHelper {

    private static HXSDKHelper me;
    private final HXNotifier notifier = new HXNotifier();
    private Context appContext;

    protected HXSDKHelper() {
        me = this;
    }

    public static synchronized HXSDKHelper getInstance() {
        if (me == null) {
            new DemoHXSDKHelper();
        }
        return me;
    }

    public synchronized boolean onInit(Context context) {
        appContext = context.getApplicationContext();
        return true;
    }

    /** The chat account of the signed-in user: the sender of the messages sent from now on. */
    public void setHXId(String hxId) {
        EMChatManager.getInstance().setCurrentUser(hxId);
    }

    public HXNotifier getNotifier() {
        return notifier;
    }
}
