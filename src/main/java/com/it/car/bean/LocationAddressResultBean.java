/*
 * Holds one formatted_address string; the field and its accessors both use the underscore name.
 */
package com.it.car.bean;

public class LocationAddressResultBean {

    private String formatted_address;

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }
}
