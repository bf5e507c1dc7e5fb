// Stand-in for the AMap navigation demo's TTSController (speech of navigation prompts), which is not rebuilt:
// the prompts it would speak are logged, no sound is made.
package com.amap.navi.demo;

import android.content.Context;
import android.util.Log;

import com.amap.api.navi.AMapNaviListener;

public class TTSController implements AMapNaviListener {

    private static TTSController instance;
    private boolean ready;

    private TTSController() {
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController();
        }
        return instance;
    }

    public void init() {
        ready = true;
    }

    public void playText(String text) {
        if (ready) {
            Log.i("TTSController", text);
        }
    }

    public void stopSpeaking() {
    }

    public void destroy() {
        ready = false;
        instance = null;
    }

    @Override
    public void onCalculateRouteSuccess() {
        playText("路径计算就绪");
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        playText("路径计算失败，请检查网络或输入参数");
    }
}
