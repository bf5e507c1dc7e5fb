// Stand-in for the Umeng share SDK (友盟分享), which is not rebuilt: the Sina Weibo sign-in handler.
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
