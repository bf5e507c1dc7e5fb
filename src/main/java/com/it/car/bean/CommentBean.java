/*
 * Adds one CommentInfoBean, held as info, to what BaseBean carries.
 */
package com.it.car.bean;

public class CommentBean extends BaseBean {

    private CommentInfoBean info;

    public CommentInfoBean getInfo() {
        return info;
    }

    public void setInfo(CommentInfoBean info) {
        this.info = info;
    }
}
