/*
 * One section of a sectioned list: a type code, an icon, a title and its MainListBean items.
 * Callers set sectionType to one of the six constants, 0 through 5. Nothing enforces that range,
 * and an unset value is 0, which equals TYPE_ORDER.
 */
package com.it.car.bean;

import java.util.List;

public class MainSectionBean {

	public static final int TYPE_ORDER=0;
	public static final int TYPE_CAR=1;
	public static final int TYPE_BTN=2;
	public static final int TYPE_UGC=3;
	public static final int TYPE_QA=4;
	public static final int TYPE_SHOP=5;

	private int sectionType;
	private String icon;
	private String title;
	private List<MainListBean> itemList;


	public int getSectionType() {
		return sectionType;
	}

	public void setSectionType(int sectionType) {
		this.sectionType = sectionType;
	}

	public List<MainListBean> getItemList() {
		return itemList;
	}

	public void setItemList(List<MainListBean> itemList) {
		this.itemList = itemList;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}




}
