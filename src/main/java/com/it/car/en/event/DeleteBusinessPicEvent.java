package com.it.car.en.event;

/**
 * (商家认证)删除图片事件
 */
public class DeleteBusinessPicEvent {

}
