/*
 * Settings screen that sends each row tap through onViewClicked. The rows open the password and
 * about-us pages, clear the app cache, check for an update or log out. The cache size shown is the
 * summed length of every file under getCacheDir, found by recursion and formatted in B, KB, MB or
 * GB. Clearing the cache deletes each entry recursively and then measures the size again. Logging
 * out wipes the shared "user" preferences and the IM session but passes the last user name to the
 * login page.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CheckUpdate;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 设置: change password, clear cache, about us, check update and log out.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Passed to WebActivity as the jump_url extra.
     */
    private static final String URL_ABOUT_US = "https://www.jobsite.example/mobile/company/about";

    @Bind(R.id.textView_settingChangePsw_right)
    TextView textViewSettingChangePswRight;
    @Bind(R.id.textView_settingChangePsw_input)
    TextView textViewSettingChangePswInput;
    @Bind(R.id.relativeLayout_settingChangePsw)
    RelativeLayout relativeLayoutSettingChangePsw;
    @Bind(R.id.textView_settingClearCache_right)
    TextView textViewSettingClearCacheRight;
    @Bind(R.id.textView_settingClearCache_input)
    TextView textViewSettingClearCacheInput;
    @Bind(R.id.relativeLayout_settingClearCache)
    RelativeLayout relativeLayoutSettingClearCache;
    @Bind(R.id.textView_settingAboutUs_right)
    TextView textViewSettingAboutUsRight;
    @Bind(R.id.textView_settingAboutUs_input)
    TextView textViewSettingAboutUsInput;
    @Bind(R.id.relativeLayout_settingAboutUs)
    RelativeLayout relativeLayoutSettingAboutUs;
    @Bind(R.id.button_settingLogOut)
    Button buttonSettingLogOut;
    @Bind(R.id.textView_settingCheckUpadte_right)
    TextView textViewSettingCheckUpadteRight;
    @Bind(R.id.textView_settingCheckUpadte_input)
    TextView textViewSettingCheckUpadteInput;
    @Bind(R.id.relativeLayout_settingCheckUpadte)
    RelativeLayout relativeLayoutSettingCheckUpadte;
    @Bind(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private SharedPreferences sharedPreferences;
    /**
     * Time in milliseconds of the last accepted update check. It starts at 0, so the first tap
     * always passes the 2-second gate.
     */
    private long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // This is the same "user" preferences file that logOut wipes.
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
    }

    private void initView() {
        setBackBtn();
        setTitle("设置");

        // iconfont图标(箭头)
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSettingChangePswRight.setTypeface(iconfont);
        textViewSettingClearCacheRight.setTypeface(iconfont);
        textViewSettingAboutUsRight.setTypeface(iconfont);
        textViewSettingCheckUpadteRight.setTypeface(iconfont);

        // The overlay starts hidden; only clearCache shows it.
        frameLayoutAnim.setVisibility(View.GONE);
        // The cache size is measured once, when the screen opens.
        textViewSettingClearCacheInput.setText(formatSize(getFolderSize(getCacheDir())));
        textViewSettingCheckUpadteInput.setText("当前版本 " + getVersionName());
    }

    @OnClick({R.id.relativeLayout_settingChangePsw, R.id.relativeLayout_settingClearCache, R.id.relativeLayout_settingAboutUs,
            R.id.button_settingLogOut, R.id.relativeLayout_settingCheckUpadte, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.relativeLayout_settingChangePsw:
                intent.setClass(this, ChangepswActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_settingClearCache:
                clearCache();
                break;
            case R.id.relativeLayout_settingAboutUs:
                intent.setClass(this, WebActivity.class);
                intent.putExtra("jump_url", URL_ABOUT_US);
                startActivity(intent);
                break;
            case R.id.relativeLayout_settingCheckUpadte:
                // Ignores taps within 2 seconds of the last accepted one. Example: a tap at
                // t=10000 passes, a tap at 11500 (1500 ms later) is ignored, and a tap at 12100
                // (2100 ms later) passes.
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    new CheckUpdate(this, getWindowManager());
                }
                break;
            case R.id.button_settingLogOut:
                logOut();
                break;
            case R.id.frameLayout_anim:
                // 加载中, swallows taps
                break;
        }
    }

    /**
     * 清除缓存: deletes everything under the cache directory and shows the new size.
     */
    private void clearCache() {
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Only the contents are removed; the cache directory itself stays. listFiles returns null
        // if the directory cannot be read, and then nothing is deleted.
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteAll(file);
            }
        }
        // The size is measured after deleting, so any file that could not be removed is still
        // counted.
        textViewSettingClearCacheInput.setText(formatSize(getFolderSize(getCacheDir())));
        frameLayoutAnim.setVisibility(View.GONE);
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Children are deleted before their parent, because File.delete fails on a non-empty
     * directory. The results of delete are not checked.
     */
    private void deleteAll(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteAll(child);
                }
            }
        }
        file.delete();
    }

    /**
     * A missing file or null counts as 0. A directory counts only the sum of its children's
     * lengths, not its own entry.
     */
    private long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getFolderSize(child);
                }
            }
        } else {
            size = file.length();
        }
        return size;
    }

    /**
     * Examples: 1023 gives "1023B", 1536 gives "1.50KB", and 5242880 gives "5.00MB". Sizes of 1
     * GiB and up fall through to the GB branch.
     */
    private String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024.0)) + "MB";
        }
        return df.format(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
    }

    /**
     * Returns "" when the version name is null or the package is not found, so the label then
     * reads just "当前版本 ".
     */
    private String getVersionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 退出登录: clears the "user" preferences and the IM session, then opens the login page with the
     * last user name in a new task.
     */
    private void logOut() {
        // The user name is read before clear() wipes the file, so the login page can prefill it.
        String lastUsername = sharedPreferences.getString("user_name", "");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // commit writes synchronously, so the preferences are already empty when the login screen
        // starts.
        editor.commit();
        JMessageClient.logout();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("lastUsername", lastUsername);
        intent.putExtras(bundle);
        intent.setClass(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to a logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
