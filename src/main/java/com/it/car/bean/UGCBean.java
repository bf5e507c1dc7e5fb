/*
 * Holds a time and a text string; time is kept as text, so ordering by it needs parsing.
 */
package com.it.car.bean;

public class UGCBean {

    private String time;
    private String text;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
