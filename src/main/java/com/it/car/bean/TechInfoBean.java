/*
 * Carries one TechInfoItemBean in a package-private userInfo field on top of BaseBean.
 */
package com.it.car.bean;

public class TechInfoBean extends BaseBean {
    TechInfoItemBean userInfo;

    public TechInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TechInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }
}
