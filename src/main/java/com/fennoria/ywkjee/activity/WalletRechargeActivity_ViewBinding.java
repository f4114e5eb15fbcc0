/*
 * Connects WalletRechargeActivity to its layout. The constructor fetches the amount field, the
 * clear icon, both payment rows with their icon TextViews and the confirm button from source, and
 * writes each into the activity's fields. The clear icon, the two payment rows and the confirm
 * button get debounced click listeners that call target.onViewClicked with the clicked view, and
 * those four views are remembered here. unbind nulls the activity fields, detaches the four
 * listeners and drops target; a second call throws IllegalStateException.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

public class WalletRechargeActivity_ViewBinding<T extends WalletRechargeActivity> implements Unbinder {
  /**
   * unbind sets this to null as its last step, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These four View fields let unbind clear listeners without going through target, whose fields
   * it has already nulled by then.
   */
  private View textViewRechargeAmountClearView;

  private View relativeLayoutAlipayView;

  private View relativeLayoutWechatpayView;

  private View buttonSureToPayView;

  @UiThread
  public WalletRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is of another type, so a layout missing
    // any of these views fails during binding rather than later.
    target.editTextRechargeAmount = Utils.findRequiredViewAsType(source, R.id.editText_recharge_amount, "field 'editTextRechargeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_recharge_amount_clear, "field 'textViewRechargeAmountClear' and method 'onViewClicked'");
    target.textViewRechargeAmountClear = Utils.castView(view, R.id.textView_recharge_amount_clear, "field 'textViewRechargeAmountClear'", TextView.class);
    textViewRechargeAmountClearView = view;
    // The debouncing listener drops a click that arrives while the previous one is still pending,
    // so a double tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewIconAlipay = Utils.findRequiredViewAsType(source, R.id.textView_icon_alipay, "field 'textViewIconAlipay'", TextView.class);
    target.textViewIconAlipaySelected = Utils.findRequiredViewAsType(source, R.id.textView_icon_alipaySelected, "field 'textViewIconAlipaySelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_alipay, "field 'relativeLayoutAlipay' and method 'onViewClicked'");
    target.relativeLayoutAlipay = Utils.castView(view, R.id.relativeLayout_alipay, "field 'relativeLayoutAlipay'", RelativeLayout.class);
    relativeLayoutAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewIconWechatpay = Utils.findRequiredViewAsType(source, R.id.textView_icon_wechatpay, "field 'textViewIconWechatpay'", TextView.class);
    target.textViewIconWechatpaySelected = Utils.findRequiredViewAsType(source, R.id.textView_icon_wechatpaySelected, "field 'textViewIconWechatpaySelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_wechatpay, "field 'relativeLayoutWechatpay' and method 'onViewClicked'");
    target.relativeLayoutWechatpay = Utils.castView(view, R.id.relativeLayout_wechatpay, "field 'relativeLayoutWechatpay'", RelativeLayout.class);
    relativeLayoutWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A double tap on the confirm button reaches onViewClicked once, so it starts a single
    // recharge request.
    view = Utils.findRequiredView(source, R.id.button_sureToPay, "field 'buttonSureToPay' and method 'onViewClicked'");
    target.buttonSureToPay = Utils.castView(view, R.id.button_sureToPay, "field 'buttonSureToPay'", Button.class);
    buttonSureToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, because the first one nulls this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTextRechargeAmount = null;
    target.textViewRechargeAmountClear = null;
    target.textViewIconAlipay = null;
    target.textViewIconAlipaySelected = null;
    target.relativeLayoutAlipay = null;
    target.textViewIconWechatpay = null;
    target.textViewIconWechatpaySelected = null;
    target.relativeLayoutWechatpay = null;
    target.buttonSureToPay = null;

    // Listeners are detached because each anonymous listener captures target and would keep the
    // activity reachable from its views.
    textViewRechargeAmountClearView.setOnClickListener(null);
    textViewRechargeAmountClearView = null;
    relativeLayoutAlipayView.setOnClickListener(null);
    relativeLayoutAlipayView = null;
    relativeLayoutWechatpayView.setOnClickListener(null);
    relativeLayoutWechatpayView = null;
    buttonSureToPayView.setOnClickListener(null);
    buttonSureToPayView = null;

    this.target = null;
  }
}
