/*
 * Holds a picture path with an int urlType and an int position and size. The five ints default to
 * 0 and nothing checks them, so zero or negative sizes pass through unchanged; the class is
 * Serializable.
 */
package com.it.car.bean;

import java.io.Serializable;

public class ImageDataBean implements Serializable {

    private String picPath;
    /**
     * Only a number here; this class defines no constants that give its values meaning.
     */
    private int urlType;
    private int locationX;
    private int locationY;
    private int width;
    private int height;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
