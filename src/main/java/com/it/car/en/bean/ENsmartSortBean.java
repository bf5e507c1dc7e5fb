/*
 * Mutable holder pairing a sort option id with a checked flag; sortId is a boxed Integer and stays
 * null until set.
 */
package com.it.car.en.bean;

/**
 * en_智能排序列表数据
 */
public class ENsmartSortBean {

    private Integer sortId;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }
}
