/*
 * Gives static access to whatever Context MyApplication.getContext() returns.
 */
package com.it.car.utils;

import android.content.Context;

import com.it.car.app.MyApplication;

public final class Depends {

	public static final Context getContext(){
		return MyApplication.getContext();
	}
}
