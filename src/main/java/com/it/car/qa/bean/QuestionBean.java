/*
 * Response bean that wraps one QuestionInfoBean in info, beside BaseBean's fields.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

public class QuestionBean extends BaseBean {

    private QuestionInfoBean info;

    public QuestionInfoBean getInfo() {
        return info;
    }

    public void setInfo(QuestionInfoBean info) {
        this.info = info;
    }
}
