/*
 * In-app browser that loads the URL passed in the "jump_url" extra. It shows an overlay until a
 * page finishes loading, then uses the page title as the screen title. Both the hardware back key
 * and the toolbar back button step back through web history first. They leave the screen only when
 * there is no earlier page to return to.
 */
package com.fennoria.ywkjee.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class WebActivity extends BaseActivity {

    WebView webViewShow;
    FrameLayout frameLayoutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setBackBtn();
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Calling super runs MyWebViewClient's onPageFinished, which hides the overlay before the
        // title is set. This happens on every finished page, not only the first.
        webViewShow.setWebViewClient(new MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        });
        webViewShow.getSettings().setJavaScriptEnabled(true);
        webViewShow.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webViewShow.setWebChromeClient(new WebChromeClient());

        webViewShow.getSettings().setDomStorageEnabled(true);
        // The app cache is limited to 1024 × 1024 × 8 = 8,388,608 bytes and kept in the app's
        // cache directory.
        webViewShow.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webViewShow.getSettings().setAppCachePath(appCachePath);
        webViewShow.getSettings().setAllowFileAccess(false);
        webViewShow.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale and uses the
            // network only when no copy exists. It is applied only on KitKat and later.
            webViewShow.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Callers must start this activity with extras that include "jump_url"; getExtras returns
        // null when no extras were supplied.
        String mJumpUrl = bundle.getString("jump_url");
        webViewShow.loadUrl(mJumpUrl);
    }

    //不让WebView开一个活动去默认的浏览器，继续在WebView里面显示网页
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            frameLayoutAnim.setVisibility(View.GONE);
        }
    }

    //设置回退
    //覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on both paths, so the default key handling does not also run
        // after goBack or onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webViewShow.canGoBack()) {
                webViewShow.goBack();
                return true;
            }
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        // The base handling runs first, then the same history-first rule as the back key decides
        // between goBack and onBackPressed.
        super.onBackClick();
        if (webViewShow.canGoBack()) {
            webViewShow.goBack();
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.finish();
    }

}
