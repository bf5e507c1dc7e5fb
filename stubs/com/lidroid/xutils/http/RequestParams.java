// Replaces com.lidroid.xutils.http.RequestParams (headers and multipart body fields of a request), written from its callers.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final Map<String, Object> bodyParams = new LinkedHashMap<String, Object>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        // Same name overwrites here; xUtils keeps both.
        bodyParams.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.put(name, file);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /** Values are String or File. */
    public Map<String, Object> getBodyParams() {
        return bodyParams;
    }
}
