/*
 * Carries a list of ProjectItemBean given at construction. The list is stored by reference, not
 * copied, so later changes to it show through.
 */
package com.it.car.event;

import com.it.car.bean.ProjectItemBean;

import java.util.ArrayList;

public class ChooseFRClickEvent {

	ArrayList<ProjectItemBean> list ;
	public ChooseFRClickEvent(ArrayList<ProjectItemBean> list) {
		super();
		this.list = list;
	}
	public ArrayList<ProjectItemBean> getList() {
		return list;
	}
	public void setList(ArrayList<ProjectItemBean> list) {
		this.list = list;
	}
	
	
}
