/*
 * Response wrapper that extends BaseBean and carries one EnterpriseItemBean in comInfo, which is
 * null until setComInfo is called.
 */
package com.it.car.bean;

public class EnterpriseBean extends BaseBean {
    private EnterpriseItemBean comInfo;

    public EnterpriseItemBean getComInfo() {
        return comInfo;
    }

    public void setComInfo(EnterpriseItemBean comInfo) {
        this.comInfo = comInfo;
    }
}
