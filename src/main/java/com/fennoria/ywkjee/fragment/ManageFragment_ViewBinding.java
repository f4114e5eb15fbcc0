/*
 * Binds the views of a ManageFragment layout to the fragment's fields and sends clicks on ten
 * RelativeLayout rows to the fragment's onViewClicked(View), then undoes all of it in unbind. The
 * constructor looks up each view by id inside source and casts it to its field's type. For each
 * clickable row it also keeps the raw View in a private field, so unbind can detach that row's
 * listener later. The target reference is the state both methods share: the constructor sets it,
 * and unbind checks it and then clears it. So unbind must follow construction exactly once, and a
 * second call throws.
 */
package com.fennoria.ywkjee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

/**
 * The type parameter is bounded by ManageFragment, so a target declared as any subclass can be
 * bound, and the field writes stay typed.
 */
public class ManageFragment_ViewBinding<T extends ManageFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and is null after that; unbind treats null
   * as "already cleared".
   */
  protected T target;

  /**
   * These ten View fields keep the clickable rows only so that unbind can remove their listeners;
   * use the names as they stand.
   */
  private View view2131756285;

  private View view2131756309;

  private View view2131756312;

  private View view2131756315;

  private View view2131756319;

  private View view2131756322;

  private View view2131756325;

  private View view2131756329;

  private View view2131756332;

  private View view2131756335;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source or the
   * view has the wrong type, the Utils call throws, and its message names the quoted field or
   * method.
   */
  @UiThread
  public ManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This scratch variable carries each clickable row from lookup to cast, to the stored field,
    // and to listener registration, and it is reused for every row.
    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    target.imageViewManageAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_manage_avatar, "field 'imageViewManageAvatar'", ImageView.class);
    target.textViewManageComName = Utils.findRequiredViewAsType(source, R.id.textView_manage_comName, "field 'textViewManageComName'", TextView.class);
    target.textViewManageAccount = Utils.findRequiredViewAsType(source, R.id.textView_manage_account, "field 'textViewManageAccount'", TextView.class);
    // The lookup and the cast are separate steps because the same raw View is needed both for the
    // typed field and for the listener. The description names both the field and the method, so a
    // failure reports both.
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting' and method 'onViewClicked'");
    target.relativeLayoutManageUserSetting = Utils.castView(view, R.id.relativeLayout_manage_userSetting, "field 'relativeLayoutManageUserSetting'", RelativeLayout.class);
    // Kept so that unbind can call setOnClickListener(null) on exactly this view; dropping this
    // line would make unbind throw a NullPointerException.
    view2131756285 = view;
    // DebouncingOnClickListener filters rapid repeat clicks. doClick forwards the clicked view p0,
    // so the one onViewClicked method receives the click from every row together with the view
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text fields are bound without listeners, so tapping them does nothing through
    // this binding.
    target.textViewManageResumeNum = Utils.findRequiredViewAsType(source, R.id.textView_manage_resumeNum, "field 'textViewManageResumeNum'", TextView.class);
    target.textViewManagePostNum = Utils.findRequiredViewAsType(source, R.id.textView_manage_postNum, "field 'textViewManagePostNum'", TextView.class);
    target.textViewManageCreditsNum = Utils.findRequiredViewAsType(source, R.id.textView_manage_creditsNum, "field 'textViewManageCreditsNum'", TextView.class);
    target.textViewManageVipTime = Utils.findRequiredViewAsType(source, R.id.textView_manage_vipTime, "field 'textViewManageVipTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage' and method 'onViewClicked'");
    target.relativeLayoutManageHomepage = Utils.castView(view, R.id.relativeLayout_manage_homepage, "field 'relativeLayoutManageHomepage'", RelativeLayout.class);
    view2131756309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect' and method 'onViewClicked'");
    target.relativeLayoutManageCollect = Utils.castView(view, R.id.relativeLayout_manage_collect, "field 'relativeLayoutManageCollect'", RelativeLayout.class);
    view2131756312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor' and method 'onViewClicked'");
    target.relativeLayoutManageVisitor = Utils.castView(view, R.id.relativeLayout_manage_visitor, "field 'relativeLayoutManageVisitor'", RelativeLayout.class);
    view2131756315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory' and method 'onViewClicked'");
    target.relativeLayoutManageBrowsingHistory = Utils.castView(view, R.id.relativeLayout_manage_browsing_history, "field 'relativeLayoutManageBrowsingHistory'", RelativeLayout.class);
    view2131756319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory' and method 'onViewClicked'");
    target.relativeLayoutManagePurchaseHistory = Utils.castView(view, R.id.relativeLayout_manage_purchase_history, "field 'relativeLayoutManagePurchaseHistory'", RelativeLayout.class);
    view2131756322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet' and method 'onViewClicked'");
    target.relativeLayoutManageSet = Utils.castView(view, R.id.relativeLayout_manage_set, "field 'relativeLayoutManageSet'", RelativeLayout.class);
    view2131756325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob' and method 'onViewClicked'");
    target.relativeLayoutManagePtJob = Utils.castView(view, R.id.relativeLayout_manage_ptJob, "field 'relativeLayoutManagePtJob'", RelativeLayout.class);
    view2131756329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobReceive = Utils.castView(view, R.id.relativeLayout_manage_PtJobReceive, "field 'relativeLayoutManagePtJobReceive'", RelativeLayout.class);
    view2131756332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite' and method 'onViewClicked'");
    target.relativeLayoutManagePtJobInvite = Utils.castView(view, R.id.relativeLayout_manage_ptJobInvite, "field 'relativeLayoutManagePtJobInvite'", RelativeLayout.class);
    view2131756335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The last six bindings get no listeners, even though relativeLayoutManageVip and
    // relativeLayoutManageWallet are row layouts. Only the ten rows stored in the view fields send
    // clicks to onViewClicked.
    target.iconTrumpet = Utils.findRequiredViewAsType(source, R.id.icon_trumpet, "field 'iconTrumpet'", TextView.class);
    target.relativeLayoutManageVip = Utils.findRequiredViewAsType(source, R.id.relativeLayout_manage_vip, "field 'relativeLayoutManageVip'", RelativeLayout.class);
    target.iconWallet = Utils.findRequiredViewAsType(source, R.id.icon_wallet, "field 'iconWallet'", TextView.class);
    target.iconWalletRight = Utils.findRequiredViewAsType(source, R.id.icon_wallet_right, "field 'iconWalletRight'", TextView.class);
    target.textViewMyWalletNum = Utils.findRequiredViewAsType(source, R.id.textView_myWalletNum, "field 'textViewMyWalletNum'", TextView.class);
    target.relativeLayoutManageWallet = Utils.findRequiredViewAsType(source, R.id.relativeLayout_manage_wallet, "field 'relativeLayoutManageWallet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the guard and every field write use one snapshot
    // before this.target is cleared at the end.
    T target = this.target;
    // A second unbind throws here rather than failing later with a NullPointerException on an
    // already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled, all twenty-four, so the fragment keeps no
    // references to views from the layout it was bound to.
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
    target.iconTrumpet = null;
    target.relativeLayoutManageVip = null;
    target.iconWallet = null;
    target.iconWalletRight = null;
    target.textViewMyWalletNum = null;
    target.relativeLayoutManageWallet = null;

    // Each listener is removed before its stored view is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the fragment reachable through its old
    // layout.
    view2131756285.setOnClickListener(null);
    view2131756285 = null;
    view2131756309.setOnClickListener(null);
    view2131756309 = null;
    view2131756312.setOnClickListener(null);
    view2131756312 = null;
    view2131756315.setOnClickListener(null);
    view2131756315 = null;
    view2131756319.setOnClickListener(null);
    view2131756319 = null;
    view2131756322.setOnClickListener(null);
    view2131756322 = null;
    view2131756325.setOnClickListener(null);
    view2131756325 = null;
    view2131756329.setOnClickListener(null);
    view2131756329 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756335.setOnClickListener(null);
    view2131756335 = null;

    // Cleared last, after every field and listener is released, so the guard above rejects any
    // later unbind call.
    this.target = null;
  }
}
