/*
 * Event object carrying a reply: answer id, text, picture path and repType. All four are set in
 * the constructor and can be changed through setters. EventBus hands the same instance to each
 * subscriber, so a setter call by one is seen by the others.
 */
package com.it.car.qa.event;

public class AddQAEvent {

	private String answerId;
	private String text;
	private String picPath;
	private String repType;

	public AddQAEvent(String answerId, String text, String picPath, String repType) {
		this.answerId = answerId;
		this.text = text;
		this.picPath = picPath;
		this.repType = repType;
	}

	public String getAnswerId() {
		return answerId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getRepType() {
		return repType;
	}

	public void setRepType(String repType) {
		this.repType = repType;
	}
}
