package com.fenberix.imsdk.demo.utils;

/**
 * Both callbacks carry the http address so one listener can tell several downloads apart.
 */
public interface OnDownloadListener {
	
	/**
	 * 错误码： 0是正常，其它为异常 <br>
	 * httpUrl： 下载的http地址 <br>
	 * filePath：文件存储在本地地址（图片，语音）<br>
	 * downType：下载的的文件类型（图片，语音）
	 */
	public void onDownloadFinished(int result, String httpUrl, String filePath, int downType);

	/**
	 * 文件下载进度 <br>
	 * httpUrl：下载的http地址<br>
	 * loadSize：已下载大小<br>
	 * totalSize：文件总大小<br>
	 * progress：下载的进度百分比
	 */
	public void onDownloadProgress(String httpUrl, int loadSize, int totalSize,
                                   int progress);
}
