/*
 * Wires WalletActivity to its inflated layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It gives the withdrawals button, the recharge button and
 * the no-data RelativeLayout debounced click listeners, which all forward to the single
 * onViewClicked handler. Those three clickable views are also kept in private fields so unbind can
 * detach their listeners later. unbind clears every field on the activity and then this binding's
 * own references; a second call finds target null and throws IllegalStateException.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.fennoria.ywkjee.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, and that null is also the
   * marker that the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in
   * target.buttonWithdrawals, which unbind nulls before it reaches this field.
   */
  private View buttonWithdrawalsView;

  private View buttonRechargeView;

  private View relativeLayoutPositionNodataView;

  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the description string ends up in that exception message.
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.textView_money, "field 'textViewMoney'", TextView.class);
    target.textViewNonPresentMoney = Utils.findRequiredViewAsType(source, R.id.textView_non_present_money, "field 'textViewNonPresentMoney'", TextView.class);
    target.textViewFreezingMoney = Utils.findRequiredViewAsType(source, R.id.textView_freezing_money, "field 'textViewFreezingMoney'", TextView.class);
    // Clickable views are first found untyped so that one View can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.button_withdrawals, "field 'buttonWithdrawals' and method 'onViewClicked'");
    target.buttonWithdrawals = Utils.castView(view, R.id.button_withdrawals, "field 'buttonWithdrawals'", Button.class);
    buttonWithdrawalsView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still
    // pending, so a double tap reaches onViewClicked once; the clicked view is passed through
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_recharge, "field 'buttonRecharge' and method 'onViewClicked'");
    target.buttonRecharge = Utils.castView(view, R.id.button_recharge, "field 'buttonRecharge'", Button.class);
    buttonRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'recyclerViewShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_position_nodata, "field 'relativeLayoutPositionNodata' and method 'onViewClicked'");
    target.relativeLayoutPositionNodata = Utils.castView(view, R.id.relativeLayout_position_nodata, "field 'relativeLayoutPositionNodata'", RelativeLayout.class);
    relativeLayoutPositionNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayoutPositionNodata = Utils.findRequiredViewAsType(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'", FrameLayout.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewMoney = null;
    target.textViewNonPresentMoney = null;
    target.textViewFreezingMoney = null;
    target.buttonWithdrawals = null;
    target.buttonRecharge = null;
    target.recyclerViewShow = null;
    target.relativeLayoutPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
    target.xrefreshview = null;

    // Listeners are removed so the views stop holding the anonymous listener objects, each of
    // which captures target.
    buttonWithdrawalsView.setOnClickListener(null);
    buttonWithdrawalsView = null;
    buttonRechargeView.setOnClickListener(null);
    buttonRechargeView = null;
    relativeLayoutPositionNodataView.setOnClickListener(null);
    relativeLayoutPositionNodataView = null;

    this.target = null;
  }
}
