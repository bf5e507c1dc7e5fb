/*
 * Holds a response listing ServiceInfoBean suits in suitInfo; it declares its own status and
 * mesage Strings and does not extend BaseBean, and the name mesage is kept as spelled in its
 * accessors.
 */
package com.it.car.bean;

import java.util.List;

public class ServiceListBean {

    private String status;
    private List<ServiceInfoBean> suitInfo;
    private String mesage;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ServiceInfoBean> getSuitInfo() {
        return suitInfo;
    }

    public void setSuitInfo(List<ServiceInfoBean> suitInfo) {
        this.suitInfo = suitInfo;
    }

    public String getMesage() {
        return mesage;
    }

    public void setMesage(String mesage) {
        this.mesage = mesage;
    }
}
