/*
 * Row built on the hot-question entry that adds an int type, which stays 0 until set, and a list
 * of hot keywords.
 */
package com.it.car.qa.bean;

import java.util.List;

public class QAListBean extends QAHotQuestionListBean {

    private int type;
    private List<String> hotKeywords;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getHotKeywords() {
        return hotKeywords;
    }

    public void setHotKeywords(List<String> hotKeywords) {
        this.hotKeywords = hotKeywords;
    }
}
