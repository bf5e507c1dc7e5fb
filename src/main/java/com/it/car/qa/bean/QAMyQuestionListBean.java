/*
 * Response bean that adds a list of my-question items to BaseBean; the list is null until set.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

import java.util.List;

public class QAMyQuestionListBean extends BaseBean {

    private List<QAMyQuestionListItemBean> list;

    public List<QAMyQuestionListItemBean> getList() {
        return list;
    }

    public void setList(List<QAMyQuestionListItemBean> list) {
        this.list = list;
    }
}
