/*
 * Declares no fields, so only the type of an instance carries meaning.
 */
package com.it.car.bean;

/**
 * 添加车辆成功事件
 */
public class AddCarSuccessEvent {


    public AddCarSuccessEvent() {
    }
}
