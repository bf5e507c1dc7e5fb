/*
 * Wraps a list of chat-library EMMessage objects; the setter stores the given list reference
 * without copying it.
 */
package com.it.car.bean;

import com.easemob.chat.EMMessage;

import java.util.List;

public class ChatBean {

    private List<EMMessage> list;

    public List<EMMessage> getList() {
        return list;
    }

    public void setList(List<EMMessage> list) {
        this.list = list;
    }
}
