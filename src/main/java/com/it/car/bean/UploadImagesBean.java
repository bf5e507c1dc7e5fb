/*
 * Wraps a list of UploadImagesItemBean entries; unlike the other list wrappers here, it does not
 * extend BaseBean.
 */
package com.it.car.bean;

import java.util.List;

public class UploadImagesBean {
    private List<UploadImagesItemBean> list;

    public List<UploadImagesItemBean> getList() {
        return list;
    }

    public void setList(List<UploadImagesItemBean> list) {
        this.list = list;
    }
}
