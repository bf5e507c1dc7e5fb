/*
 * Wraps a list of ProgressItemBean trace entries on top of BaseBean; the list stays null until
 * set.
 */
package com.it.car.bean;

import java.util.List;

public class ProgressBean extends BaseBean {
    private List<ProgressItemBean> traceList;

    public List<ProgressItemBean> getTraceList() {
        return traceList;
    }

    public void setTraceList(List<ProgressItemBean> traceList) {
        this.traceList = traceList;
    }
}
