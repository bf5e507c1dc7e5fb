// Stand-in for the Umeng share SDK (友盟分享), which is not rebuilt: keeps the content given per platform; openShare
// "shares" to the first platform offered that has content and reports it to the listener (200 = done, 40000 = nothing to share).
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {

    private final String descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(BaseShareContent content) {
        contents.put(content.getTargetPlatform(), content);
    }

    /**
     * No share panel is shown. Umeng's openShare opens one and lets the user pick the platform.
     */
    public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        for (SHARE_MEDIA platform : config.platforms) {
            BaseShareContent content = contents.get(platform);
            if (content != null) {
                listener.onComplete(platform, 200, new SocializeEntity(platform, content));
                return;
            }
        }
        SHARE_MEDIA first = config.platforms.isEmpty() ? null : config.platforms.get(0);
        listener.onComplete(first, 40000, new SocializeEntity(first, null));
    }
}
