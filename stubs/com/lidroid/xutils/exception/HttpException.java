// Replaces com.lidroid.xutils.exception.HttpException (a failed request, with its HTTP status code when there was one), written from its callers.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
