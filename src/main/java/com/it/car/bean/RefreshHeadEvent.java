package com.it.car.bean;

/**
 * 消息首页刷新订单列表事件
 */
public class RefreshHeadEvent {
}
