/*
 * Extends QuotationBean with a techId string and a TechInfoItemBean; the id and the nested bean
 * are separate fields and nothing keeps them matching.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QuotationBean;

public class EditQuotationBean extends QuotationBean {

    private String techId;
    private TechInfoItemBean techInfo;

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public TechInfoItemBean getTechInfo() {
        return techInfo;
    }

    public void setTechInfo(TechInfoItemBean techInfo) {
        this.techInfo = techInfo;
    }
}
