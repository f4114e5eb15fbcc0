/*
 * Binds BrowseActivity's view fields for ButterKnife. bind looks up each required view by id in
 * the source, casts it into the matching package-private field, and gives the two no-data views a
 * debounced click listener that forwards to the target's onViewClicked. unbind sets the same five
 * fields back to null, so the activity no longer holds those views.
 */
package com.fennoria.ywkjee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.fennoria.ywkjee.R;

public class BrowseActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.BrowseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent,
    // so all five views must exist in the layout the activity set.
    view = finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.recyclerViewShow = finder.castView(view, R.id.recyclerView_show, "field 'recyclerViewShow'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    // DebouncingOnClickListener drops rapid repeat clicks. Both no-data views share onViewClicked,
    // which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewShow = null;
    target.xrefreshview = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
  }
}
