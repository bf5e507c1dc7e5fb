/*
 * Wraps a single UserInfoItemBean as info, on top of the fields BaseBean provides.
 */
package com.it.car.bean;

public class UserFieldBean extends BaseBean {

    private UserInfoItemBean info;

    public UserInfoItemBean getInfo() {
        return info;
    }

    public void setInfo(UserInfoItemBean info) {
        this.info = info;
    }
}
