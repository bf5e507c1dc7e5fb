/*
 * Holds one answer id, given at construction and replaceable through its setter; nothing else is
 * stored.
 */
package com.it.car.qa.event;

public class AcceptEvent {

	private String answerId;

	public AcceptEvent(String answerId) {
		this.answerId = answerId;
	}
	
	public String getAnswerId() {
		return answerId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

}
