// Stand-in for the Umeng share SDK (友盟分享), which is not rebuilt: what was shared: the platform and the content given for it.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.BaseShareContent;

public class SocializeEntity {

    private final SHARE_MEDIA platform;
    private final BaseShareContent shareContent;

    public SocializeEntity(SHARE_MEDIA platform, BaseShareContent shareContent) {
        this.platform = platform;
        this.shareContent = shareContent;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseShareContent getShareContent() {
        return shareContent;
    }
}
