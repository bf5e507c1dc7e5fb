// Replaces com.walnutlabs.android.ProgressWait (a modal "please wait" progress dialog), written from its callers.
package com.walnutlabs.android;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressWait extends ProgressDialog {

    public ProgressWait(Context context) {
        super(context);
    }

    public static ProgressWait show(Context context) {
        return show(context, "请稍候...");
    }

    public static ProgressWait show(Context context, String message) {
        ProgressWait wait = new ProgressWait(context);
        wait.setMessage(message);
        wait.setIndeterminate(true);
        wait.setCancelable(false);
        wait.show();
        return wait;
    }
}
