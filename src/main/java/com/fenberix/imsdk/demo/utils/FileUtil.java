/*
 * Derives a local file name from a URL as the hex MD5 digest of its UTF-8 bytes, and deletes a
 * local file if it exists.
 */
package com.fenberix.imsdk.demo.utils;

import java.io.File;
import java.security.MessageDigest;

public class FileUtil {

	/** 由下载地址得到本地文件名（地址的 MD5，不带扩展名） */
	public static String getNewFileNameByUrl(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xFF keeps each byte as two lowercase hex digits, so a digest
				// always gives a 32-character name.
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return String.valueOf(url.hashCode());
		}
	}

	/** 删除下载失败的文件 */
	public static void deleteDownloadFile(String filePath) {
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
	}
}
