package com.fennoria.ywkjee.Util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.WindowManager;

import com.fennoria.ywkjee.service.VersionService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * Asks the server for the current app version as soon as it is constructed. The reply is stored
 * in the "user" preferences under the keys VersionService reads (versionCode, urlAddress,
 * changeLog, forcedUpdate), and VersionService is started to show the update prompt only when
 * the server's version_code is newer than the installed one.
 */
public class CheckUpdate {

    private static final String URL_VERSION = "https://www.jobsite.example/api/v1/com/version";

    private Activity mContext;

    /**
     * The window manager is part of the callers' signature; the prompt itself is drawn by
     * VersionService, so it is not needed here.
     */
    public CheckUpdate(Activity context, WindowManager windowManager) {
        this.mContext = context;
        doPostVersion();
    }

    private void doPostVersion() {
        OkHttpUtils
                .post()
                .url(URL_VERSION)
                .addHeader("Accept", "application/json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed check is silent: the app keeps working with the installed version.
                        Log.e("CheckUpdate===>", "" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("CheckUpdate===>", "" + response);
                        if (ParseJson.parse(mContext, response)) {
                            try {
                                JSONObject data = new JSONObject(response).optJSONObject("data");
                                if (data != null) {
                                    saveAndCheck(data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * data holds version_code (int), version_name, url (the APK), content (the change log) and
     * forced_update ("1" or "0").
     */
    private void saveAndCheck(JSONObject data) {
        int versionCode = data.optInt("version_code", 0);
        SPUtils.put(mContext, "versionCode", String.valueOf(versionCode));
        SPUtils.put(mContext, "urlAddress", data.optString("url", ""));
        SPUtils.put(mContext, "changeLog", data.optString("content", ""));
        // "1" when the server requires this update: VersionService then offers no way to postpone it.
        SPUtils.put(mContext, "forcedUpdate", data.optString("forced_update", "0"));

        if (versionCode > getInstalledVersionCode()) {
            mContext.startService(new Intent(mContext, VersionService.class));
        }
    }

    /**
     * The installed versionCode, or 0 when the package cannot be looked up.
     */
    private int getInstalledVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
