// Replaces com.lidroid.xutils.http.ResponseInfo (the answer of a request: status code and body), written from its callers.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
