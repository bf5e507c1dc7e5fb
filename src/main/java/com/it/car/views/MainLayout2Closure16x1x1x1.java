/*
 * Calls refreshList on the MainLayout2 reached through its owner chain, adding the default car
 * section.
 */
package com.it.car.views;

class MainLayout2Closure16x1x1x1 implements Runnable {
	final MainLayout2Closure16x1x1 owner;
	MainLayout2Closure16x1x1x1(MainLayout2Closure16x1x1 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.outer.outer.layout.refreshList();
	}
}
