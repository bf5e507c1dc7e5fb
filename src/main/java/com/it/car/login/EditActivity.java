/*
 * Lets the user edit one line of text and hands it back to the caller as the activity result. A
 * caller launches it with start, passing type, title, hint and current value as extras. On save,
 * blank input only shows the hint. Any type other than TYPE_NAME returns the trimmed text at once.
 * TYPE_NAME first sends the text to ApiClient.updateUserProfile on a background thread; on success
 * it updates CacheManager, posts a RefreshNameEvent and then returns the text.
 */
package com.it.car.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.base.BaseTitleActivity;
import com.it.car.bean.RefreshNameEvent;
import com.it.car.utils.CacheManager;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

/**
 * 编辑一项文字并返回（type 1：昵称，保存到服务器后通知刷新）
 */
public class EditActivity extends BaseTitleActivity {
    public static final int TYPE_NAME = 1;

    int type;
    EditText mEditET;
    ProgressWait progressWait;

    public static void start(Activity activity, int type, String title, String hint, String value) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("value", value);
        // The type is also used as the request code, so the caller's onActivityResult can tell
        // which field came back.
        activity.startActivityForResult(intent, type);
    }

    /**
     * Delegates straight to start with the same arguments.
     */
    public static void startEdit(Activity activity, int type, String title, String hint, String value) {
        start(activity, type, title, hint, value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit);
        ButterKnife.inject(this);
        mEditET = (EditText) findViewById(R.id.editET);
        Intent intent = getIntent();
        // A missing type falls back to TYPE_NAME, so the save then goes to the server.
        type = intent.getIntExtra("type", TYPE_NAME);
        setTitle(intent.getStringExtra("title"));
        mEditET.setHint(intent.getStringExtra("hint"));
        String value = intent.getStringExtra("value");
        // Only a non-blank value is prefilled, and the cursor is put at its end so typing appends.
        if (!StringUtils.isBlank(value)) {
            mEditET.setText(value);
            mEditET.setSelection(value.length());
        }
        setRightTopText("保存");
        setRightTopVisible(true);
    }

    /** 保存 */
    @Override
    public void onRightTopClick() {
        // The text is trimmed before both the blank check and the save, so surrounding spaces are
        // never sent or returned.
        final String value = mEditET.getText().toString().trim();
        if (StringUtils.isBlank(value)) {
            // The hint doubles as the error message for empty input.
            ToastMaster.showShort(this, getIntent().getStringExtra("hint"));
            return;
        }
        if (type != TYPE_NAME) {
            returnValue(value);
            return;
        }
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The server call blocks, so it runs on its own thread; its reply is handled
                // inside handler.post.
                final String result = ApiClient.getInstance().updateUserProfile(value, "", "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // Only the exact string "1" counts as success; any other non-blank reply
                        // is shown as the error text, and a blank or null reply shows a generic
                        // failure.
                        if ("1".equals(result)) {
                            // Cache and event are updated before returnValue finishes the
                            // activity, so they hold the new name by the time the caller resumes.
                            CacheManager.getInstance().setName(value);
                            EventBus.getDefault().post(new RefreshNameEvent(value));
                            returnValue(value);
                        } else {
                            ToastMaster.showShort(EditActivity.this, StringUtils.isBlank(result) ? "修改失败" : result);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Puts the text under the extra "value", sets RESULT_OK and closes the screen; both the local
     * and the server path end here.
     */
    public void returnValue(String value) {
        Intent data = new Intent();
        data.putExtra("value", value);
        setResult(RESULT_OK, data);
        finish();
    }
}
