/*
 * Bundles a brand id, a car name and a CarThirdBean into one object built through its constructor,
 * with setters to replace any of them later.
 */
package com.it.car.bean;

/**
 * 选择车名
 */
public class ChooseCarNameEvent {

    private String brandId;

    private String carName;

    private CarThirdBean carThirdBean;

    /**
     * Stores the three arguments as given, with no null check, so any of them can come back null
     * from its getter.
     */
    public ChooseCarNameEvent(String brandId, String carName, CarThirdBean carThirdBean) {
        this.brandId = brandId;
        this.carName = carName;
        this.carThirdBean = carThirdBean;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public CarThirdBean getCarThirdBean() {
        return carThirdBean;
    }

    public void setCarThirdBean(CarThirdBean carThirdBean) {
        this.carThirdBean = carThirdBean;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
