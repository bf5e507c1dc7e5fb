/*
 * Reply that adds a user id and a token to the shared status and message fields.
 */
package com.it.car.bean;

public class AutoRegisterBean extends BaseBean {

    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
