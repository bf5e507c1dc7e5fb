/*
 * Pairs one chat-library EMConversation with the UserInfoItemBean for its user, so a caller can
 * read both from one object.
 */
package com.it.car.bean;

import com.easemob.chat.EMConversation;

public class ChatUserListBean {

    private EMConversation emConversation;
    private UserInfoItemBean userInfo;

    /**
     * Either argument may be null; the constructor stores both as given and nothing checks them.
     */
    public ChatUserListBean(EMConversation emConversation, UserInfoItemBean userInfo) {
        this.emConversation = emConversation;
        this.userInfo = userInfo;
    }

    public EMConversation getEmConversation() {
        return emConversation;
    }

    public void setEmConversation(EMConversation emConversation) {
        this.emConversation = emConversation;
    }

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }
}
