/*
 * Wraps a list of QAItemBean entries from the qa bean package on top of BaseBean; null until set.
 */
package com.it.car.bean;

import com.it.car.qa.bean.QAItemBean;

import java.util.List;

public class ZKQAListBean extends BaseBean {
    private List<QAItemBean> list;

    public List<QAItemBean> getList() {
        return list;
    }

    public void setList(List<QAItemBean> list) {
        this.list = list;
    }
}
