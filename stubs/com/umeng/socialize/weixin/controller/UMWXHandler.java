// Stand-in for the Umeng share SDK (友盟分享), which is not rebuilt: the WeChat handler (friends, or moments when set to circle).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private boolean toCircle;

    /**
     * appId and appSecret are ignored here; Umeng uses them to reach WeChat.
     */
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }
}
