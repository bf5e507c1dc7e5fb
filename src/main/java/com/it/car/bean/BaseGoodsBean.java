/*
 * Serializable, so instances can be put into intents and bundles. The price and the labour cost
 * are text and must be parsed before any sum is made.
 */
package com.it.car.bean;

import java.io.Serializable;

/** 项目的配件：项目名、配件名、配件价、工时费（GoodsBean、QuotationItemBean 共用） */
public class BaseGoodsBean implements Serializable {

    private String itemName;
    private String goodsName;
    private String goodsPrice;
    private String manHourCost;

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
}
