/*
 * A version-check service that ignores the checker's response text and builds the update dialog
 * from values already saved through SPUtils. onStartCommand posts a call to onResponses with an
 * empty response, and the isShow flag lets the dialog appear at most once for each service
 * instance.
 */
package com.fennoria.ywkjee.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.allenliu.versionchecklib.core.AVersionService;
import com.fennoria.ywkjee.Util.SPUtils;

public class VersionService extends AVersionService {

    /**
     * This is set on the first onResponses call, so later calls, including any made by the
     * library, do nothing.
     */
    private boolean isShow = false;
    public String changeLog;
    public String versionCode;
    public String urlAddress;
    public String forcedUpdate;

    public VersionService() {
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A Handler made with no looper argument binds to the calling thread, here the main
        // thread, so onResponses runs after onStartCommand returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                onResponses(VersionService.this, "");
            }
        });

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void  onResponses(AVersionService service, String response) {
        if (!isShow) {
            isShow = true;
            Log.e("VersionService===>", response);
            //从本地存储读取版本检测数据
            versionCode = (String) SPUtils.get(this, "versionCode", "");
            urlAddress = (String) SPUtils.get(this, "urlAddress", "");
            changeLog = (String) SPUtils.get(this, "changeLog", "");
            forcedUpdate = (String) SPUtils.get(this, "forcedUpdate", "");
            boolean isForceUpdate = false;
            // Only the exact string "1" forces the update; an empty or any other stored value
            // leaves it optional.
            if ("1".equals(forcedUpdate)) isForceUpdate = true;//是否强制更新
            Bundle bundle = new Bundle();
            bundle.putBoolean("isForceUpdate", isForceUpdate);
            showVersionDialog(urlAddress, "检测到新版本", changeLog, bundle);
        }
    }
}
