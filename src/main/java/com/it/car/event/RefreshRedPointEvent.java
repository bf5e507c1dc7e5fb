/*
 * Carries one flag, set at construction, telling receivers whether a red point should be shown.
 */
package com.it.car.event;

public class RefreshRedPointEvent {

	private boolean showRedPoint;

	public RefreshRedPointEvent(boolean showRedPoint) {
		this.showRedPoint = showRedPoint;
	}

	public boolean isShowRedPoint() {
		return showRedPoint;
	}

	public void setShowRedPoint(boolean showRedPoint) {
		this.showRedPoint = showRedPoint;
	}
}
