/*
 * Binds nine views of a NewsFragment layout to the fragment's fields and wires one image view,
 * which has no field, to the fragment's no-argument onViewClicked. unbind nulls those fields,
 * detaches the click listener and clears target, so each binding can be unbound only once.
 */
package com.fennoria.ywkjee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.fennoria.ywkjee.R;

/**
 * The type parameter is bounded by NewsFragment, so subclass targets can be bound with typed field
 * writes.
 */
public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  /**
   * The only clickable view is kept here so that unbind can remove its listener.
   */
  private View view2131756341;

  @UiThread
  public NewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textViewTitleLeft = Utils.findRequiredViewAsType(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.frameLayoutNewsNoNews = Utils.findRequiredViewAsType(source, R.id.frameLayout_news_noNews, "field 'frameLayoutNewsNoNews'", FrameLayout.class);
    target.relativeLayoutLoadAnim = Utils.findRequiredViewAsType(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'", RelativeLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.textViewTitleRight = Utils.findRequiredViewAsType(source, R.id.textView_titleRight, "field 'textViewTitleRight'", TextView.class);
    target.baseBackLayout = Utils.findRequiredViewAsType(source, R.id.base_backLayout, "field 'baseBackLayout'", RelativeLayout.class);
    // The description names only the method because this view is stored in no fragment field; this
    // binding's private field is its only reference.
    view = Utils.findRequiredView(source, R.id.imageView_news_noNews, "method 'onViewClicked'");
    view2131756341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view: only this one view sends clicks here, so the handler needs no
        // argument to know the source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of touching the already-nulled view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitleLeft = null;
    target.textViewTitle = null;
    target.recyclerViewNews = null;
    target.frameLayoutNewsNoNews = null;
    target.relativeLayoutLoadAnim = null;
    target.xrefreshview = null;
    target.frameLayoutAnim = null;
    target.textViewTitleRight = null;
    target.baseBackLayout = null;

    // The listener is detached before the reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the fragment reachable from the view.
    view2131756341.setOnClickListener(null);
    view2131756341 = null;

    this.target = null;
  }
}
