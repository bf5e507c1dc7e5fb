/*
 * Carries the checked ProjectItemBean list, stored by reference. FRGridActivity and
 * FixProjectGridActivity post it on the default EventBus in edit mode.
 */
package com.it.car.event;

import com.it.car.bean.ProjectItemBean;

import java.util.ArrayList;

public class EditFRItemEvent {

	
	public EditFRItemEvent(ArrayList<ProjectItemBean> list) {
		super();
		setList(list);
	}
	
	private ArrayList<ProjectItemBean> list ;

	public ArrayList<ProjectItemBean> getList() {
		return list;
	}

	public void setList(ArrayList<ProjectItemBean> list) {
		this.list = list;
	}

	
}
