/*
 * Wraps one code string, given at construction, as an event payload.
 */
package com.it.car.event;

public class ScanCodeSuccessEvent {

	private String code;

	public ScanCodeSuccessEvent(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
