/*
 * Adds two counts, comCount and techCount, to BaseBean; both are kept as strings, so callers parse
 * them before doing arithmetic.
 */
package com.it.car.bean;

public class AroundTechBean extends BaseBean {

    private String comCount;

    private String techCount;

    public String getComCount() {
        return comCount;
    }

    public void setComCount(String comCount) {
        this.comCount = comCount;
    }

    public String getTechCount() {
        return techCount;
    }

    public void setTechCount(String techCount) {
        this.techCount = techCount;
    }
}
