/*
 * Downloads one APK with an HTTP GET into the public Downloads directory on the IntentService
 * worker thread, and reports progress through a single notification that is rebuilt and posted
 * again after every chunk read. On success, that notification gets a content intent that opens the
 * saved file as a package archive, and a broadcast with type 0 and status 100 is sent. On failure,
 * only the title changes and the method returns. The URL and file name are fixed fields, and the
 * target path is worked out once in the no-argument constructor.
 */
package com.fennoria.ywkjee.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.fennoria.ywkjee.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyLoadService extends IntentService {

    /**
     * Every notify call uses this one ID, so each post replaces the previous notification instead
     * of adding a new one.
     */
    private static final int NOTIFICATION_ID = 0;

    private String apkUrl = "https://download.example/download/ywkjee.apk";
    private String fileName = "ywkjee.apk";
    /**
     * Only the no-argument constructor sets this; onHandleIntent reads it both to write the file
     * and to build the install URI.
     */
    private String filePath;

    public MyLoadService() {
        super("");
        filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + File.separator + fileName;
    }

    public MyLoadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("一网人才HR助理");
        builder.setContentText("已下载0%");
        builder.setAutoCancel(true);
        // The 0% notification goes up before any network work, so the user sees it even if the
        // connection fails at once.
        manager.notify(NOTIFICATION_ID, builder.build());
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        // This becomes true only after the read loop reaches end of stream on a 200 response. Any
        // other status code, or any exception before that point, leaves it false and leads to the
        // failure notification below.
        boolean downloaded = false;
        try {
            // A FileOutputStream opened without append empties any earlier file at this path, and
            // that happens before the connection is made.
            bos = new BufferedOutputStream(new FileOutputStream(new File(filePath)));
            URL url = new URL(apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The value is -1 when the server sends no length, and that case takes the
                // indeterminate branch below.
                int length = conn.getContentLength();
                bis = new BufferedInputStream(conn.getInputStream());
                byte[] buffer = new byte[8192];
                int len = 0;
                int current = 0;
                // read returns -1 at end of stream; len counts only the bytes of the current
                // chunk, while current keeps the running total.
                while ((len = bis.read(buffer)) != -1) {
                    current += len;
                    bos.write(buffer, 0, len);
                    bos.flush();
                    if (length > 0) {
                        // The float cast stops integer division from rounding down to 0. For
                        // example, 4096 of 8192 bytes gives 0.5 * 100 = 50.
                        int progress = (int) ((current / (float) length) * 100);
                        builder.setProgress(100, progress, false);
                        builder.setContentText("已下载 " + progress + " %");
                    } else {
                        // When the length is unknown, the bar is indeterminate and the text shows
                        // whole kilobytes so far; 20480 bytes shows 20 KB.
                        builder.setProgress(0, 0, true);
                        builder.setContentText("已下载 " + (current / 1024) + " KB");
                    }
                    manager.notify(NOTIFICATION_ID, builder.build());
                }
                downloaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close. Close errors are only logged and do not change downloaded.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The failure notice keeps the last progress text and only changes the title; no install
        // intent or broadcast follows.
        if (!downloaded) {
            builder.setContentTitle("下载失败");
            manager.notify(NOTIFICATION_ID, builder.build());
            return;
        }
        Intent installIntent = new Intent();
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the
        // notification carries this new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyLoadService.this, 0,
                installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Because setAutoCancel(true) was set at the start, tapping the finished notification both
        // opens the installer and removes the notification.
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle("下载完成");
        builder.setContentText("已经下载100%");
        manager.notify(NOTIFICATION_ID, builder.build());

        // This goes to any receiver registered for this action string; the extras type 0 and
        // status 100 mark a finished download.
        Intent in = new Intent();
        in.putExtra("type", 0);
        in.putExtra("status", 100);
        in.setAction("org.itair.ui.receiver");
        sendBroadcast(in);
    }
}
