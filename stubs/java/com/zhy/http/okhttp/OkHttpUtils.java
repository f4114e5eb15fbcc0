/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): the entry point of its fluent
 * request builders, running on the real okhttp3 client.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {

    private OkHttpUtils() {
    }

    /** Starts a GET request; its params go into the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Starts a POST request: a form body, or a multipart body once a file is added. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
