/*
 * Declares a BaseBean subtype with no fields or methods of its own.
 */
package com.it.car.bean;

public class VerificationCodeBean extends BaseBean {
}
