// Stand-in for the EaseMob demo's DemoHXSDKHelper, which is not rebuilt: the stack of chat activities and robot-menu messages
// (a "msgtype" attribute holding JSON with a "choice" object).
package com.easemob.chatuidemo;

import android.app.Activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DemoHXSDKHelper extends HXSDKHelper {

    private final List<Activity> activityList = new ArrayList<Activity>();

    public void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public boolean isRobotMenuMessage(EMMessage message) {
        try {
            return new JSONObject(message.getStringAttribute("msgtype", "")).has("choice");
        } catch (Exception e) {
            return false;
        }
    }

    public String getRobotMenuMessageDigest(EMMessage message) {
        try {
            return new JSONObject(message.getStringAttribute("msgtype", "")).getJSONObject("choice").getString("title");
        } catch (Exception e) {
            return "";
        }
    }
}
