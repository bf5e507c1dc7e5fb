/*
 * Shared reply fields: a status string and a message, where the message field and its accessors
 * use the name mesage.
 */
package com.it.car.bean;

public class BaseBean {

    private String status;
    private String mesage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMesage() {
        return mesage;
    }

    public void setMesage(String mesage) {
        this.mesage = mesage;
    }
}
