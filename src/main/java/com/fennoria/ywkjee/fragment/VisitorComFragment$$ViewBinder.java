/*
 * Binds the five views of the fragment's inflated layout into its package-private fields, hooks
 * two of them to its click handler, and clears those fields again in unbind. Each view is fetched
 * with findRequiredView, which throws when the id is missing from the layout. castView then checks
 * that the view has the expected type. The quoted strings only name the field or method in those
 * failure messages.
 */
package com.fennoria.ywkjee.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.fennoria.ywkjee.R;

public class VisitorComFragment$$ViewBinder<T extends com.fennoria.ywkjee.fragment.VisitorComFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.recyclerViewShow = (RecyclerView) finder.castView(view, R.id.recyclerView_show, "field 'recyclerViewShow'");
    view = (View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = (View) finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = (ImageView) finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The frame forwards to the same onViewClicked, but the fragment's switch has a case only for
    // the image's id, so a click on the frame falls through without action.
    view = (View) finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = (FrameLayout) finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = (FrameLayout) finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Only the fields are nulled, so the fragment keeps no view references after unbind; the
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerViewShow = null;
    target.xrefreshview = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
  }
}
