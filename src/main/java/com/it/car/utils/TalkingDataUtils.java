/*
 * Lazily created singleton that forwards analytics events to TCAgent.onEvent with the arguments
 * unchanged.
 */
package com.it.car.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class TalkingDataUtils {
    public static TalkingDataUtils instance = null;

    public static TalkingDataUtils getInstance() {
        // Double-checked creation: the lock is taken only while instance is still null.
        if (instance == null) {
            synchronized (TalkingDataUtils.class) {
                if (instance == null) {
                    instance = new TalkingDataUtils();
                }
            }
        }
        return instance;
    }

    public void onEvent(Context mContext, String eventId, String label, Map attributes) {
        TCAgent.onEvent(mContext, eventId, label, attributes);
    }

}
