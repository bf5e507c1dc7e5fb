/*
 * Uploads files to a server in three ways that share nothing besides the singleton. compressImages
 * re-encodes local images to temporary JPEGs and returns them as pairs keyed image.
 * uploadMultipart then posts such pairs synchronously with Apache HttpClient as a multipart body,
 * deletes the files the pairs name and returns the response text. uploadFile sends one file plus
 * form fields asynchronously through xUtils HttpUtils and reports to a callback, and uploadPicture
 * writes a one-file multipart body by hand over HttpURLConnection. The synchronous methods block
 * until the server answers, so they belong off the UI thread.
 */
package com.it.car.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.it.car.app.MyApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 上传文件的工具
 *
 */
public class UpLoadTool {
    public static UpLoadTool instance = null;
    public static UpLoadTool getInstance(){
        // Double-checked lazy creation; the lock is taken only while instance is still null.
        if (instance == null){
            synchronized (UpLoadTool.class){
                if(instance == null){
                    instance = new UpLoadTool();
                }
            }
        }
        return instance;
    }

    public List<NameValuePair> compressImages(List<String> imagePath) {
        List<NameValuePair> newPathList = new ArrayList<NameValuePair>();
        for (int i = 0; i < imagePath.size(); i++) {
            try {
                // The image is decoded sampled against 1.5 times MyApplication.screenWidth, then
                // re-encoded at the quality Utils.getCompressQuality picks for this bitmap.
                Bitmap bitmap = Utils.decodeSampledBitmap(imagePath.get(i), (int) (1.5 * MyApplication.screenWidth));
                // A random number below 1000 plus the current time in milliseconds makes repeated
                // names within one loop unlikely.
                File tempFileName = new File(Environment.getExternalStorageDirectory() + "" + new Random().nextInt(1000) + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(tempFileName);
                bitmap.compress(Bitmap.CompressFormat.JPEG, Utils.getCompressQuality(bitmap), out);
                out.close();
                newPathList.add(new BasicNameValuePair("image", tempFileName.getAbsolutePath()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return newPathList;
    }

    /** 压缩后的图片参数，上传后临时文件会被删除 */
    public List<NameValuePair> getUploadParams(List<String> imagePath) {
        return compressImages(imagePath);
    }

    public String uploadFiles(String requestURL, List<NameValuePair> valuePairs) {
        return uploadMultipart(requestURL, valuePairs);
    }

    public List<NameValuePair> toImageParams(List<String> imagePath) {

        List<NameValuePair> newPathList = new ArrayList<NameValuePair>();
        for (int i = 0; i < imagePath.size(); i++) {
            try {
                // The original paths are used unchanged; if these pairs go to uploadMultipart,
                // those files are deleted after sending.
                newPathList.add(new BasicNameValuePair("image", imagePath.get(i)));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return newPathList;

    }

    public void uploadFile(String actionUrl, String fileKeyName, File uploadFile,
                           List<NameValuePair> params, final RequestCallBack<String> callBack) {
        final RequestParams requestParams = new RequestParams();
        // Same cookie header as uploadMultipart.
        requestParams.addHeader("cookie",CacheManager.getInstance().getCookie());
        // params may be null, which leaves only the file part.
        if (params != null) {
            for(NameValuePair nameValuePair:params){
                requestParams.addBodyParameter(nameValuePair.getName(),nameValuePair.getValue());
            }
        }
        requestParams.addBodyParameter(fileKeyName,uploadFile);
        HttpUtils httpUtils = new HttpUtils();
        // The send is asynchronous: this method returns at once, and callBack receives the outcome
        // later.
        httpUtils.send(HttpRequest.HttpMethod.POST, actionUrl, requestParams, callBack);
    }

    public String uploadMultipart(String requestURL, List<NameValuePair> valuePairs) {
        HttpClient httpClient = new DefaultHttpClient();
        BasicHttpContext localContext = new BasicHttpContext();
        HttpPost httpPost = new HttpPost(requestURL);
        String result = "";
        try {
            httpPost.setHeader("cookie", CacheManager.getInstance().getCookie());
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            for (int i = 0; i < valuePairs.size(); i++) {
                String key = valuePairs.get(i).getName();
                // Keys equal to image in any letter case become file parts named by the key plus
                // the pair's index, e.g. pairs (uid, 7), (image, /a.jpg), (image, /b.jpg) give
                // parts uid, image1 and image2; other pairs are sent as text.
                if (key.equalsIgnoreCase("image")) {
                    entity.addPart(key + i, new FileBody(new File(valuePairs.get(i).getValue())));
                } else {
                    entity.addPart(valuePairs.get(i).getName(), new StringBody(valuePairs.get(i).getValue()));
                }
            }
            httpPost.setEntity(entity);
            HttpResponse response = httpClient.execute(httpPost, localContext);
            // Runs once execute returns, whatever the status: the file at every pair's value is
            // deleted, including text pairs whose value happens to name a file; if execute throws,
            // nothing is deleted.
            for (NameValuePair pair : valuePairs) {
                try {
                    String path = pair.getValue();
                    File file = new File(path);
                    if (file != null) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only status 200 yields the body; any other status or an IOException returns an empty
            // string, so callers cannot tell a failure from an empty reply.
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity());
                Utils.logDebug("上传文件成功 result：" + result);
            } else {
                Utils.logDebug("上传文件失败 code：" + response.getStatusLine().getStatusCode() +" result:"+ EntityUtils.toString(response.getEntity()));
                result = "";
            }

        } catch (IOException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    
    /**
     * android上传文件到服务器
     * @param filePath 需要上传的文件的路径
     * @param fileKey 表单中上传文件使用的文件名
     * @param RequestURL 请求的URL
     */
        public String uploadPicture(String RequestURL, String fileKey, String filePath) {
            String result = "";
            
            System.out.println("actionUrl:"+ RequestURL);
            System.out.println("pictureName:"+fileKey);
            System.out.println(""+filePath);

            // A fixed boundary, used both in the Content-Type header and around the single part.
            String BOUNDARY = "*****";
            String PREFIX = "--", LINE_END = "\r\n";
            String CONTENT_TYPE = "multipart/form-data"; // 内容类型
            try {
                URL url = new URL(RequestURL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

                conn.connect();
                DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());

                // 发送文件数据
                outStream.writeBytes(PREFIX + BOUNDARY + LINE_END);
                // The part is always named image; fileKey only becomes its filename, and no
                // per-part Content-Type is written.
                outStream.writeBytes("Content-Disposition:form-data;"
                        + "name=\"image\";" + "filename=\"" + fileKey + "\"" + LINE_END);
                outStream.writeBytes(LINE_END);
                FileInputStream is = new FileInputStream(filePath);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                        outStream.write(buffer, 0, len);
                }
                // This CRLF closes the file data; the closing boundary with a trailing -- then
                // ends the body.
                outStream.writeBytes(LINE_END);
                
                // 请求结束标志
                outStream.writeBytes(PREFIX+BOUNDARY+PREFIX+LINE_END);
                
                is.close();
                outStream.flush();

                // Reading the response completes the request; a status of 400 or more makes
                // getInputStream throw, which ends in the empty result.
                InputStream in = conn.getInputStream();
                byte[] responseBuffer = new byte[1024];
                StringBuffer sb1 = new StringBuffer();
                int count;
                while ((count = in.read(responseBuffer)) != -1) {
                    // Each chunk is decoded with the platform default charset.
                    String part = new String(responseBuffer, 0, count);
                    sb1.append(part);
                }
                
                outStream.close();
                result = sb1.toString().trim();
            } catch (Exception e) {
                // Any exception is printed and leaves result as the empty string.
                e.printStackTrace();
            }
            return result;
        }
}
