/*
 * Reports whether external storage is mounted and gives its root path, both read from the Android
 * Environment.
 */
package com.fenberix.imsdk.demo.utils;

import android.os.Environment;

public class CommonUtils {

	/** SD卡是否可用 */
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** SD卡根目录 */
	public static String getSDcardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
