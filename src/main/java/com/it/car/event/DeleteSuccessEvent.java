/*
 * Carries a single order id string, which the constructor stores through the setter.
 */
package com.it.car.event;

public class DeleteSuccessEvent {

	private String orderId;

	public DeleteSuccessEvent(String orderId) {
		super();
		setOrderId(orderId);
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
