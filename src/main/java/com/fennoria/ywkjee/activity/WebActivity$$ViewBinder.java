/*
 * Binds WebActivity's web view and loading overlay by id, with required lookups, and nulls both
 * fields on unbind.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView_show, "field 'webViewShow'");
    target.webViewShow = finder.castView(view, R.id.webView_show, "field 'webViewShow'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override public void unbind(T target) {
    target.webViewShow = null;
    target.frameLayoutAnim = null;
  }
}
