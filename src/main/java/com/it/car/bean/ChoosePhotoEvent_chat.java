/*
 * Carries a list of strings given at construction; the constructor and setter keep the list
 * reference itself, not a copy.
 */
package com.it.car.bean;

import java.util.List;

public class ChoosePhotoEvent_chat {

    private List<String> list;

    public ChoosePhotoEvent_chat(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
