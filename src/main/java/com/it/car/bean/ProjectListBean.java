/*
 * Groups a list of ProjectItemBean entries under one name; the list field is called value and is
 * stored by reference.
 */
package com.it.car.bean;

import java.util.List;

public class ProjectListBean {

    private String name;
    private List<ProjectItemBean> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProjectItemBean> getValue() {
        return value;
    }

    public void setValue(List<ProjectItemBean> value) {
        this.value = value;
    }
}
