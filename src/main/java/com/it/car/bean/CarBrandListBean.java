/*
 * Extends BaseBean with a list of CarBean entries, stored and returned as the same reference.
 */
package com.it.car.bean;

import java.util.List;

public class CarBrandListBean extends BaseBean {

    private List<CarBean> list;

    public List<CarBean> getList() {
        return list;
    }

    public void setList(List<CarBean> list) {
        this.list = list;
    }
}
