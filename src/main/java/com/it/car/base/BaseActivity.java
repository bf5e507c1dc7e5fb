/*
 * Base screen that registers with the default EventBus in onCreate and unregisters in onDestroy,
 * printing and ignoring any failure. Subclasses override the two empty PublicEvent handlers; by
 * EventBus convention, onEvent runs on the posting thread and onEventMainThread runs on the main
 * thread.
 */
package com.it.car.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.it.car.bean.PublicEvent;

import de.greenrobot.event.EventBus;

/**
 * 所有界面的基类：注册 EventBus，子类用 onEvent... 方法接收事件
 */
public class BaseActivity extends FragmentActivity {

    /** 子线程请求完成后回到主线程 */
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onEvent(PublicEvent event) {

    }

    public void onEventMainThread(PublicEvent event) {

    }
}
