// Replaces com.lidroid.xutils.http.client.multipart.HttpMultipartMode (multipart header style), written from its callers.
package com.lidroid.xutils.http.client.multipart;

public enum HttpMultipartMode {
    STRICT, BROWSER_COMPATIBLE
}
