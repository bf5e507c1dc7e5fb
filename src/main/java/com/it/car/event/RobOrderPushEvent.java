/*
 * Carries no data; the event's type alone is the signal.
 */
package com.it.car.event;

public class RobOrderPushEvent {

	public RobOrderPushEvent() {
	}
}
