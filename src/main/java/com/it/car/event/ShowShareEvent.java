/*
 * Fieldless event object; only its type carries meaning to a receiver.
 */
package com.it.car.event;

/**
 * 显示分享.
 */
public class ShowShareEvent {

	public ShowShareEvent() {
	}

}
