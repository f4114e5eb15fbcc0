/*
 * Connects ManageFragment's view fields and click handler to the inflated layout. bind looks up
 * each view by resource id in the source, casts it to the field's type and stores it on the
 * target. Ten of the layouts also get a click listener that forwards to target.onViewClicked.
 * unbind sets every one of those fields back to null, so the fragment must not touch them after
 * its view is torn down. ManageFragment triggers both through ButterKnife.bind and
 * ButterKnife.unbind.
 */
package com.fennoria.ywkjee.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * T is bounded by ManageFragment so the binder can write its package-private fields directly and
 * call onViewClicked.
 */
public class ManageFragment$$ViewBinder<T extends ManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each step first finds the raw view, then casts it
    // before assigning it.
    View view;
    // findRequiredView throws when the id is absent from the inflated layout and uses the quoted
    // text to name the field in the message, so every id here must exist in that layout.
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.textView_Title, "field 'textViewTitle'");
    view = finder.findRequiredView(source, R.id.imageView_manage_avatar, "field 'imageViewManageAvatar'");
    target.imageViewManageAvatar = finder.castView(view, R.id.imageView_manage_avatar, "field 'imageViewManageAvatar'");
    view = finder.findRequiredView(source, R.id.textView_manage_comName, "field 'textViewManageComName'");
    target.textViewManageComName = finder.castView(view, R.id.textView_manage_comName, "field 'textViewManageComName'");
    view = finder.findRequiredView(source, R.id.textView_manage_account, "field 'textViewManageAccount'");
    target.textViewManageAccount = finder.castView(view, R.id.textView_manage_account, "field 'textViewManageAccount'");
    // The description names both the field and the method because this view also receives a
    // listener below.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting' and method 'onViewClicked'");
    target.relativeLayoutManageUserSetting = finder.castView(view, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any debounced
    // view is still being handled, so a double tap opens one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final and captured here, so the listener calls whichever ManageFragment was
        // bound; the view argument carries the id that onViewClicked switches on.
        target.onViewClicked(view);
      }
    });
    // The count and VIP text views are bound without listeners; ManageFragment fills them after
    // the network reply.
    view = finder.findRequiredView(source, R.id.textView_manage_resumeNum, "field 'textViewManageResumeNum'");
    target.textViewManageResumeNum = finder.castView(view, R.id.textView_manage_resumeNum, "field 'textViewManageResumeNum'");
    view = finder.findRequiredView(source, R.id.textView_manage_postNum, "field 'textViewManagePostNum'");
    target.textViewManagePostNum = finder.castView(view, R.id.textView_manage_postNum, "field 'textViewManagePostNum'");
    view = finder.findRequiredView(source, R.id.textView_manage_creditsNum, "field 'textViewManageCreditsNum'");
    target.textViewManageCreditsNum = finder.castView(view, R.id.textView_manage_creditsNum, "field 'textViewManageCreditsNum'");
    view = finder.findRequiredView(source, R.id.textView_manage_vipTime, "field 'textViewManageVipTime'");
    target.textViewManageVipTime = finder.castView(view, R.id.textView_manage_vipTime, "field 'textViewManageVipTime'");
    // From here on, each layout repeats the same find, cast and listener pattern, and all of them
    // forward to the one onViewClicked.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage' and method 'onViewClicked'");
    target.relativeLayoutManageHomepage = finder.castView(view, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect' and method 'onViewClicked'");
    target.relativeLayoutManageCollect = finder.castView(view, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor' and method 'onViewClicked'");
    target.relativeLayoutManageVisitor = finder.castView(view, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory' and method 'onViewClicked'");
    target.relativeLayoutManageBrowsingHistory = finder.castView(view, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This row and the ones that follow share the single handler, so adding a row also means
    // adding a matching case in onViewClicked.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory' and method 'onViewClicked'");
    target.relativeLayoutManagePurchaseHistory = finder.castView(view, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet' and method 'onViewClicked'");
    target.relativeLayoutManageSet = finder.castView(view, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The three part-time job rows bind last and also route to onViewClicked.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob' and method 'onViewClicked'");
    target.relativeLayoutManagePtJob = finder.castView(view, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobReceive = finder.castView(view, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This is the last binding; bind returns after this listener, with all eighteen fields set.
    view = finder.findRequiredView(source, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobInvite = finder.castView(view, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * unbind clears the fields but does not remove the click listeners set in bind.
   */
  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here; ManageFragment's network callbacks test
    // textViewTitle for null to detect this state.
    target.textViewTitle = null;
    target.imageViewManageAvatar = null;
    target.textViewManageComName = null;
    target.textViewManageAccount = null;
    target.relativeLayoutManageUserSetting = null;
    target.textViewManageResumeNum = null;
    target.textViewManagePostNum = null;
    target.textViewManageCreditsNum = null;
    target.textViewManageVipTime = null;
    target.relativeLayoutManageHomepage = null;
    target.relativeLayoutManageCollect = null;
    target.relativeLayoutManageVisitor = null;
    target.relativeLayoutManageBrowsingHistory = null;
    target.relativeLayoutManagePurchaseHistory = null;
    target.relativeLayoutManageSet = null;
    target.relativeLayoutManagePtJob = null;
    target.relativeLayoutManagePtJobReceive = null;
    target.relativeLayoutManagePtJobInvite = null;
  }
}
