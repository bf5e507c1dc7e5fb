/*
 * Wraps a list of ProjectListBean entries on top of BaseBean; null until set.
 */
package com.it.car.bean;

import java.util.List;

public class ProjectBean extends BaseBean {
    private List<ProjectListBean> list;

    public List<ProjectListBean> getList() {
        return list;
    }

    public void setList(List<ProjectListBean> list) {
        this.list = list;
    }
}
