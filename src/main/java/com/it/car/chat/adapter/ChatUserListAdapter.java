/*
 * Fills a conversation list with one row per chat partner, newest first. loadConversations runs on
 * a worker thread: getSortedConversations orders non-empty conversations by last message time, one
 * request fetches profiles for all their user names, and each conversation with a parsed profile
 * becomes a ChatUserListBean. The result is posted through handler, which replaces items and
 * refreshes the list. getView recycles rows and lets ViewHolder.bind fill each from items.
 */
package com.it.car.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.it.car.R;
import com.it.car.api.ApiClient;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.bean.ChatUserListBean;
import com.it.car.bean.UserInfoItemBean;
import com.it.car.chat.ChatActivity;
import com.it.car.chat.ChatUserListActivity;
import com.it.car.utils.AppUtils;
import com.it.car.utils.CacheManager;
import com.it.car.utils.ParseUtils;
import com.it.car.utils.StringUtils;
import com.it.car.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenberix.imsdk.face.FaceConversionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ChatUserListAdapter
  extends BaseAdapter
{
  ChatUserListActivity activity;
  Context context;
  List<EMConversation> conversations;
  /**
   * Created on the thread that builds the adapter; the loader posts its results here so items
   * changes on that thread, not the worker.
   */
  Handler handler = new Handler();
  List<ChatUserListBean> items = new ArrayList();
  List<ChatUserListBean> loadedBeans;
  
  public ChatUserListAdapter(Context context)
  {
    this.context = context;
    // Throws ClassCastException unless context is a ChatUserListActivity.
    this.activity = ((ChatUserListActivity)context);
  }
  
  /**
   * Media and file messages become a fixed bracketed label; any type not listed gives an empty
   * string.
   */
  private String getMessageDigest(EMMessage message, Context context)
  {
    String digest;
    switch (message.getType())
    {
    case LOCATION: 
      // Received locations put the sender's name into the format; sent ones use a fixed label.
      if (message.direct == EMMessage.Direct.RECEIVE) {
        digest = String.format("[%1$s的位置]", message.getFrom());
      } else {
        digest = "[我的位置]";
      }
      break;
    case IMAGE: 
      digest = "[图片]";
      break;
    case VOICE: 
      digest = "[语音]";
      break;
    case VIDEO: 
      digest = "[视频]";
      break;
    case TXT: 
      // The robot menu check runs first, so it wins even when the voice call attribute is set;
      // voice calls prefix a label to the text.
      if (((DemoHXSDKHelper)HXSDKHelper.getInstance()).isRobotMenuMessage(message)) {
        digest = ((DemoHXSDKHelper)HXSDKHelper.getInstance()).getRobotMenuMessageDigest(message);
      } else if (message.getBooleanAttribute("is_voice_call", false)) {
        digest = "[语音通话]" + ((TextMessageBody)message.getBody()).getMessage();
      } else {
        digest = ((TextMessageBody)message.getBody()).getMessage();
      }
      break;
    case FILE: 
      digest = "[文件]";
      break;
    default: 
      digest = "";
      break;
    }
    return digest;
  }
  
  /** Sorts newest first by the time of the last message. */
  private void sortByTime(List<Pair<Long, EMConversation>> list)
  {
    // Returns 1 when the other pair is newer, so larger times come first: compare(5, 9) gives 1,
    // placing 9 before 5; equal times give 0 and, as Collections.sort is stable, keep their order.
    Collections.sort(list, new Comparator<Pair<Long, EMConversation>>()
    {
      @Override
      public int compare(Pair<Long, EMConversation> pair, Pair<Long, EMConversation> otherPair)
      {
        if (pair.first.longValue() == otherPair.first.longValue()) {
          return 0;
        }
        return otherPair.first.longValue() > pair.first.longValue() ? 1 : -1;
      }
    });
  }
  
  @Override
  public int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    // With no row to recycle a new one is inflated and its holder stored as the tag; recycled rows
    // reuse the tagged holder.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.chat_user_list_item, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    // bind ignores the type argument; position indexes items.
    holder.bind(-1, position);
    return convertView;
  }
  
  /**
   * Chat store and network work run on a new thread; only the posted runnables touch items and the
   * activity.
   */
  public void loadConversations()
  {
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        conversations = getSortedConversations();
        loadedBeans = new ArrayList<>();
        // With no conversations the request is skipped and only the empty view is shown; items
        // keeps what it held before.
        if (conversations != null && conversations.size() > 0)
        {
          Iterator iterator = conversations.iterator();
          String joined = "";
          while (iterator.hasNext()) {
            joined = joined + ((EMConversation)iterator.next()).getUserName() + ",";
          }
          // Drops the trailing comma: names a and b give joined "a,b," and userIds "a,b"; joined
          // is never empty here, so length - 1 stays valid.
          String userIds = joined.substring(0, joined.length() - 1);
          String response = ApiClient.getInstance().getChatsByIds(userIds);
          if (!StringUtils.isBlank(response)) {
            try
            {
              // userList is keyed by user name; a conversation with no entry, or whose bean parses
              // to null, is left out.
              JSONObject userList = new JSONObject(response).optJSONObject("userList");
              if (userList != null) {
                for (EMConversation conversation : conversations) {
                  try
                  {
                    UserInfoItemBean bean = ParseUtils.parseUserInfoItemBean(userList.optString(conversation.getUserName()));
                    if (bean != null) {
                      loadedBeans.add(new ChatUserListBean(conversation, bean));
                    }
                  }
                  catch (Exception e)
                  {
                    e.printStackTrace();
                  }
                }
              }
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
          // Also posted when the response is blank or fails to parse, so items takes whatever
          // loadedBeans holds and the empty view stays hidden.
          handler.post(new Runnable()
          {
            @Override
            public void run()
            {
              items.clear();
              items.addAll(loadedBeans);
              ChatUserListAdapter.this.notifyDataSetChanged();
              activity.showEmptyView(false);
            }
          });
        }
        else
        {
          handler.post(new Runnable()
          {
            @Override
            public void run()
            {
              activity.showEmptyView(true);
            }
          });
        }
      }
    }).start();
  }
  
  /**
   * Returns a new, never null list sorted newest first, and as a side effect sets the app's
   * current user from the cached user id.
   */
  final List<EMConversation> getSortedConversations()
  {
    Hashtable<String, EMConversation> allConversations = EMChatManager.getInstance().getAllConversations();
    List<Pair<Long, EMConversation>> pairs = new ArrayList<>();
    AppUtils.getInstance().setCurrentUser(CacheManager.getInstance().getUserId());
    // Iterating a Hashtable's values needs the table locked, so the walk runs under its monitor.
    synchronized (allConversations)
    {
      for (EMConversation conversation : allConversations.values()) {
        // Only conversations holding messages get a pair, keyed by the time of their last message.
        if (conversation.getAllMessages().size() != 0) {
          pairs.add(new Pair<>(Long.valueOf(conversation.getLastMessage().getMsgTime()), conversation));
        }
      }
    }
    try
    {
      sortByTime(pairs);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    List<EMConversation> sorted = new ArrayList<>();
    for (Pair<Long, EMConversation> pair : pairs) {
      sorted.add(pair.second);
    }
    return sorted;
  }
  
  class ViewHolder
    implements BaseViewHolder
  {
    @InjectView(R.id.lastMessageTV)
    TextView mLastMessageTV;
    @InjectView(R.id.layout)
    View mLayout;
    @InjectView(R.id.technicianHeadIV)
    ImageView mTechnicianHeadIV;
    @InjectView(R.id.technicianNameTV)
    TextView mTechnicianNameTV;
    @InjectView(R.id.timeTV)
    TextView mTimeTV;
    @InjectView(R.id.unReadCountTV)
    TextView mUnReadCountTV;
    
    public ViewHolder(View view)
    {
      ButterKnife.inject(this, view);
    }
    
    @Override
    public void bind(int type, int position)
    {
      ChatUserListBean bean = (ChatUserListBean)ChatUserListAdapter.this.items.get(position);
      EMConversation conversation = bean.getEmConversation();
      UserInfoItemBean userInfo = bean.getUserInfo();
      int unreadMsgCount = conversation.getUnreadMsgCount();
      // Captured as finals so the click listener below opens the chat with this row's partner.
      final String userId = userInfo.getUserId();
      final String name = userInfo.getName();
      final String headImg = userInfo.getHeadImg();
      EMMessage lastMessage = conversation.getLastMessage();
      long msgTime = lastMessage.getMsgTime();
      this.mTechnicianNameTV.setText(name);
      ImageLoader.getInstance().displayImage(Constants.RES_HOST + headImg, this.mTechnicianHeadIV, Constants.HEAD_IMAGE_OPTIONS);
      String digest = ChatUserListAdapter.this.getMessageDigest(lastMessage, ChatUserListAdapter.this.context);
      this.mLastMessageTV.setText(FaceConversionUtil.getInstace().getExpressionString(ChatUserListAdapter.this.context, digest));
      this.mTimeTV.setText(Utils.formatTimeAgo(msgTime));
      // A zero count hides the badge with INVISIBLE, which keeps its space in the row layout.
      if (unreadMsgCount > 0)
      {
        this.mUnReadCountTV.setVisibility(View.VISIBLE);
        this.mUnReadCountTV.setText("" + unreadMsgCount);
      }
      else
      {
        this.mUnReadCountTV.setVisibility(View.INVISIBLE);
      }
      // Set on every bind so a recycled row opens the chat for its current partner, not the one it
      // showed before.
      this.mLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          Intent intent = new Intent(ChatUserListAdapter.this.context, ChatActivity.class);
          intent.putExtra("techUserId", userId);
          intent.putExtra("technicianName", name);
          intent.putExtra("technicianHeadUrl", headImg);
          ChatUserListAdapter.this.context.startActivity(intent);
        }
      });
    }
  }
}
