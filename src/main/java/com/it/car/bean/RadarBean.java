/*
 * Wraps a list of RadarItemBean entries on top of BaseBean; null until set.
 */
package com.it.car.bean;

import java.util.List;

public class RadarBean extends BaseBean {
    private List<RadarItemBean> list;

    public List<RadarItemBean> getList() {
        return list;
    }

    public void setList(List<RadarItemBean> list) {
        this.list = list;
    }
}
