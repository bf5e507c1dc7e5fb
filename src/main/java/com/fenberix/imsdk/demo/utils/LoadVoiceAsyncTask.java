/*
 * Downloads one voice clip in the background and caches it as an .amr file in a voice folder,
 * reusing a cached copy instead of fetching again. onPreExecute runs first on the UI thread, sets
 * the static FILE_PATH and creates the folder; doInBackground then builds the cache file name from
 * that path, so that order is required. The post-execute and progress hooks are empty, so the
 * result is not delivered anywhere by this class itself.
 */
package com.fenberix.imsdk.demo.utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步下载语音文件
 */
public class LoadVoiceAsyncTask extends AsyncTask<String, Integer, String> {
	
	// 下载页面
	private Context context;
	// 语音存储路径
	public static String FILE_PATH = "";
	
    /**
     * 
     * @param context
     */
    public LoadVoiceAsyncTask(Context context) {
        super();
        // 页面传递过来参数
        this.context = context;
    }
 
    @Override
    protected void onPostExecute(String path) {
    }
    
    /**
     * 实现异步加载
     */
    @Override
    protected String doInBackground(String... str) {
    	
    	FileOutputStream outputStream = null;
        // 文件流
        InputStream inputStream = null;
 
        // 获取语音地址
        String url = str[0];
        String path = null;
        // 声音名称
        String soundName = "";
        // A null or empty url skips all work and the task returns null.
        if (url != null && !url.equals("")) {
            // 从url中获取到语音名称并在末尾加上标记
            soundName = url.substring(url.lastIndexOf("/") + 1, url.length()) + ".amr";
            // 判断sdcard上是否有语音文件
            File file = new File(FILE_PATH + soundName);
            // A missing file reports length 0, so it and any file of 0 or 1 bytes go to the
            // download branch; any longer file counts as cached and its absolute path is returned.
            if (file.length() > 1) {
            	path = file.getAbsolutePath();
            } else {
                // 连接网络
                HttpURLConnection urlConnection = null;
                try {
                	
                	URL imgUrl = new URL(url);
                	urlConnection = (HttpURLConnection) imgUrl.openConnection();
                	urlConnection.setRequestProperty("User-Agent", "PacificHttpClient");
                	urlConnection.setConnectTimeout(30000);
                	urlConnection.setReadTimeout(50000);
                	// A 404 is turned into an exception so the catch block below deletes the empty
                	// file that would otherwise be opened.
                	if(urlConnection.getResponseCode() == 404){
                		 throw new Exception("The line 100. LoadVoiceAsyncTask$doInBackgroundthe  this httpConnection.getResponseCode() == 404 !,Don't have access to voice the download address...");
                	}
                	// 获取文件
                	inputStream = urlConnection.getInputStream();
                	// 存启文件
                	outputStream = new FileOutputStream(file);
                	// 设置缓存
                	byte buffer[] = new byte[1024];
                	int readLenght = 0;
                	
                	// 读取文件
                    while ((readLenght = inputStream.read(buffer)) > 0) {
                    	
                    	// 存至本地
                        outputStream.write(buffer, 0, readLenght);
                    }
                } catch (Exception e) {
                	// Any failure, including a connect or read timeout, ends here and deletes the
                	// file, so a partial download is not later taken as a cached hit.
                	e.printStackTrace();
                	// 下载失败，删除不完整的语音文件
                	file.delete();
                } finally {
                    // 关闭连接  
                	if (urlConnection != null) {
						urlConnection.disconnect();
					}
                	// The connection is dropped first, then both streams are closed in one block;
                	// a failed close only prints its stack trace.
                	try {
                		if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                        	outputStream.close();
                        }
                	} catch (IOException e) {
                		e.printStackTrace();
                	}
                }
                // After a download attempt the task returns an empty string whether or not it
                // succeeded; only the cached branch returns a real path.
                path = "";
            }
        }
        return path;
    }
    
    /**
     * 创建语音存储目录
     */
    @Override
    protected void onPreExecute() {
    	
    	// 声音存储路径
    	FILE_PATH = CommonUtils.getSDcardPath() + "/voice/";
    	// mkdirs creates any missing parent folders, and the result is not checked.
    	File file = new File(FILE_PATH);
		if (!file.exists()) {
			file.mkdirs();
		}
    }

	@Override
	protected void onProgressUpdate(Integer... values) {
	}
}
