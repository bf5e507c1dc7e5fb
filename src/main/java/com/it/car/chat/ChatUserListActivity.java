/*
 * Lists chat conversations through ChatUserListAdapter and reloads them every time the screen
 * becomes visible again.
 */
package com.it.car.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.base.BaseTitleActivity;
import com.it.car.chat.adapter.ChatUserListAdapter;

public class ChatUserListActivity extends BaseTitleActivity {

    @InjectView(R.id.backBtn)
    View mBackBtn;

    @InjectView(R.id.titleTV)
    TextView mTitleTV;

    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;

    @InjectView(R.id.listView)
    ListView mListView;

    private ChatUserListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.chat_user_list);

        ButterKnife.inject(this);

        setTitle(getResources().getString(R.string.message));

        initAdapter();
    }


    public void initAdapter() {
        adapter = new ChatUserListAdapter(this);
        mListView.setAdapter(adapter);
    }


    public void setDefaultBgVisible(boolean visible) {
        // INVISIBLE, not GONE, keeps the image's space in the layout while it is hidden.
        mDefaultBgIV.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showEmptyView(boolean isEmpty) {
        setDefaultBgVisible(isEmpty);
    }


    /**
     * Refreshing on each resume picks up conversations that changed while another screen, such as
     * a chat, was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    public void refreshList() {
        adapter.loadConversations();
    }

}
