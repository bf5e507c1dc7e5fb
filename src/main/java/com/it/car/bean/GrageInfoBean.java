/*
 * Extends BaseGradeBean with the UserInfoItemBean it refers to, which is null until set.
 */
package com.it.car.bean;

public class GrageInfoBean extends BaseGradeBean {

    private UserInfoItemBean userInfo;

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoItemBean userInfo) {
        this.userInfo = userInfo;
    }
}
