/*
 * Part of the stand-in of the app's HTTP API (see ApiServer): one parsed request.
 * Query parameters and form fields (application/x-www-form-urlencoded, or multipart/form-data with
 * its file parts), plus the headers the stand-in reads (Host, X-Forwarded-Proto, Authorization).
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
    /** The file parts of a multipart body by field name; empty for other bodies. */
    public final Map<String, Upload> files;
    private final Headers headers;

    /** One file part of a multipart body. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Upload(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private Request(String method, String path, Map<String, String> query, Map<String, String> form,
                    Map<String, Upload> files, Headers headers) {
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
        Map<String, Upload> files = new LinkedHashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? null : attribute(type, "boundary");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") && boundary != null) {
            parseMultipart(body, boundary, form, files);
        } else {
            form = parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return new Request(method, path, query, form, files, ex.getRequestHeaders());
    }

    /** A file part by field name; null when the body has none. */
    public Upload file(String name) {
        return files.get(name);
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

    /**
     * Splits a multipart/form-data body at its boundary: parts with a filename go to files, the others
     * (UTF-8 text) to form.
     */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Upload> files) {
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int partStart = start + delimiter.length();
            if (text.startsWith("--", partStart)) {
                break; // the closing delimiter
            }
            partStart = text.indexOf("\r\n", partStart) + 2;
            int next = text.indexOf("\r\n" + delimiter, partStart);
            if (partStart < 2 || next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", partStart);
            if (headersEnd >= 0 && headersEnd < next) {
                String disposition = null;
                String contentType = "application/octet-stream";
                for (String line : text.substring(partStart, headersEnd).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String value = new String(line.substring(colon + 1).trim().getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8);
                    if (key.equals("content-disposition")) {
                        disposition = value;
                    } else if (key.equals("content-type")) {
                        contentType = value;
                    }
                }
                String name = disposition == null ? null : attribute(disposition, "name");
                if (name != null) {
                    byte[] data = new byte[next - (headersEnd + 4)];
                    System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                    String filename = attribute(disposition, "filename");
                    if (filename != null) {
                        files.put(name, new Upload(filename, contentType, data));
                    } else {
                        form.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            start = next + 2;
        }
    }

    /** The value of {@code key=value} or {@code key="value"} in a header such as Content-Type; null if absent. */
    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
