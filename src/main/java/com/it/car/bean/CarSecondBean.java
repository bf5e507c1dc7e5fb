/*
 * Groups CarThirdBean entries under one subType string, giving a two-level nesting: this bean
 * holds the model list and each model holds its own name and type.
 */
package com.it.car.bean;

import java.util.List;

public class CarSecondBean {

    private String subType;
    private List<CarThirdBean> modelList;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public List<CarThirdBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<CarThirdBean> modelList) {
        this.modelList = modelList;
    }
}
