/*
 * Carries one UserInfoItemBean in userInfo on top of BaseBean; null until set.
 */
package com.it.car.bean;

public class UserInfoBean extends BaseBean {
    private UserInfoItemBean userInfo;

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }
}
