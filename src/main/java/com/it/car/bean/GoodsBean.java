/*
 * Adds a logo string to BaseGoodsBean and marks the class Serializable.
 */
package com.it.car.bean;

import java.io.Serializable;

public class GoodsBean extends BaseGoodsBean implements Serializable {

    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
