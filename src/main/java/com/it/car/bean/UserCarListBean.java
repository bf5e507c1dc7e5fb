/*
 * Wraps the carList of UserCarBean entries on top of BaseBean; null until set.
 */
package com.it.car.bean;

import java.util.List;

public class UserCarListBean extends BaseBean {
    private List<UserCarBean> carList;

    public List<UserCarBean> getCarList() {
        return carList;
    }

    public void setCarList(List<UserCarBean> carList) {
        this.carList = carList;
    }
}
