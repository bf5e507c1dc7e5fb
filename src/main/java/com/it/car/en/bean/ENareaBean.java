/*
 * Mutable holder pairing an area id with a checked flag for a selectable list; areaId is a boxed
 * Integer and stays null until set.
 */
package com.it.car.en.bean;

/**
 * en_片区列表数据Bean
 */
public class ENareaBean {

    private Integer areaId;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }
}
