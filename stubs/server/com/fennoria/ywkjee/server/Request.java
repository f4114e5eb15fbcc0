/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): one parsed request.
 * Query parameters and form fields (application/x-www-form-urlencoded), plus the headers the
 * stand-in reads (Host, X-Forwarded-Proto, Authorization).
 */
package com.fennoria.ywkjee.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class Request {

    public final String method;
    /** The path without query, e.g. {@code /api/v1/company_job}. */
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    private final Headers headers;

    private Request(String method, String path, Map<String, String> query, Map<String, String> form,
                    Headers headers) {
        this.method = method;
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        this.form = Collections.unmodifiableMap(form);
        this.headers = headers;
    }

    static Request read(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        path = path == null ? "/" : decode(path);
        Map<String, String> query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> form = parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        return new Request(method, path, query, form, ex.getRequestHeaders());
    }

    /** A form field, else a query parameter, else "". */
    public String param(String name) {
        String v = form.get(name);
        if (v == null) {
            v = query.get(name);
        }
        return v == null ? "" : v;
    }

    public String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v;
    }

    /** The token of {@code Authorization: Bearer <token>}; "" for a bare "Bearer" or none. */
    public String bearerToken() {
        String auth = header("Authorization").trim();
        if (auth.regionMatches(true, 0, "Bearer", 0, 6)) {
            return auth.substring(6).trim();
        }
        return "";
    }

    /** The page number from the query ({@code ?page=N}), at least 1. */
    public int page() {
        try {
            int p = Integer.parseInt(query.containsKey("page") ? query.get("page").trim() : "1");
            return p < 1 ? 1 : p;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Scheme the client used: X-Forwarded-Proto, default http. */
    public String proto() {
        String p = header("X-Forwarded-Proto").trim();
        int comma = p.indexOf(',');
        if (comma >= 0) {
            p = p.substring(0, comma).trim();
        }
        return p.isEmpty() ? "http" : p.toLowerCase(Locale.ROOT);
    }

    /** The Host header as sent (host, or host:port); {@code fallback} when absent. */
    public String host(String fallback) {
        String h = header("Host").trim();
        return h.isEmpty() ? fallback : h;
    }

    // ---------------------------------------------------------------- parsing helpers

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
