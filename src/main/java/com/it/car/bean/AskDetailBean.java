/*
 * Reply that adds one question's info to the inherited status and message fields.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QuestionInfoBean;

public class AskDetailBean extends BaseBean {

    private QuestionInfoBean info;

    public QuestionInfoBean getInfo() {
        return info;
    }

    public void setInfo(QuestionInfoBean info) {
        this.info = info;
    }
}
