/*
 * Response bean that holds a list of QuestionInfoBean entries, null until set, beside BaseBean's
 * fields.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

import java.util.List;

public class QuestionListBean extends BaseBean {

    private List<QuestionInfoBean> list;

    public List<QuestionInfoBean> getList() {
        return list;
    }

    public void setList(List<QuestionInfoBean> list) {
        this.list = list;
    }
}
