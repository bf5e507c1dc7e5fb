// Stand-in for the EaseMob (环信) chat SDK, which is not rebuilt (an in-memory message store): the messages with one user, oldest first, and how many are unread.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String userName;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unreadMsgCount;

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
        if (message.direct == EMMessage.Direct.RECEIVE) {
            unreadMsgCount++;
        }
    }

    public String getUserName() {
        return userName;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getMessage(int position) {
        return messages.get(position);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Up to pageSize messages just older than the one of startMsgId (all the newest when null), oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null) {
            end = 0;
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        return new ArrayList<EMMessage>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public synchronized void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }

    public synchronized void resetUnreadMsgCount() {
        unreadMsgCount = 0;
    }
}
