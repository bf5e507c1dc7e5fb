package com.it.car.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    private String itemName;
    private String goodsName;
    private String goodsPrice;
    private String manHourCost;
    private String logo;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getManHourCost() {
        return manHourCost;
    }

    public void setManHourCost(String manHourCost) {
        this.manHourCost = manHourCost;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
