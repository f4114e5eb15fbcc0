/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): a built request, run on one shared
 * okhttp3 client with enqueue (so the calling thread is never blocked), its outcome delivered on
 * the Android main thread.
 *
 * When the Java system property "api.base" is set (e.g. http://127.0.0.1:8089), every request is
 * sent to that base with its own path and query; the original host goes in the Host header and
 * the original scheme in X-Forwarded-Proto. Unset, requests go to the url as given.
 */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final RequestBody body;
    /**
     * The id is fixed at 0 in this stub, so every callback method receives 0; the library takes
     * the id from the builder's id(...) call instead.
     */
    private final int id = 0;

    public RequestCall(String method, String url, Map<String, String> headers, RequestBody body) {
        this.method = method;
        this.url = url;
        this.headers = new LinkedHashMap<String, String>(headers);
        this.body = body;
    }

    /**
     * Only onError and onResponse are called here; the library also calls the callback's onBefore
     * before sending, inProgress for progress, and onAfter once the outcome has been handed over.
     */
    public void execute(Callback<?> callback) {
        enqueue(callback);
    }

    private <T> void enqueue(final Callback<T> callback) {
        final Request request;
        try {
            request = buildRequest();
        } catch (Exception e) {
            deliverError(callback, null, e);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(callback, call,
                                new IOException("request failed, response's code is: " + response.code()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    deliverResponse(callback, result);
                } catch (Exception e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request buildRequest() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        HttpUrl original = HttpUrl.parse(url);
        if (original == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        Request.Builder builder = new Request.Builder();
        String base = System.getProperty("api.base");
        if (base != null && base.trim().length() > 0) {
            HttpUrl baseUrl = HttpUrl.parse(base.trim());
            if (baseUrl == null) {
                throw new IllegalArgumentException("api.base is not a valid url: " + base);
            }
            String prefix = baseUrl.encodedPath();
            if (prefix.endsWith("/")) {
                prefix = prefix.substring(0, prefix.length() - 1);
            }
            HttpUrl target = baseUrl.newBuilder()
                    .encodedPath(prefix + original.encodedPath())
                    .encodedQuery(original.encodedQuery())
                    .build();
            builder.url(target);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            builder.header("Host", hostHeader(original));
            builder.header("X-Forwarded-Proto", original.scheme());
        } else {
            builder.url(original);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        builder.method(method, body);
        return builder.build();
    }

    private static String hostHeader(HttpUrl url) {
        String host = url.host();
        if (host.indexOf(':') >= 0) {
            host = "[" + host + "]";
        }
        if (url.port() != HttpUrl.defaultPort(url.scheme())) {
            host = host + ":" + url.port();
        }
        return host;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private <T> void deliverError(final Callback<T> callback, final Call call, final Exception e) {
        if (callback == null) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private <T> void deliverResponse(final Callback<T> callback, final T result) {
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
            }
        });
    }
}
