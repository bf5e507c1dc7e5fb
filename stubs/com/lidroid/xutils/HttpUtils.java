// Replaces com.lidroid.xutils.HttpUtils: sends a request (multipart body via httpmime) on a background thread, reports to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

public class HttpUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike xUtils, whose send returns a handler that can cancel the request, this stub returns
     * nothing and starts a new thread for every call instead of using a shared pool.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequestBase request;
                    long length = 0;
                    if (method == HttpRequest.HttpMethod.GET) {
                        request = new HttpGet(url);
                    } else {
                        // Every POST body is sent as multipart here, even with no file fields;
                        // xUtils sends a URL-encoded form when a request has only text fields.
                        HttpPost post = new HttpPost(url);
                        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
                        for (Map.Entry<String, Object> param : params.getBodyParams().entrySet()) {
                            if (param.getValue() instanceof File) {
                                entity.addPart(param.getKey(), new FileBody((File) param.getValue()));
                            } else {
                                entity.addPart(param.getKey(), new StringBody(String.valueOf(param.getValue()), Charset.forName("UTF-8")));
                            }
                        }
                        post.setEntity(entity);
                        length = entity.getContentLength();
                        request = post;
                    }
                    for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                        request.addHeader(header.getKey(), header.getValue());
                    }
                    HttpResponse response = new DefaultHttpClient().execute(request);
                    final long sent = length;
                    // Progress is reported only once, after the response arrives, with total equal
                    // to current; xUtils calls onLoading repeatedly while bytes are sent and
                    // received.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(sent, sent, true);
                        }
                    });
                    final int code = response.getStatusLine().getStatusCode();
                    final String reason = response.getStatusLine().getReasonPhrase();
                    final String body = response.getEntity() != null ? EntityUtils.toString(response.getEntity(), "UTF-8") : "";
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code < 300) {
                                callBack.onSuccess(new ResponseInfo<String>(body, code));
                            } else {
                                callBack.onFailure(new HttpException(code, reason), body);
                            }
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }
}
