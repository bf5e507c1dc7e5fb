/*
 * Describes one selectable item by id, name and icon, the header group it falls under, and a
 * checked flag; the class is Serializable.
 */
package com.it.car.bean;

import java.io.Serializable;

public class ProjectItemBean implements Serializable {

    private String itemId;
    private String itemName;
    private String icon;
    /**
     * An int, so an unset header reads as 0 while headerName stays null.
     */
    private int headerId;
    private String headerName;
    /**
     * Defaults to false; the getter is isChecked while the setter is setIsChecked, so callers must
     * use these exact names.
     */
    private boolean isChecked;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getHeaderId() {
        return headerId;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
