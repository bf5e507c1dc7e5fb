/*
 * Groups one question's data with the list of its answers; both are plain references that are null
 * until set, and the class adds no checks between them.
 */
package com.it.car.qa.bean;

import com.it.car.bean.AnswerInfoBean;

import java.util.List;

public class QuestionDetailBean {

    private QuestionInfoBean questionInfoBean;
    private List<AnswerInfoBean> answerList;

    public QuestionInfoBean getQuestionInfoBean() {
        return questionInfoBean;
    }

    public void setQuestionInfoBean(QuestionInfoBean questionInfoBean) {
        this.questionInfoBean = questionInfoBean;
    }

    public List<AnswerInfoBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerInfoBean> answerList) {
        this.answerList = answerList;
    }
}
