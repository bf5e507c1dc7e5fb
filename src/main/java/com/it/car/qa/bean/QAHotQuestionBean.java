/*
 * Adds a list of hot-question entries to what BaseBean already holds; the list stays null until
 * set.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

import java.util.List;

public class QAHotQuestionBean extends BaseBean{

    private List<QAHotQuestionListBean> list;

    public List<QAHotQuestionListBean> getList() {
        return list;
    }

    public void setList(List<QAHotQuestionListBean> list) {
        this.list = list;
    }

}
