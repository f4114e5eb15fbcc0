/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): the part of a request builder that
 * GET and POST share (url, headers, params).
 */
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<String, String>();
    protected final Map<String, String> params = new LinkedHashMap<String, String>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    /** A later value for the same name replaces the earlier one. */
    public T addHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    /** A later value for the same name replaces the earlier one. */
    public T addParams(String key, String value) {
        params.put(key, value);
        return self();
    }
}
