/*
 * Wires PtNewsActivity's layout into its fields. bind looks up each of five views by id in source,
 * casts it to the field's type and stores it. Three of them get a DebouncingOnClickListener that
 * forwards the tapped view to the activity's onViewClicked. unbind nulls the same five fields.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class PtNewsActivity$$ViewBinder<T extends PtNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error, so a layout missing any of these ids fails at bind time
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.recyclerView_invited, "field 'recyclerViewInvited'");
    target.recyclerViewInvited = finder.castView(view, R.id.recyclerView_invited, "field 'recyclerViewInvited'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_invited_noInvited, "field 'imageViewInvitedNoInvited' and method 'onViewClicked'");
    target.imageViewInvitedNoInvited = finder.castView(view, R.id.imageView_invited_noInvited, "field 'imageViewInvitedNoInvited'");
    // All three listeners share one handler, onViewClicked, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_invited_noInvited, "field 'frameLayoutInvitedNoInvited' and method 'onViewClicked'");
    target.frameLayoutInvitedNoInvited = finder.castView(view, R.id.frameLayout_invited_noInvited, "field 'frameLayoutInvitedNoInvited'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears only the view fields; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerViewInvited = null;
    target.xrefreshview = null;
    target.imageViewInvitedNoInvited = null;
    target.frameLayoutInvitedNoInvited = null;
    target.frameLayoutAnim = null;
  }
}
