/*
 * Pairs a city id with its display name so both travel in one event object; the constructor sets
 * both and the setters can replace them.
 */
package com.it.car.event;

public class ChooseUsableCityEvent {

	private String cityId;
	private String cityName;

	public ChooseUsableCityEvent(String cityId, String cityName) {
		this.cityId = cityId;
		this.cityName = cityName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
