/*
 * Holds a single int type, which reads 0 until set.
 */
package com.it.car.bean;

public class RegisterBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
