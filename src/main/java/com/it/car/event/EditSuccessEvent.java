/*
 * Fieldless event object; receivers can tell it apart only by its type.
 */
package com.it.car.event;

public class EditSuccessEvent {

	public EditSuccessEvent() {
	}

}
