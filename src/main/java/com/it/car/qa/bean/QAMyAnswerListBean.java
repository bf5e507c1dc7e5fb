/*
 * Adds to BaseBean the answer totals count and aceptCount, both kept as strings, and the list of
 * answer entries. Each of the three stays null when the data lacks it.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

import java.util.List;

public class QAMyAnswerListBean extends BaseBean{

    private String count; //回答问题总数
    private String aceptCount; //回答问题被采纳数
    private List<QAMyAnswerListItemBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAceptCount() {
        return aceptCount;
    }

    public void setAceptCount(String aceptCount) {
        this.aceptCount = aceptCount;
    }

    public List<QAMyAnswerListItemBean> getList() {
        return list;
    }

    public void setList(List<QAMyAnswerListItemBean> list) {
        this.list = list;
    }

}
