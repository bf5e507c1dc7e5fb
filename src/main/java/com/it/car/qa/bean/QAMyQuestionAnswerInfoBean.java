/*
 * Answer summary holding agree, isAccept and elite exactly as received. isAccept and elite are
 * strings, not booleans, so callers compare their text.
 */
package com.it.car.qa.bean;

public class QAMyQuestionAnswerInfoBean {

    private String agree;
    private String isAccept;
    private String elite;

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getIsAccept() {
        return isAccept;
    }

    public void setIsAccept(String isAccept) {
        this.isAccept = isAccept;
    }

    public String getElite() {
        return elite;
    }

    public void setElite(String elite) {
        this.elite = elite;
    }
}
