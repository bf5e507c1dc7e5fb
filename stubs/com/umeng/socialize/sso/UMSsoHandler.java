// Stand-in for the Umeng share SDK (友盟分享), which is not rebuilt: a platform's sign-in handler, added to the share SDK.
package com.umeng.socialize.sso;

public abstract class UMSsoHandler {

    private boolean added;

    public void addToSocialSDK() {
        // Only sets a flag that nothing reads; Umeng registers the handler with its share SDK.
        added = true;
    }
}
