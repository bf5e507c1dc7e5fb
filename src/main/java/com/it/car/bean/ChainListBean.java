/*
 * Adds a chainInfo list to BaseBean; its declared type is ArrayList, so the setter accepts no
 * other List implementation at compile time.
 */
package com.it.car.bean;

import java.util.ArrayList;

public class ChainListBean extends BaseBean {

    private ArrayList<ChainItemBean> chainInfo;

    public ArrayList<ChainItemBean> getChainInfo() {
        return chainInfo;
    }

    public void setChainInfo(ArrayList<ChainItemBean> chainInfo) {
        this.chainInfo = chainInfo;
    }
}
