/*
 * Adds one ActListInfoItemBean, held under the name info, to what BaseBean carries.
 */
package com.it.car.bean;

public class ActListInfoBean extends BaseBean {

    private ActListInfoItemBean info;

    public ActListInfoItemBean getInfo() {
        return info;
    }

    public void setInfo(ActListInfoItemBean info) {
        this.info = info;
    }
}
