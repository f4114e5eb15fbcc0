/*
 * Connects the views of the invited-list layout to the fields of a HasInvitedActivity and wires up
 * its click handling. bind looks up each id in the source, casts the view to the field's type and
 * stores it. The no-invited image and the no-invited frame both get a listener that passes the
 * tapped view to onViewClicked. unbind clears every field that bind set.
 */
package com.fennoria.ywkjee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.fennoria.ywkjee.R;

@SuppressWarnings("ALL")
public class HasInvitedActivity$$ViewBinder<T extends HasInvitedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent, so every id here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.recyclerView_invited, "field 'recyclerViewInvited'");
    target.recyclerViewInvited = finder.castView(view, R.id.recyclerView_invited, "field 'recyclerViewInvited'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_invited_noInvited, "field 'imageViewInvitedNoInvited' and method 'onViewClicked'");
    target.imageViewInvitedNoInvited = finder.castView(view, R.id.imageView_invited_noInvited, "field 'imageViewInvitedNoInvited'");
    // ButterKnife's debouncing listener ignores clicks that land too close together, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.frameLayout_invited_noInvited, "field 'frameLayoutInvitedNoInvited' and method 'onViewClicked'");
    target.frameLayoutInvitedNoInvited = finder.castView(view, R.id.frameLayout_invited_noInvited, "field 'frameLayoutInvitedNoInvited'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    target.relativeLayoutLoadAnim = finder.castView(view, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * Nulls exactly the six fields bind assigned, so the activity stops holding the views; the click
   * listeners on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.recyclerViewInvited = null;
    target.xrefreshview = null;
    target.imageViewInvitedNoInvited = null;
    target.frameLayoutInvitedNoInvited = null;
    target.relativeLayoutLoadAnim = null;
    target.frameLayoutAnim = null;
  }
}
