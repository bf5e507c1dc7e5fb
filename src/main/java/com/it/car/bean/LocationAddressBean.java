/*
 * BaseBean wrapper holding one LocationAddressResultBean under regeocode, null until set.
 */
package com.it.car.bean;

public class LocationAddressBean extends BaseBean {
    private LocationAddressResultBean regeocode;

    public LocationAddressResultBean getRegeocode() {
        return regeocode;
    }

    public void setRegeocode(LocationAddressResultBean regeocode) {
        this.regeocode = regeocode;
    }
}
