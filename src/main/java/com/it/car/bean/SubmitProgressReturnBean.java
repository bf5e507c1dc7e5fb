/*
 * Carries the single ProgressItemBean trace on top of BaseBean; null until set.
 */
package com.it.car.bean;

public class SubmitProgressReturnBean extends BaseBean {
    private ProgressItemBean trace;

    public ProgressItemBean getTrace() {
        return trace;
    }

    public void setTrace(ProgressItemBean trace) {
        this.trace = trace;
    }
}
