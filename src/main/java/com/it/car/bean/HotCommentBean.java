/*
 * BaseBean wrapper holding one HotCommentInfoBean under info, null until set.
 */
package com.it.car.bean;

public class HotCommentBean extends BaseBean {
	
	private HotCommentInfoBean info;

	public HotCommentInfoBean getInfo() {
		return info;
	}

	public void setInfo(HotCommentInfoBean info) {
		this.info = info;
	}

}
