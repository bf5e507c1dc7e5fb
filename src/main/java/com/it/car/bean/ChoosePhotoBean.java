/*
 * Pairs a picture path with a selected flag; selected starts false, so a new bean counts as
 * unselected until setSelected(true) runs.
 */
package com.it.car.bean;

public class ChoosePhotoBean {

    private String picPath;

    private boolean selected;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
