/*
 * Looks up five views in the PositionActivity layout by id, stores each in the matching activity
 * field, and hooks three of them to the activity's onViewClicked(View). bind must run before the
 * activity touches those fields, and unbind sets them all back to null so the views are not held
 * after teardown.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class PositionActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.PositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView_position, "field 'recyclerViewPosition'");
    target.recyclerViewPosition = finder.castView(view, R.id.recyclerView_position, "field 'recyclerViewPosition'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition' and method 'onViewClicked'");
    target.imageViewPositionNoposition = finder.castView(view, R.id.imageView_position_noposition, "field 'imageViewPositionNoposition'");
    // The debouncing listener drops clicks that come too soon after the previous one, then passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition' and method 'onViewClicked'");
    target.frameLayoutPositionNoposition = finder.castView(view, R.id.frameLayout_position_noposition, "field 'frameLayoutPositionNoposition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // This click listener is replaced when the activity's initView sets its own listener on
    // frameLayoutAnim, because bind runs first in onCreate.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerViewPosition = null;
    target.xrefreshview = null;
    target.imageViewPositionNoposition = null;
    target.frameLayoutPositionNoposition = null;
    target.frameLayoutAnim = null;
  }
}
