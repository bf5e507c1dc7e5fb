/*
 * Holds a picked location's longitude, latitude and address as strings; OrderFormActivity shows
 * the address and keeps the coordinates for the order.
 */
package com.it.car.event;

public class ChooseLocationEvent {

	private String lon;
	private String la;
	private String address;

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getLa() {
		return la;
	}

	public void setLa(String la) {
		this.la = la;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
