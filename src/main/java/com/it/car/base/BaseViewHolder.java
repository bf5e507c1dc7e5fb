package com.it.car.base;

public interface BaseViewHolder {
    void bind(int position,int viewType);
}
