/*
 * Wraps a single user record alongside BaseBean's common fields; user stays null until set.
 */
package com.it.car.qa.bean;

import com.it.car.bean.BaseBean;

/**
 * 提问问答的用户信息
 */
public class QAFaqUserInfoBean extends BaseBean {

    private QAFaqUserInfoItemBean user;

    public QAFaqUserInfoItemBean getUser() {
        return user;
    }

    public void setUser(QAFaqUserInfoItemBean user) {
        this.user = user;
    }
}
