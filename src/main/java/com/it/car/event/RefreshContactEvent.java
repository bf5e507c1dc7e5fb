/*
 * Fieldless event object; only its type carries meaning to a receiver.
 */
package com.it.car.event;

/**
 * 刷新联系人.
 */
public class RefreshContactEvent {

	public RefreshContactEvent() {
	}
}
