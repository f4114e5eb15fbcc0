/*
 * Connects NewsFragment's view fields to the views of an inflated layout, wires one click handler,
 * and later clears those fields again. bind looks up each id under source, casts the view to the
 * field's type and stores it on target. The last lookup only attaches a debounced listener, which
 * forwards taps on the empty-state image to target.onViewClicked. unbind nulls the nine stored
 * fields so the fragment no longer holds views once its layout is torn down.
 */
package com.fennoria.ywkjee.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so a
    // layout without one of these ids stops binding instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView_news, "field 'recyclerViewNews'");
    target.recyclerViewNews = finder.castView(view, R.id.recyclerView_news, "field 'recyclerViewNews'");
    view = finder.findRequiredView(source, R.id.frameLayout_news_noNews, "field 'frameLayoutNewsNoNews'");
    target.frameLayoutNewsNoNews = finder.castView(view, R.id.frameLayout_news_noNews, "field 'frameLayoutNewsNoNews'");
    view = finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    target.relativeLayoutLoadAnim = finder.castView(view, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight'");
    target.textViewTitleRight = finder.castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = finder.castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    // This view is never stored on target; it only receives a listener, which is why unbind has no
    // matching line for it.
    view = finder.findRequiredView(source, R.id.imageView_news_noNews, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listener set in bind stays attached to
    // its view.
    target.textViewTitleLeft = null;
    target.textViewTitle = null;
    target.recyclerViewNews = null;
    target.frameLayoutNewsNoNews = null;
    target.relativeLayoutLoadAnim = null;
    target.xrefreshview = null;
    target.frameLayoutAnim = null;
    target.textViewTitleRight = null;
    target.baseBackLayout = null;
  }
}
