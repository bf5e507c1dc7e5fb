/*
 * Dialog on the same share layout as RedPackageDialog but with its own title and text. The share
 * button dismisses the dialog and posts a new ShowShareEvent on the default EventBus, so
 * subscribers react without holding a reference to the dialog. The cancel button only dismisses.
 */
package com.it.car.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.it.car.R;
import com.it.car.event.ShowShareEvent;

import de.greenrobot.event.EventBus;

/**
 * 评价成功后提示分享：点"立即分享"发出 ShowShareEvent，由界面打开它的分享面板（BaseTitleActivity.share）
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context, R.style.ChoosePhotoDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.views_share_dialog);
        ((TextView) findViewById(R.id.views_shareTitleTV)).setText(R.string.views_share_title);
        ((TextView) findViewById(R.id.views_shareTextTV)).setText(R.string.views_share_text);
        findViewById(R.id.views_shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Posted after dismiss, so a subscriber that opens a share panel does so with the
                // dialog already closed.
                EventBus.getDefault().post(new ShowShareEvent());
            }
        });
        findViewById(R.id.views_shareCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
