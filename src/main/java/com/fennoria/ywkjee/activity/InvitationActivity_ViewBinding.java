/*
 * Binds the InvitationActivity layout's title and interview text views plus four clickable
 * containers to the activity, and routes their clicks back to it. Each clickable view is found
 * once, cast into its target field, remembered in a private field of this binding, and given a
 * debounced listener that forwards to the target's onViewClicked. unbind first nulls the target's
 * fields, then uses the remembered views to remove those listeners, and finally drops the target,
 * so it works only once per binding.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

public class InvitationActivity_ViewBinding<T extends InvitationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here rather than read back from the target, because unbind has already nulled the
   * target's fields by the time it detaches listeners.
   */
  private View relativeLayoutInterviewPostView;

  private View relativeLayoutInterviewTimeView;

  private View relativeLayoutInterviewRemarkView;

  private View frameLayoutAnimView;

  /**
   * target is final because the anonymous listeners capture it; through them the views keep the
   * activity reachable until unbind removes the listeners.
   */
  @UiThread
  public InvitationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textViewInvitationTitle = Utils.findRequiredViewAsType(source, R.id.textView_invitation_title, "field 'textViewInvitationTitle'", TextView.class);
    target.textViewInterviewPost = Utils.findRequiredViewAsType(source, R.id.textView_interview_post, "field 'textViewInterviewPost'", TextView.class);
    View view;
    // Found as a plain View first, so one reference serves both the typed field and the listener
    // registration.
    view = Utils.findRequiredView(source, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost' and method 'onViewClicked'");
    target.relativeLayoutInterviewPost = Utils.castView(view, R.id.relativeLayout_interview_post, "field 'relativeLayoutInterviewPost'", RelativeLayout.class);
    relativeLayoutInterviewPostView = view;
    // The debouncing listener drops any click that arrives before a re-enable it posts to the main
    // thread has run, and that flag is shared by every such listener, so rapid taps trigger only
    // one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that a single handler can tell the post, time and
        // remark rows apart.
        target.onViewClicked(p0);
      }
    });
    target.textViewInterviewTime = Utils.findRequiredViewAsType(source, R.id.textView_interview_time, "field 'textViewInterviewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime' and method 'onViewClicked'");
    target.relativeLayoutInterviewTime = Utils.castView(view, R.id.relativeLayout_interview_time, "field 'relativeLayoutInterviewTime'", RelativeLayout.class);
    relativeLayoutInterviewTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewInterviewRemark = Utils.findRequiredViewAsType(source, R.id.textView_interview_remark, "field 'textViewInterviewRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark' and method 'onViewClicked'");
    target.relativeLayoutInterviewRemark = Utils.castView(view, R.id.relativeLayout_interview_remark, "field 'relativeLayoutInterviewRemark'", RelativeLayout.class);
    relativeLayoutInterviewRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    frameLayoutAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This row calls the no-argument onViewClicked overload, so the target must declare both
        // forms; the clicked view is not passed.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewInvitationTitle = null;
    target.textViewInterviewPost = null;
    target.relativeLayoutInterviewPost = null;
    target.textViewInterviewTime = null;
    target.relativeLayoutInterviewTime = null;
    target.textViewInterviewRemark = null;
    target.relativeLayoutInterviewRemark = null;
    target.frameLayoutAnim = null;

    // Removing each listener breaks the path from the view back to the target captured in the
    // anonymous class.
    relativeLayoutInterviewPostView.setOnClickListener(null);
    relativeLayoutInterviewPostView = null;
    relativeLayoutInterviewTimeView.setOnClickListener(null);
    relativeLayoutInterviewTimeView = null;
    relativeLayoutInterviewRemarkView.setOnClickListener(null);
    relativeLayoutInterviewRemarkView = null;
    frameLayoutAnimView.setOnClickListener(null);
    frameLayoutAnimView = null;

    this.target = null;
  }
}
