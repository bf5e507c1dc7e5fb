/*
 * Extends BaseGradeBean with one more string, repTime, which stays null until set.
 */
package com.it.car.bean;

public class CommentInfoBean extends BaseGradeBean {

    private String repTime;

    public String getRepTime() {
        return repTime;
    }

    public void setRepTime(String repTime) {
        this.repTime = repTime;
    }
}
