/*
 * Shows a chat with one technician whose id, name and head image path arrive as intent extras.
 * onCreate binds the views, then loadIntentData turns the technician id into a chat id, configures
 * ChatToolView for sending and voice recording, and builds the ChatListAdapter that holds the
 * messages. Between onResume and onStop the screen is registered for chat events: incoming
 * messages for this chat go into the adapter, and others go to the notifier. Images chosen in
 * other activities come back through onActivityResult and are sent by the tool view.
 */
package com.it.car.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseScanActivity;
import com.it.car.chat.adapter.ChatListAdapter;
import com.it.car.chat.views.ChatToolView;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.it.car.utils.Utils;

import uk.co.senab.photoview.PhotoView;

public class ChatActivity extends BaseScanActivity implements EMEventListener {


    @InjectView(R.id.chatToolView)
    ChatToolView mChatToolView;

    @InjectView(R.id.listView)
    PullToRefreshListView mListView;

    @InjectView(R.id.imsdk_ll_record_voice_state)
    View ll_record_voice_state;
    @InjectView(R.id.imsdk_txt_record_time)
    TextView txt_record_time;
    @InjectView(R.id.imsdk_iv_talk_single_state)
    ImageView iv_talk_single_state;


    /**
     * Read from the "techUserId" extra and used only to look up chatId.
     */
    private String technicianId;

    ChatListAdapter chatListAdapter;


    private String technicianName;
    private String technicianHeadUrl;

    /**
     * Conversation id that incoming messages are matched against; also handed to the tool view and
     * the adapter.
     */
    private String chatId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat);

        ButterKnife.inject(this);

        // Must run after ButterKnife.inject, because it configures the injected views.
        loadIntentData();
    }


    public void loadIntentData() {
        Intent intent = getIntent();

        technicianId = intent.getStringExtra("techUserId");

        technicianName = intent.getStringExtra("technicianName");

        setTitle(technicianName);

        technicianHeadUrl = intent.getStringExtra("technicianHeadUrl");

        // The chat id is derived from the technician id by AppUtils, not passed in the intent.
        String chatId = AppUtils.getInstance().getChatId(technicianId);

        this.chatId = chatId;

        // The tool view is set up before the adapter exists; its send callback only touches
        // chatListAdapter later, after setupListView has assigned it.
        setupChatTool();

        setupListView();
    }


    public void setupChatTool() {

        mChatToolView.setWindow(getWindow());

        mChatToolView.setChatInfo(chatId, technicianName, technicianHeadUrl);

        mChatToolView.setOnSendMessageListener(new ChatToolView.OnSendMessageListener() {
            @Override
            public void onSendMessage(EMMessage emMessage) {
                chatListAdapter.addMessage(emMessage);
            }
        });

        mChatToolView.setRecordViews(ll_record_voice_state, txt_record_time, iv_talk_single_state);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // chatListAdapter is assigned during onCreate, and any voice playback it started is
        // stopped when the screen is destroyed.
        chatListAdapter.stopVoicePlayback();
    }

    private void setupListView() {

        // Only pulling from the start is enabled, and it loads older messages; the pull-up
        // callback stays empty.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setShowIndicator(false);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                chatListAdapter.loadOlderMessagesDelayed();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        // Get the actual listview
        ListView listView = mListView.getRefreshableView();


        // Both head paths get Constants.RES_HOST prepended, so a stored path "a.png" becomes
        // RES_HOST followed by "a.png".
        String myHeadUrl = Constants.RES_HOST + CacheManager.getInstance().getHeadUrl();

        String technicianHeadUrl = Constants.RES_HOST + this.technicianHeadUrl;

        chatListAdapter = new ChatListAdapter(this, mListView, myHeadUrl, technicianHeadUrl, chatId);

        listView.setAdapter(chatListAdapter);

        chatListAdapter.initMessages();
    }


    public String getChatId() {
        return chatId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled result does nothing.
        if (resultCode == RESULT_OK) {
            Uri uri;
            String path = "";
            // Request code 273 sends the file at Constants.PHOTO_PATH, and 546 resolves the
            // returned Uri to a file path; any other code leaves path empty and still reaches
            // sendImage.
            switch (requestCode) {
                case 273:
                    path = Constants.PHOTO_PATH;
                    break;
                case 546:
                    uri = data.getData();
                    path = Utils.getRealPathFromUri(uri, this);

                    break;
                default:
                    break;
            }
            // A failure while sending is printed and otherwise ignored, so the activity keeps
            // running.
            try {
                mChatToolView.sendImage(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackClick() {
        // Sends a synthetic back key-down with repeat count 0, so the title bar's back button
        // takes the same path as the hardware key.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // viewPager and photoViews come from BaseScanActivity; while the image pager is
            // visible, back calls closeImage for the current page and leaves the activity open.
            if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
                int index = viewPager.getCurrentItem();
                closeImage((PhotoView) photoViews.get(Integer.valueOf(index)), index);
                return false;
            }
            // Every normal exit reports RESULT_OK to the caller.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).pushActivity(this);
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{
                        EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventDeliveryAck, EMNotifierEvent.Event.EventReadAck});
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
        ((DemoHXSDKHelper) HXSDKHelper.getInstance()).popActivity(this);
    }


    /**
     * 事件监听 see {@link EMNotifierEvent.Event}
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: { // 普通消息

                EMMessage message = (EMMessage) event.getData();

                // For group and chat room messages the recipient id names the conversation; for
                // other messages it is the sender.
                String username = message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom ? message.getTo()
                        : message.getFrom();
                if (username.equals(chatId)) {
                    // 聊天页面的消息处理

                    // 加入消息list中，更新页面(直接手动添加到adapter中)
                    chatListAdapter.addMessage(message);

                    // 通知新消息
                    HXSDKHelper.getInstance().getNotifier().viberateAndPlayTone(message);

                    // Resets the conversation's unread count, since the new message is already on
                    // screen.
                    chatListAdapter.clearUnreadCount();

                } else {
                    // 如果消息不是和当前聊天ID的消息
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
            }

            break;
            default:
                break;

        }
    }


}
