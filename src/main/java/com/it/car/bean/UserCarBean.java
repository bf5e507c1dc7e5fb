/*
 * Extends DefaultCarInfoBean with the details of one car of a user: a brand id, a plate, a VIN, a
 * numeric type and a separate view-holder type. Every member is a plain getter or setter with no
 * validation, so nulls and any int value pass through unchanged.
 */
package com.it.car.bean;

public class UserCarBean extends DefaultCarInfoBean {

    private String brandId;
    private String plate;
    private String VIN;
    private int type;
    private int viewHolderType;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewHolderType() {
        return viewHolderType;
    }

    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }
}
