/*
 * One entry in a mixed feed, where item_type tells which of ugcItemBean or qaItemBean holds the
 * content. The class does not tie them together, so both can be set at once. An unset item_type is
 * 0, which equals TYPE_UGC.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QAItemBean;

public class FindItemBean{

    public static final int TYPE_UGC=0;//晒一晒
    public static final int TYPE_QA=1;//问答

    private int item_type;
    private ScrollMessageItemBean ugcItemBean;
    private QAItemBean qaItemBean;

    public int getItem_type() {
        return this.item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public ScrollMessageItemBean getUgcItemBean() {
        return ugcItemBean;
    }

    public void setUgcItemBean(ScrollMessageItemBean ugcItemBean) {
        this.ugcItemBean = ugcItemBean;
    }

    public QAItemBean getQaItemBean() {
        return qaItemBean;
    }

    public void setQaItemBean(QAItemBean qaItemBean) {
        this.qaItemBean = qaItemBean;
    }


}
