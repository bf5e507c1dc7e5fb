/*
 * Downloads one URL into a local file, reporting progress and a final result to an optional
 * listener from the thread that runs it. run uses 30-second connect and read timeouts and copies
 * the body in 4096-byte chunks. It sets the result to 1 only after a 200 response has been fully
 * written. Any other status, or any exception, leaves the result at 0, and the finish callback
 * still fires with the URL, path and downType.
 */
package com.fenberix.imsdk.demo.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件（图片、语音）到本地，结果通过 OnDownloadListener 回调：1 成功，0 失败
 */
public class FileDownloadThread extends Thread {

	private final String tag;
	private final String httpUrl;
	private final String filePath;
	private final OnDownloadListener listener;
	private final int downType;

	public FileDownloadThread(String tag, String httpUrl, String filePath, OnDownloadListener listener, int downType) {
		this.tag = tag;
		this.httpUrl = httpUrl;
		this.filePath = filePath;
		this.listener = listener;
		this.downType = downType;
	}

	@Override
	public void run() {
		int result = 0;
		try {
			File file = new File(filePath);
			// Creates any missing parent folders first; if the path has no parent, the failure is
			// caught and the result stays 0.
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(httpUrl).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				int totalSize = conn.getContentLength();
				InputStream in = conn.getInputStream();
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[4096];
				int loadSize = 0;
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					loadSize += len;
					if (listener != null && totalSize > 0) {
						// Progress is reported only when the server sent a length; for example,
						// 2048 of 8192 bytes reports 25.
						listener.onDownloadProgress(httpUrl, loadSize, totalSize, loadSize * 100 / totalSize);
					}
				}
				out.close();
				in.close();
				result = 1;
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listener != null) {
			listener.onDownloadFinished(result, httpUrl, filePath, downType);
		}
	}
}
