// Stand-in for the Umeng update SDK (友盟自动更新), which is not rebuilt: the check never finds an update, so no dialog is shown.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    private static UmengDialogButtonListener dialogListener;

    public static void update(Context context) {
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        // Kept but never called, as no dialog appears. Umeng calls it with the status of the
        // pressed button.
        dialogListener = listener;
    }
}
