/*
 * Response bean that adds a list of keyword strings, info, to BaseBean's fields.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

import java.util.List;

public class QAHotKeywordBean extends BaseBean {

    private List<String> info;

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }
}
