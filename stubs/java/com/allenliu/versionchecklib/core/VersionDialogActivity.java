/*
 * Stand-in for the versionchecklib library's update prompt (com.allenliu.versionchecklib.core):
 * a dialog with the new version's title and change log; "update" downloads the APK with okhttp3
 * into the app's external cache dir (the internal one when there is none), showing progress, then
 * starts the package installer on it. A compulsory update (param "isForceUpdate") cannot be put
 * off. When the Java system property "api.base" is set, the download goes to that base with the
 * url's own path and query, carrying the original host in Host and scheme in X-Forwarded-Proto,
 * as the app's other requests do. Must be declared in the app's manifest.
 */
package com.allenliu.versionchecklib.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VersionDialogActivity extends Activity {

    public static final String EXTRA_DOWNLOAD_URL = "versionchecklib.downloadUrl";
    public static final String EXTRA_TITLE = "versionchecklib.title";
    public static final String EXTRA_UPDATE_MSG = "versionchecklib.updateMsg";
    public static final String EXTRA_PARAMS = "versionchecklib.params";

    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String downloadUrl;
    private String title;
    private String updateMsg;
    private boolean forceUpdate;

    private AlertDialog promptDialog;
    private AlertDialog failureDialog;
    private ProgressDialog progressDialog;
    private Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        updateMsg = intent.getStringExtra(EXTRA_UPDATE_MSG);
        Bundle params = intent.getBundleExtra(EXTRA_PARAMS);
        forceUpdate = params != null && params.getBoolean("isForceUpdate", false);
        showPrompt();
    }

    private void showPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(updateMsg)
                .setCancelable(!forceUpdate)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload();
                    }
                });
        if (!forceUpdate) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        promptDialog = builder.show();
    }

    private void startDownload() {
        Request request = buildRequest(downloadUrl);
        if (request == null) {
            showFailure("下载地址无效: " + (downloadUrl == null ? "" : downloadUrl));
            return;
        }
        final File target = apkFile(request.url());
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage("正在下载…");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(!forceUpdate);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (call != null) {
                    call.cancel();
                }
                finish();
            }
        });
        progressDialog.show();
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    failOnMain(e.getMessage() == null ? e.toString() : e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failOnMain("HTTP " + response.code());
                        return;
                    }
                    save(response.body(), target);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss(progressDialog);
                            install(target);
                            finish();
                        }
                    });
                } catch (IOException e) {
                    target.delete();
                    if (!c.isCanceled()) {
                        failOnMain(e.getMessage() == null ? e.toString() : e.getMessage());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    /** The GET of url, sent to the api.base server when that property is set; null for a bad url. */
    private static Request buildRequest(String url) {
        HttpUrl original = url == null ? null : HttpUrl.parse(url.trim());
        if (original == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().get();
        // Only this stub reads the api.base system property and rewrites the download address to
        // it; the versionchecklib library downloads from the given url itself.
        String base = System.getProperty("api.base");
        HttpUrl baseUrl = base == null || base.trim().length() == 0 ? null : HttpUrl.parse(base.trim());
        if (baseUrl == null) {
            return builder.url(original).build();
        }
        String prefix = baseUrl.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        HttpUrl target = baseUrl.newBuilder()
                .encodedPath(prefix + original.encodedPath())
                .encodedQuery(original.encodedQuery())
                .build();
        boolean defaultPort = original.port() == HttpUrl.defaultPort(original.scheme());
        return builder.url(target)
                .header("Host", defaultPort ? original.host() : original.host() + ":" + original.port())
                .header("X-Forwarded-Proto", original.scheme())
                .build();
    }

    private File apkFile(HttpUrl url) {
        File base = getExternalCacheDir();
        if (base == null) {
            base = getCacheDir();
        }
        File dir = new File(base, "update");
        dir.mkdirs();
        String name = url.pathSegments().isEmpty() ? "" : url.pathSegments().get(url.pathSegments().size() - 1);
        if (!name.endsWith(".apk")) {
            name = "update.apk";
        }
        return new File(dir, name);
    }

    /** Writes the body to target (through a temporary file), reporting progress when the length is known. */
    private void save(ResponseBody body, File target) throws IOException {
        if (body == null) {
            throw new IOException("empty response");
        }
        long total = body.contentLength();
        File part = new File(target.getPath() + ".part");
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(part);
        long done = 0;
        int shown = -1;
        try {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    final int percent = (int) (done * 100 / total);
                    if (percent != shown) {
                        shown = percent;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(percent);
                                }
                            }
                        });
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
        if (total > 0 && done != total) {
            part.delete();
            throw new IOException("download incomplete");
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "无法安装: " + apk.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    private void failOnMain(final String reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismiss(progressDialog);
                showFailure(reason);
            }
        });
    }

    private void showFailure(String reason) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("下载失败")
                .setMessage(reason)
                .setCancelable(!forceUpdate)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload();
                    }
                });
        if (!forceUpdate) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        failureDialog = builder.show();
    }

    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        dismiss(promptDialog);
        dismiss(failureDialog);
        dismiss(progressDialog);
        super.onDestroy();
    }

    private static void dismiss(android.app.Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
