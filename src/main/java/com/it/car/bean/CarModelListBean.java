/*
 * Adds a list of CarSecondBean to BaseBean, stored and returned as the same reference.
 */
package com.it.car.bean;

import java.util.List;

public class CarModelListBean extends BaseBean {

    private List<CarSecondBean> list;

    public List<CarSecondBean> getList() {
        return list;
    }

    public void setList(List<CarSecondBean> list) {
        this.list = list;
    }
}
