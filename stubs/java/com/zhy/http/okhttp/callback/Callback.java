/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): the base of its result callbacks.
 * parseNetworkResponse runs on okhttp's worker thread; onError and onResponse run on the main
 * thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Turns a successful (2xx) response into the value handed to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** The request failed, the server answered with a non-2xx status, or parsing failed. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
