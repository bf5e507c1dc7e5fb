/*
 * Fieldless event object; only its type carries meaning to a receiver.
 */
package com.it.car.event;

public class SetMainFragmentChooseEvent {

	public SetMainFragmentChooseEvent() {
	}

}
