/*
 * Holds the voice download folder, fixed once from the storage root when the class loads.
 */
package com.fenberix.imsdk.demo.utils;

public class ImsdkuiConstants {

	/** 下载的语音存放目录，以 / 结尾 */
	public static final String voice_path = CommonUtils.getSDcardPath() + "/imsdk/voice/";
}
