/*
 * Provides two text helpers: one reads a whole asset into memory in 4 KB chunks and decodes it
 * with the given charset, the other cuts a substring by start and length.
 */
package com.it.car.widgets;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Strings {

	/**
	 * 读取assets下的文本文件
	 * @param context 上下文
	 * @param fileName assets下的路径
	 * @param charset 编码
	 * @param defaultValue 读取失败时返回的值
	 */
	public static String readAssetFile(Context context, String fileName, String charset, String defaultValue) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString(charset);
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 从start开始截取length个字符
	 */
	public static String substring(String str, int start, int length) {
		return str.substring(start, start + length);
	}
}
