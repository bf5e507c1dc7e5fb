/*
 * Dialog built on the shared share layout with red-package title and text. The share button
 * dismisses the dialog and then calls the listener set through setShareListener; the cancel button
 * only dismisses. The listener is read at click time, so it can be set before or after show, and
 * if none is set the share button just closes the dialog.
 */
package com.it.car.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.it.car.R;

/**
 * 分享领红包：点"立即分享"交给调用者去分享
 */
public class RedPackageDialog extends Dialog {

    private ShareBtnClickListener shareListener;

    public RedPackageDialog(Context context) {
        super(context, R.style.ChoosePhotoDialogStyle);
    }

    public void setShareListener(ShareBtnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.views_share_dialog);
        ((TextView) findViewById(R.id.views_shareTitleTV)).setText(R.string.views_red_package_title);
        ((TextView) findViewById(R.id.views_shareTextTV)).setText(R.string.views_red_package_text);
        findViewById(R.id.views_shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onShare runs, so whatever the listener opens is
                // not stacked under it.
                dismiss();
                if (shareListener != null) {
                    shareListener.onShare();
                }
            }
        });
        findViewById(R.id.views_shareCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ShareBtnClickListener {
        public void onShare();
    }
}
