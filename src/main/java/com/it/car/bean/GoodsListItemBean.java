/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.it.car.bean;

public class GoodsListItemBean {
}
