// Stand-in for the Umeng share SDK (友盟分享), which is not rebuilt: the platforms to share to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms here; Umeng's enum lists many more.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
