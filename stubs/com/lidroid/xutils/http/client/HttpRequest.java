// Replaces com.lidroid.xutils.http.client.HttpRequest (only its HttpMethod names are used), written from its callers.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        /**
         * xUtils also defines PUT, DELETE and others.
         */
        GET, POST
    }
}
