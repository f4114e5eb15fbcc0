/*
 * Binds four layout views and the loading layer of PtInvitationActivity to its fields, and routes
 * clicks on the interview-post row to its no-argument onViewClicked. bind must run before those
 * fields are read, and unbind clears all five so the views are not kept after teardown.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class PtInvitationActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.PtInvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    target.textViewInvitationTitle = finder.castView(view, R.id.textView_invitation_title, "field 'textViewInvitationTitle'");
    view = finder.findRequiredView(source, R.id.relativeLayout_invitation_title, "field 'relativeLayoutInvitationTitle'");
    target.relativeLayoutInvitationTitle = finder.castView(view, R.id.relativeLayout_invitation_title, "field 'relativeLayoutInvitationTitle'");
    view = finder.findRequiredView(source, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    target.textViewInterviewPost = finder.castView(view, R.id.textView_interview_post, "field 'textViewInterviewPost'");
    // findRequiredView fails with the quoted description if the id is missing; the debouncing
    // listener drops clicks that follow too closely, which helps keep the job picker from opening
    // twice.
    view = finder.findRequiredView(source, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost' and method 'onViewClicked'");
    target.relativeLayoutInterviewPost = finder.castView(view, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked();
      }
    });
    // frameLayoutAnim gets no listener here; the activity sets one in initView.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override public void unbind(T target) {
    target.textViewInvitationTitle = null;
    target.relativeLayoutInvitationTitle = null;
    target.textViewInterviewPost = null;
    target.relativeLayoutInterviewPost = null;
    target.frameLayoutAnim = null;
  }
}
