/*
 * Carries a chosen car's id, name, third-level name and logo path. OrderFormActivity's handler
 * copies all four into the form through setCarInfo, which prefixes the logo with the resource
 * host.
 */
package com.it.car.event;

public class ChooseCarEvent {

	private String carID;
	private String carName;
	private String carThirdName;
	private String carLogo;

	public ChooseCarEvent(String carID, String carName, String carThirdName, String carLogo) {
		this.carID = carID;
		this.carName = carName;
		this.carThirdName = carThirdName;
		this.carLogo = carLogo;
	}

	public String getCarID() {
		return carID;
	}

	public void setCarID(String carID) {
		this.carID = carID;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getCarThirdName() {
		return carThirdName;
	}

	public void setCarThirdName(String carThirdName) {
		this.carThirdName = carThirdName;
	}

	public String getCarLogo() {
		return carLogo;
	}

	public void setCarLogo(String carLogo) {
		this.carLogo = carLogo;
	}
}
