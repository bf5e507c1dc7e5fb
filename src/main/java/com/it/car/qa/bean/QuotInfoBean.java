/*
 * Quote holder: string ids, total and assess, a RadarItemTechBean in techInfo and the quoted items
 * as QuotationItemBean entries. Only comId and total have setters. quotId, assess, techInfo and
 * itemInfo have getters only and stay null unless they are filled by means other than a setter.
 */
package com.it.car.qa.bean;

import com.it.car.bean.RadarItemTechBean;

import java.util.List;

public class QuotInfoBean {

    private String comId;
    private String total;
    private String quotId;
    private String assess;
    private RadarItemTechBean techInfo;
    private List<QuotationItemBean> itemInfo;

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getQuotId() {
        return quotId;
    }

    public String getAssess() {
        return assess;
    }

    public RadarItemTechBean getTechInfo() {
        return techInfo;
    }

    public List<QuotationItemBean> getItemInfo() {
        return itemInfo;
    }
}
