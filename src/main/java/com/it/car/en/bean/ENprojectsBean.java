/*
 * Mutable holder for one entry in a selectable project list: a boxed id, a display name and a
 * checked flag.
 */
package com.it.car.en.bean;

/**
 * en_项目列表数据
 */
public class ENprojectsBean {
    /**
     * Boxed, so it is null until setProjectId is called, and unboxing it before then throws.
     */
    private Integer projectId;
    private String projectName;
    private boolean checked;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
