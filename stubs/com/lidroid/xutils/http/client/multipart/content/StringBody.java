// Replaces com.lidroid.xutils.http.client.multipart.content.StringBody: hands the work on to httpmime's StringBody (UTF-8 text).
package com.lidroid.xutils.http.client.multipart.content;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringBody extends org.apache.http.entity.mime.content.StringBody {

    public StringBody(String text) throws UnsupportedEncodingException {
        super(text, Charset.forName("UTF-8"));
    }
}
