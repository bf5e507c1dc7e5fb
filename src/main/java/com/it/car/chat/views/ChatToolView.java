/*
 * Chat input bar that builds EaseMob messages from typed text, emoji, album or camera photos and
 * hold-to-talk voice, and sends them to the peer set by setChatInfo. The constructor inflates the
 * layout and wires every button. The text box, the voice toggle, the emoji grid and the more panel
 * switch each other's visibility so that one input mode shows at a time. Every outgoing message
 * passes through sendMessage, which sets the receiver, tells the optional listener, then hands the
 * message to EMChatManager. Voice goes through RecordUtils between startRecording and
 * stopRecording, while a Handler ticks the elapsed time into the views supplied by setRecordViews;
 * album picks arrive as EventBus events while the view is attached.
 */
package com.it.car.chat.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.bean.ChoosePhotoEvent_chat;
import com.it.car.chat.ChoosePhotoActivity;
import com.it.car.utils.RecordUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.ToastMaster;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * 聊天输入栏：文字、表情、图片（相册/拍照）、按住说话
 */
public class ChatToolView extends LinearLayout {

    /**
     * The grid position indexes this array directly when an emoji is inserted, so the adapter and
     * the click handler must share it.
     */
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "😃", "😄", "😅", "😆", "😉", "😊", "😋", "😎", "😍", "😘", "🙂",
            "🤔", "😐", "😑", "😶", "🙄", "😏", "😣", "😥", "😮", "😪", "😫", "😴", "😌", "😛",
            "😜", "😝", "😒", "😓", "😔", "😕", "🙃", "😲", "😤", "😢", "😭", "😨", "😩", "😡",
            "👍", "👎", "👌", "👏", "🙏", "💪", "🌹", "❤", "🚗", "🔧", "☕", "🎉"};

    /**
     * Receiver of every outgoing message; it stays null until setChatInfo is called.
     */
    private String chatId;
    private OnSendMessageListener onSendMessageListener;
    /**
     * Bound to the thread that builds the view; it repeats the timer tick on that thread.
     */
    private Handler handler = new Handler();

    private EditText inputET;
    private TextView voiceBtn;
    private TextView talkBtn;
    private TextView sendBtn;
    private GridView emojiGrid;
    private View moreLayout;

    /**
     * Optional recording feedback views supplied by setRecordViews; each use checks for null, so
     * recording still works without them.
     */
    private View recordStateLayout;
    private TextView recordTimeTV;
    private ImageView talkStateIV;
    private long recordStartTime;
    /**
     * True only between startRecording and stopRecording; it ends the timer loop and makes a
     * second stop call return early.
     */
    private boolean recording = false;

    /**
     * Shows whole seconds since recordStartTime and reposts itself every 500 ms while recording,
     * so 2,700 ms elapsed shows 2.
     */
    private Runnable recordTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                long seconds = (System.currentTimeMillis() - recordStartTime) / 1000;
                if (recordTimeTV != null) {
                    recordTimeTV.setText(seconds + "″");
                }
                handler.postDelayed(this, 500);
            }
        }
    };

    public ChatToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.views_chat_tool, this);

        inputET = (EditText) findViewById(R.id.views_chat_inputET);
        voiceBtn = (TextView) findViewById(R.id.views_chat_voiceBtn);
        talkBtn = (TextView) findViewById(R.id.views_chat_talkBtn);
        sendBtn = (TextView) findViewById(R.id.views_chat_sendBtn);
        emojiGrid = (GridView) findViewById(R.id.views_chat_emojiGrid);
        moreLayout = findViewById(R.id.views_chat_moreLayout);

        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button appears only when there is text, and clearing the box after a
                // send hides it again.
                sendBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Touching the text box closes the emoji and more panels; returning false lets the
        // EditText still take the touch and the focus.
        inputET.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emojiGrid.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                return false;
            }
        });
        sendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(inputET.getText().toString());
            }
        });
        voiceBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which mode is current is judged by whether talkBtn is visible, so one button
                // toggles between hold-to-talk and the text box.
                boolean toVoice = talkBtn.getVisibility() != View.VISIBLE;
                talkBtn.setVisibility(toVoice ? View.VISIBLE : View.GONE);
                inputET.setVisibility(toVoice ? View.GONE : View.VISIBLE);
                voiceBtn.setText(toVoice ? R.string.views_keyboard : R.string.views_voice);
                emojiGrid.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                hideKeyboard();
            }
        });
        // Emoji always returns to text mode, then toggles the grid and hides the keyboard so the
        // keyboard does not cover the grid.
        findViewById(R.id.views_chat_emojiBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                talkBtn.setVisibility(View.GONE);
                inputET.setVisibility(View.VISIBLE);
                voiceBtn.setText(R.string.views_voice);
                moreLayout.setVisibility(View.GONE);
                emojiGrid.setVisibility(emojiGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                hideKeyboard();
            }
        });
        findViewById(R.id.views_chat_moreBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiGrid.setVisibility(View.GONE);
                moreLayout.setVisibility(moreLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                hideKeyboard();
            }
        });
        // Closes the more panel before opening ChoosePhotoActivity.
        findViewById(R.id.views_chat_photoBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreLayout.setVisibility(View.GONE);
                getContext().startActivity(new Intent(getContext(), ChoosePhotoActivity.class));
            }
        });
        findViewById(R.id.views_chat_cameraBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreLayout.setVisibility(View.GONE);
                takePhoto();
            }
        });

        // Reuses the platform list item TextView but centres it, enlarges the glyph and lets its
        // height wrap inside the grid cell.
        emojiGrid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJIS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(22);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return textView;
            }
        });
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getSelectionStart returns -1 when the box has no cursor; clamping it to 0
                // inserts the emoji at the start instead of at an invalid index.
                int start = Math.max(inputET.getSelectionStart(), 0);
                inputET.getText().insert(start, EMOJIS[position]);
            }
        });

        // A down event starts recording, an up event sends only when the finger is still over the
        // button, and a cancel discards; returning true keeps the gesture on this button so the up
        // event arrives here.
        talkBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecording();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only the vertical position is checked: a release above the button
                        // (negative y) or below it discards the clip, while a sideways slide still
                        // sends.
                        boolean inside = event.getY() >= 0 && event.getY() <= v.getHeight();
                        stopRecording(inside);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecording(false);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Resizes the window for the soft keyboard so the bar stays above it, and keeps the keyboard
     * hidden when the window opens.
     */
    public void setWindow(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * @param chatId  对方的聊天id（消息接收者）
     * @param name    对方昵称（标题和消息列表里显示，这里不用）
     * @param headUrl 对方头像（同上）
     */
    public void setChatInfo(String chatId, String name, String headUrl) {
        this.chatId = chatId;
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        this.onSendMessageListener = listener;
    }

    /**
     * 录音时显示的提示：录音状态布局、录音时长、状态图
     */
    public void setRecordViews(View recordStateLayout, TextView recordTimeTV, ImageView talkStateIV) {
        this.recordStateLayout = recordStateLayout;
        this.recordTimeTV = recordTimeTV;
        this.talkStateIV = talkStateIV;
        // The prompt starts hidden; startRecording shows it.
        recordStateLayout.setVisibility(View.GONE);
    }

    public void sendImage(String path) {
        // Skips blank paths and files that do not exist, so bad entries from an album event are
        // dropped silently.
        if (StringUtils.isBlank(path) || !new File(path).exists()) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.addBody(new ImageMessageBody(new File(path)));
        sendMessage(message);
    }

    private void sendText(String text) {
        if (StringUtils.isBlank(text)) {
            return;
        }
        // Blank text is ignored and the box keeps its content; after a real send the box is
        // cleared.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        sendMessage(message);
        inputET.setText("");
    }

    /**
     * The path and the length are not checked here; stopRecording sends only a non-blank path of
     * at least one second.
     */
    private void sendVoice(String path, int seconds) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
        message.addBody(new VoiceMessageBody(new File(path), seconds));
        sendMessage(message);
    }

    /**
     * Single exit for all three message types: the receiver is set first, and the listener, when
     * present, sees the message before the send call runs.
     */
    private void sendMessage(EMMessage message) {
        message.setReceipt(chatId);
        if (onSendMessageListener != null) {
            onSendMessageListener.onSendMessage(message);
        }
        EMChatManager.getInstance().sendMessage(message);
    }

    private void takePhoto() {
        // The file is named after the current time in milliseconds under it/car on external
        // storage, and mkdirs makes sure the folder exists before the camera writes into it.
        File file = new File(Environment.getExternalStorageDirectory() + "/it/car/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        // The camera result goes to the hosting Activity rather than to this view, so the path is
        // kept in a static field; getContext() must be an Activity or the cast fails.
        Constants.PHOTO_PATH = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        ((Activity) getContext()).startActivityForResult(intent, 273);
    }

    private void startRecording() {
        recording = true;
        // The start time is taken before RecordUtils begins, so the later duration covers the
        // whole hold.
        recordStartTime = System.currentTimeMillis();
        talkBtn.setText(R.string.views_release_to_send);
        RecordUtils.getInstance().startRecording();
        if (recordStateLayout != null) {
            recordStateLayout.setVisibility(View.VISIBLE);
        }
        if (talkStateIV != null) {
            talkStateIV.setImageResource(R.drawable.imsdk_record_state_anim);
            // Only an AnimationDrawable can be started; any other drawable just shows as a still
            // image.
            if (talkStateIV.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) talkStateIV.getDrawable()).start();
            }
        }
        // post runs the first tick at once, so the prompt shows 0 straight away.
        handler.post(recordTimeRunnable);
    }

    /**
     * @param send 手指在按钮上松开时发送，移出按钮松开时放弃
     */
    private void stopRecording(boolean send) {
        // Stops a second call, such as a cancel arriving after an up event, from acting on a
        // recording that has already ended.
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(recordTimeRunnable);
        talkBtn.setText(R.string.views_hold_to_talk);
        if (recordStateLayout != null) {
            recordStateLayout.setVisibility(View.GONE);
        }
        if (talkStateIV != null && talkStateIV.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) talkStateIV.getDrawable()).stop();
        }
        // The recorder is stopped before the send checks, so a discarded clip still ends the
        // recording.
        String path = RecordUtils.getInstance().stopRecording();
        // Whole seconds by integer division: a 1,900 ms hold gives 1 and is sent, while an 800 ms
        // hold gives 0 and only shows the too-short toast.
        int seconds = (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
        if (!send || StringUtils.isBlank(path)) {
            return;
        }
        if (seconds < 1) {
            ToastMaster.showShort(getContext(), getResources().getString(R.string.views_record_too_short));
            return;
        }
        sendVoice(path, seconds);
    }

    private void hideKeyboard() {
        // Hides the soft keyboard by way of the text box's window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputET.getWindowToken(), 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects a subscriber that registers twice, so attaching again checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps the bus from holding this view and stops events reaching
        // it after it leaves the window.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 相册选好的图片逐张发送
     */
    public void onEventMainThread(ChoosePhotoEvent_chat event) {
        // Each path goes through sendImage, which drops blank or missing files; a null list sends
        // nothing.
        List<String> paths = event.getList();
        if (paths != null) {
            for (String path : paths) {
                sendImage(path);
            }
        }
    }

    /**
     * Callback that sendMessage invokes for every outgoing message, just before the send call to
     * EMChatManager.
     */
    public interface OnSendMessageListener {
        public void onSendMessage(EMMessage emMessage);
    }
}
