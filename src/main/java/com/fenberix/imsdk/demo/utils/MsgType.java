package com.fenberix.imsdk.demo.utils;

/**
 * 消息类型
 */
public class MsgType {
	
	 // 图片
	 public  static final int  MSG_IMAGE = 0;
	 // 语音
	 public  static final int  MSG_VOICE = 1;
	 // 文本
	 public  static final int  MSG_TEXT = 2;
}
