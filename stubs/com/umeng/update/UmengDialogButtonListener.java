// Stand-in for the Umeng update SDK (友盟自动更新), which is not rebuilt: told which button of the update dialog was pressed.
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}
