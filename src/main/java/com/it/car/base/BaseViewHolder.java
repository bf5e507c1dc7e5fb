/*
 * Binds list rows by position and view type; bindData simply forwards to bind.
 */
package com.it.car.base;

public interface BaseViewHolder {
    void bind(int position,int viewType);

    /** 有的列表以此名绑定数据，默认同 bind */
    default void bindData(int position, int viewType) {
        bind(position, viewType);
    }
}
