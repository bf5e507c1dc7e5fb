/*
 * Adds a list of CommentListItemBean, one TechInfoItemBean and a count to BaseBean.
 */
package com.it.car.bean;

import java.util.List;

public class CommentListBean extends BaseBean {

    private List<CommentListItemBean> list;
    private TechInfoItemBean techInfo;
    /**
     * count is a String set separately from list, and nothing here ties it to list.size(), so the
     * two can differ.
     */
    private String count;

    public List<CommentListItemBean> getList() {
        return list;
    }

    public void setList(List<CommentListItemBean> list) {
        this.list = list;
    }

    public TechInfoItemBean getTechInfo() {
        return techInfo;
    }

    public void setTechInfo(TechInfoItemBean techInfo) {
        this.techInfo = techInfo;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
