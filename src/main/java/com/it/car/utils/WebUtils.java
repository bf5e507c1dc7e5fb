/*
 * Sends blocking HTTP requests with OkHttp and returns the response text. sendGetRequest,
 * sendPostRequest and requestToken all go through executeRequest, which adds the cookie kept by
 * CacheManager, encodes params as a query string for GET or as a form body otherwise, and runs the
 * call with 30-second timeouts. Among these methods, only requestToken writes a cookie and token
 * back into CacheManager. Each public method returns null or an empty string when NetUtils reports
 * no network, when the status is not a success, or when an I/O error occurs.
 */
package com.it.car.utils;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WebUtils {

    /**
     * 发送Get请求
     *
     * @param url
     * @return
     */
    public static String sendGetRequest(String url, Map<String, String> headers, Map<String,
            String> querys) {
        // null means failure: no network, a non-2xx status or an IOException. The call blocks, so
        // it must not run on the main thread.
        String responseText = null;
        if (!NetUtils.isNetworkAvailable()) {
            return responseText;
        }

        try {
            Response response = executeRequest("GET", url, headers, querys, true);

            if (response.isSuccessful()) {
                responseText = response.body().string();
                System.out.println("请求成功：" + responseText);
            } else {
                System.out.println("请求失败：" + response.code() + " " + response.message());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseText;
    }

    /**
     * 发送Post请求
     *
     * @param url
     * @return
     */
    public static String sendPostRequest(String url, Map<String, String> headers, Map<String,
            String> forms) {
        String responseText = null;
        if (!NetUtils.isNetworkAvailable()) {
            return responseText;
        }

        try {
            // params go out as a form body; a POST with no params still sends an empty body.
            Response response = executeRequest("POST", url, headers, forms, true);

            if (response.isSuccessful()) {
                responseText = response.body().string();
                Utils.logDebug("请求成功：" + responseText);
            } else {
                Utils.logDebug("请求失败：" + response.code() + " " + response.message());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseText;
    }


    private static Response executeRequest(String method, String url, Map<String, String> headers,
                                           Map<String, String> params, boolean isNeedCookie)
            throws IOException {
        // The caller's map, when one is given, gets the cookie entry added to it and keeps it
        // after the call.
        if (headers == null) {
            headers = new HashMap<String, String>();
        }

        // 加入header请求cookie
        if (isNeedCookie) {
            String cookie = CacheManager.getInstance().getCookie();

            if (!StringUtils.isBlank(cookie)) {
                headers.put("cookie", cookie);
            }
        }

        // 加入header
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // OkHttp refuses a body on GET and requires one on POST, hence null for GET and an empty
        // byte body otherwise.
        RequestBody requestBody = "GET".equals(method) ? null : RequestBody.create(null, new byte[0]);
        if (params != null && !params.isEmpty()) {

            if (!"GET".equals(method)) {
                builder.url(url);
                // 加入post请求参数
                FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Null values are sent as empty strings rather than skipped.
                    formEncodingBuilder.add(entry.getKey(), entry.getValue() == null ? "" : entry
                            .getValue());
                }

                requestBody = formEncodingBuilder.build();
            } else {

                // get请求参数
                StringBuilder urlBuilder = new StringBuilder(url);
                // Picks the separator: a url that already has a query gets & unless it ends with
                // one, and a url without ? gets ?; each pair is then written as key=value& in
                // UTF-8 encoding.
                if (url.indexOf("?") > 0 & !url.endsWith("&")) {
                    urlBuilder.append("&");
                } else if (url.indexOf("?") < 0) {
                    urlBuilder.append("?");
                }

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    try {
                        urlBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue() == null ? "" : entry
                                        .getValue(), "UTF-8")).append("&");
                    } catch (UnsupportedEncodingException e) {
                        // This should never happen. UTF-8 is always supported.
                        throw new AssertionError(e);
                    }
                }
                url = urlBuilder.toString();
            }
        }
        if (url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        Utils.logDebug("requestUrl:" + url);
        builder.url(url);
        builder.method(method, requestBody);
        Request request = builder.build();
        // A new client is built for each request; execute blocks until the response headers
        // arrive, and a timeout throws IOException.
        OkHttpClient okHttpClient = new OkHttpClient();

        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        Call mcall = okHttpClient.newCall(request);
        Response response = mcall.execute();
        return response;
    }

    public static String requestToken(String tokenUrl) {
        String token = "";
        if (!NetUtils.isNetworkAvailable()) return token;
        try {
            Response response = executeRequest("GET", tokenUrl, null, null, true);
            if (response.isSuccessful()) {

                // 记录cookie
                String cookie = response.header("Set-Cookie");
                if (!StringUtils.isBlank(cookie)) {
                    CacheManager.getInstance().setCookie(cookie);
                }

                token = response.body().string();
                // Strips the first and last character of the body, so a token wrapped in quotes
                // loses its quotes; a body shorter than two characters gives an empty token, which
                // is not cached.
                token = token.length() < 2 ? "" : token.substring(1, token.length() - 1);
                if (!StringUtils.isBlank(token)) {
                    CacheManager.getInstance().setToken(token);
                }

                Utils.logDebug("请求token成功");
            } else {
                Utils.logDebug("请求token失败：" + response.code() + " " + response.message());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return token;
    }
}
