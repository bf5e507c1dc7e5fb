/*
 * Reply that adds a list of answers to the inherited status and message fields.
 */
package com.it.car.bean;

import java.util.List;

public class AnswerListBean extends BaseBean {

    private List<AnswerInfoBean> list;

    public List<AnswerInfoBean> getList() {
        return list;
    }

    public void setList(List<AnswerInfoBean> list) {
        this.list = list;
    }
}
