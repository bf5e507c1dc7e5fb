/*
 * Extends BaseBean with a list of GrageInfoBean entries and one EnterpriseItemBean; the two are
 * independent fields, so either may be null while the other is set.
 */
package com.it.car.bean;

import java.util.List;

public class GradeListBean extends BaseBean {

    private List<GrageInfoBean> list;
    private EnterpriseItemBean enterpriseBean;

    public List<GrageInfoBean> getList() {
        return list;
    }

    public void setList(List<GrageInfoBean> list) {
        this.list = list;
    }

    public EnterpriseItemBean getEnterpriseBean() {
        return enterpriseBean;
    }

    public void setEnterpriseBean(EnterpriseItemBean enterpriseBean) {
        this.enterpriseBean = enterpriseBean;
    }
}
