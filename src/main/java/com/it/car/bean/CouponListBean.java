/*
 * Extends BaseBean with a list of CouponItemBean entries and a count held as a string.
 */
package com.it.car.bean;

import java.util.List;

public class CouponListBean extends BaseBean {

    /**
     * Kept apart from the list, so its value need not equal list.size().
     */
    private String count;
    private List<CouponItemBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<CouponItemBean> getList() {
        return list;
    }

    public void setList(List<CouponItemBean> list) {
        this.list = list;
    }
}
