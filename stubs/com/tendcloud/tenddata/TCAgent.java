// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), which is not rebuilt: records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {

    public static void onEvent(Context context, String eventId, String label, Map attributes) {
    }
}
