/*
 * Response object carrying a list of CarBean entries, with the common response fields inherited
 * from BaseBean.
 */
package com.it.car.bean;

import java.util.List;

/**
 * 热门车集合
 */
public class HotCarBeanList extends BaseBean {

    /**
     * 热门车集合
     */
    private List<CarBean> hots;

    public List<CarBean> getHots() {
        return hots;
    }

    public void setHots(List<CarBean> hots) {
        this.hots = hots;
    }
}
