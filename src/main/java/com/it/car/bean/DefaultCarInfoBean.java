/*
 * Holds one car's id, brand, model, logo, odometer and buy date, all as strings, built either
 * empty or through the six-argument constructor.
 */
package com.it.car.bean;

public class DefaultCarInfoBean {

    private String carId;
    private String brandName;
    private String model;
    private String brandLogo;
    /**
     * The odometer reading is text, not a number, so comparisons need parsing first.
     */
    private String odometer;
    private String buyDate;

    /**
     * Leaves every field null, so each one must be set before use.
     */
    public DefaultCarInfoBean() {
    }

    /**
     * Argument order matters because all six are strings: swapping model and brandLogo, for
     * example, still compiles but stores each value in the other's field.
     */
    public DefaultCarInfoBean(String carId, String brandName, String model, String brandLogo, String odometer, String buyDate) {
        this.carId = carId;
        this.brandName = brandName;
        this.model = model;
        this.brandLogo = brandLogo;
        this.odometer = odometer;
        this.buyDate = buyDate;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }
}
