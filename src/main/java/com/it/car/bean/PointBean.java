/*
 * Holds an int x and y index pair given at construction; the accessor names keep the lowercase x
 * and y, as in getxIndex.
 */
package com.it.car.bean;

public class PointBean {

    private int xIndex;
    private int yIndex;

    public PointBean(int xIndex, int yIndex) {
        this.xIndex = xIndex;
        this.yIndex = yIndex;
    }

    public int getxIndex() {
        return xIndex;
    }

    public void setxIndex(int xIndex) {
        this.xIndex = xIndex;
    }

    public int getyIndex() {
        return yIndex;
    }

    public void setyIndex(int yIndex) {
        this.yIndex = yIndex;
    }
}
