/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): one parsed request.
 * Query parameters, form fields (application/x-www-form-urlencoded or multipart/form-data)
 * and uploaded files, plus the headers the stand-in reads (Host, X-Forwarded-Proto, Authorization).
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

    /** One file part of a multipart body, kept in memory. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    /** The path without query, e.g. {@code /api/v1/company_job}. */
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final Map<String, Part> files;
    private final Headers headers;

    private Request(String method, String path, Map<String, String> query, Map<String, String> form,
                    Map<String, Part> files, Headers headers) {
        this.method = method;
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        this.form = Collections.unmodifiableMap(form);
        this.files = Collections.unmodifiableMap(files);
        this.headers = headers;
    }

    static Request read(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        path = path == null ? "/" : decode(path);
        Map<String, String> query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, Part> files = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/")) {
            String boundary = parameter(type, "boundary");
            if (boundary != null) {
                parseMultipart(body, boundary, form, files);
            }
        } else if (body.length > 0) {
            form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
        }
        return new Request(method, path, query, form, files, ex.getRequestHeaders());
    }

    /** A form field, else a query parameter, else "". */
    public String param(String name) {
        String v = form.get(name);
        if (v == null) {
            v = query.get(name);
        }
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return form.containsKey(name) || query.containsKey(name);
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

    /** Value of {@code name=value} (optionally quoted) inside a header such as Content-Type. */
    private static String parameter(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Part> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int he = indexOf(body, headEnd, start);
            if (he < 0) {
                break;
            }
            String head = new String(body, start, he - start, StandardCharsets.UTF_8);
            int dataStart = he + headEnd.length;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) {
                break;
            }
            int dataEnd = next;
            if (dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
                dataEnd -= 2;
            }
            String disposition = null;
            String contentType = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    disposition = value;
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    contentType = value;
                }
            }
            if (disposition != null) {
                String name = parameter(disposition, "name");
                String filename = parameter(disposition, "filename");
                byte[] data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                if (name != null) {
                    if (filename != null) {
                        files.put(name, new Part(name, filename, contentType, data));
                    } else {
                        form.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
