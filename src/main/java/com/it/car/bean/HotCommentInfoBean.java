/*
 * Holds five lists of comment strings, one per star rating, and maps a star count onto them.
 */
package com.it.car.bean;

import java.util.List;

public class HotCommentInfoBean {
	private List<String> G_1;
	private List<String> G0;
	private List<String> G1;
	private List<String> G2;
	private List<String> G3;

	/**
	 * Maps stars 1 through 5 to G_1, G0, G1, G2 and G3 in turn, so 3 stars returns G1. Any other
	 * count, including 0 or 6, returns null, and so does a list that was never set.
	 */
	public List<String> getCommentListByStarCount(int starCount) {
		List<String> commentList = null;
		switch (starCount) {
		case 1:
			commentList = G_1;
			break;
		case 2:
			commentList = G0;
			break;
		case 3:
			commentList = G1;
			break;
		case 4:
			commentList = G2;
			break;
		case 5:
			commentList = G3;
			break;
		default:
			break;
		}
		return commentList;
	}

	public List<String> getG_1() {
		return G_1;
	}

	public void setG_1(List<String> g_1) {
		G_1 = g_1;
	}

	public List<String> getG0() {
		return G0;
	}

	public void setG0(List<String> g0) {
		G0 = g0;
	}

	public List<String> getG1() {
		return G1;
	}

	public void setG1(List<String> g1) {
		G1 = g1;
	}

	public List<String> getG2() {
		return G2;
	}

	public void setG2(List<String> g2) {
		G2 = g2;
	}

	public List<String> getG3() {
		return G3;
	}

	public void setG3(List<String> g3) {
		G3 = g3;
	}

}
