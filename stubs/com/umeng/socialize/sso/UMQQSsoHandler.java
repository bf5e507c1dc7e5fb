// Stand-in for the Umeng share SDK (友盟分享), which is not rebuilt: the QQ sign-in handler.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    /**
     * appId and appKey are ignored here; Umeng uses them for QQ sign-in.
     */
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
    }
}
