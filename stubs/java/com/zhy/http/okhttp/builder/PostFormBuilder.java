/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp): the POST builder. Without files it
 * sends a url-encoded form (an empty one when there are no params); with files it sends
 * multipart/form-data, each file typed from its file name.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private static final class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }

    private final List<FileInput> files = new ArrayList<FileInput>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        boolean anyFile = false;
        for (FileInput f : files) {
            anyFile |= f.file != null;
        }
        if (!anyFile) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null param value goes out as an empty string here, whereas okhttp3's
                // FormBody.Builder.add throws when it is given a null value directly.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multi.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (FileInput f : files) {
                if (f.file == null) {
                    continue;
                }
                MediaType type = MediaType.parse(guessMimeType(f.filename));
                multi.addFormDataPart(f.key, f.filename, RequestBody.create(type, f.file));
            }
            body = multi.build();
        }
        return new RequestCall("POST", url, headers, body);
    }

    private static String guessMimeType(String filename) {
        String type = null;
        if (filename != null) {
            try {
                type = URLConnection.guessContentTypeFromName(filename);
            } catch (RuntimeException ignored) {
                type = null;
            }
        }
        return type == null ? "application/octet-stream" : type;
    }
}
