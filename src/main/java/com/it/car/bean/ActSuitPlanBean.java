/*
 * Holds one row of an ActSuitPlanBean as separate values, with setters listed before getters and
 * no logic in either. Unlike ActSuitBean it does not implement Serializable, so Java serialization
 * of an instance throws NotSerializableException.
 */
package com.it.car.bean;

public class ActSuitPlanBean {

    private String tpId;
    private String suitId;
    private String itemId;
    private String itemName;
    /**
     * goodsId and goodsName are typed Object, not String, so a caller must check the runtime type
     * or call toString before using them as text; either may be null.
     */
    private Object goodsId;
    private Object goodsName;
    /**
     * Count, price and cost are held as text and must be parsed before any arithmetic.
     */
    private String goodsCount;
    private String goodsPrice;
    private String manHourCost;
    private String remark;

    public void setTpId(String tpId) {
        this.tpId = tpId;
    }

    public void setSuitId(String suitId) {
        this.suitId = suitId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setGoodsId(Object goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(Object goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setManHourCost(String manHourCost) {
        this.manHourCost = manHourCost;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTpId() {
        return tpId;
    }

    public String getSuitId() {
        return suitId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public Object getGoodsId() {
        return goodsId;
    }

    public Object getGoodsName() {
        return goodsName;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getManHourCost() {
        return manHourCost;
    }

    public String getRemark() {
        return remark;
    }
}
