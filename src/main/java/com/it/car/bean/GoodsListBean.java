/*
 * BaseBean response wrapper holding a list of GoodsListItemBean; getList returns the stored list
 * itself, which is null until set.
 */
package com.it.car.bean;

import java.util.List;

public class GoodsListBean extends BaseBean {

    private List<GoodsListItemBean> list;

    public List<GoodsListItemBean> getList() {
        return list;
    }

    public void setList(List<GoodsListItemBean> list) {
        this.list = list;
    }
}
