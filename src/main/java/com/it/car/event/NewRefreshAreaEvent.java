/*
 * Wraps one area string, given at construction, as an event payload.
 */
package com.it.car.event;

public class NewRefreshAreaEvent {

	private String area;

	public NewRefreshAreaEvent(String area) {
		this.area = area;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
