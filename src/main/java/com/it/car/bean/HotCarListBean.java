/*
 * BaseBean wrapper holding a CarBean list under hots, null until set.
 */
package com.it.car.bean;

import java.util.List;

public class HotCarListBean extends BaseBean {
	
	private List<CarBean> hots;

	public List<CarBean> getHots() {
		return hots;
	}

	public void setHots(List<CarBean> hots) {
		this.hots = hots;
	}
}
