/*
 * Extends BaseBean with a list of PlanBean entries, stored and returned by reference.
 */
package com.it.car.bean;

import java.util.List;

public class PlanListBean extends BaseBean {

    private List<PlanBean> list;

    public List<PlanBean> getList() {
        return list;
    }

    public void setList(List<PlanBean> list) {
        this.list = list;
    }
}
