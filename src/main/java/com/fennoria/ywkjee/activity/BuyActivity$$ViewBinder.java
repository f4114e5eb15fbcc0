/*
 * Wires a BuyActivity's views into its fields once its layout is set. bind looks up each required
 * view by id and casts it into the matching target field. It gives both no-data views a click
 * handler that forwards to the activity's onViewClicked. unbind clears the same five fields so the
 * activity no longer holds its views. bind must run before any of these fields are read, and every
 * id must exist in the inflated layout, because findRequiredView is used for each one.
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

public class BuyActivity$$ViewBinder<T extends BuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.recyclerViewShow = (RecyclerView) finder.castView(view, R.id.recyclerView_show, "field 'recyclerViewShow'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = (ImageView) finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    // The no-data image and its surrounding frame both route to one onViewClicked, which tells
    // them apart by view id. The debouncing listener guards against repeated taps in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = (FrameLayout) finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = (FrameLayout) finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewShow = null;
    target.xrefreshview = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
  }
}
