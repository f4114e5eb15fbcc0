/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): the GET request builder.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public RequestCall build() {
        String finalUrl = url;
        if (!params.isEmpty() && url != null) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed != null) {
                HttpUrl.Builder b = parsed.newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    b.addQueryParameter(e.getKey(), e.getValue());
                }
                finalUrl = b.build().toString();
            }
            // An unparsable url is left as it is; the call reports it through onError.
        }
        return new RequestCall("GET", finalUrl, headers, null);
    }
}
