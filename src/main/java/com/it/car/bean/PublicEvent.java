package com.it.car.bean;

/**
 * 发布询价事件
 */
public class PublicEvent {
}
