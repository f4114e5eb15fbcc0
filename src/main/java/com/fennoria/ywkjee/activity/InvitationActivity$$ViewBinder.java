/*
 * Wires InvitationActivity's view fields and click handlers to the inflated layout through
 * ButterKnife, and clears those fields again in unbind. bind looks up each id with
 * findRequiredView and casts it to the field's widget type. For the three row layouts and the
 * overlay frame it also attaches a DebouncingOnClickListener that calls back into the activity.
 * The activity calls ButterKnife.bind(this) after setContentView, so the layout must already
 * contain every id used here.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class InvitationActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, and castView
    // then checks the widget class, so renaming an id or changing a view's type in the layout
    // fails here at bind time.
    view = finder.findRequiredView(source, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    target.textViewInvitationTitle = (TextView) finder.castView(view, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    view = finder.findRequiredView(source, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    target.textViewInterviewPost = (TextView) finder.castView(view, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    // Each row layout gets both a field and a click listener, and the single view variable is
    // reused, so each setOnClickListener must follow its own lookup before view is reassigned.
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost' and method 'onViewClicked'");
    target.relativeLayoutInterviewPost = (RelativeLayout) finder.castView(view, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not open a screen twice; p0 is the clicked row, and its id picks the branch in
    // onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_interview_time, "field 'textViewInterviewTime'");
    target.textViewInterviewTime = (TextView) finder.castView(view, R.id.textView_interview_time, "field 'textViewInterviewTime'");
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime' and method 'onViewClicked'");
    target.relativeLayoutInterviewTime = (RelativeLayout) finder.castView(view, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_interview_remark, "field 'textViewInterviewRemark'");
    target.textViewInterviewRemark = (TextView) finder.castView(view, R.id.textView_interview_remark, "field 'textViewInterviewRemark'");
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark' and method 'onViewClicked'");
    target.relativeLayoutInterviewRemark = (RelativeLayout) finder.castView(view, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = (FrameLayout) finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    // The overlay frame forwards to the no-argument onViewClicked rather than the id switch, so
    // taps on it while it is visible start nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls exactly the eight fields assigned in bind, so the activity drops its view references;
   * the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.textViewInvitationTitle = null;
    target.textViewInterviewPost = null;
    target.relativeLayoutInterviewPost = null;
    target.textViewInterviewTime = null;
    target.relativeLayoutInterviewTime = null;
    target.textViewInterviewRemark = null;
    target.relativeLayoutInterviewRemark = null;
    target.frameLayoutAnim = null;
  }
}
