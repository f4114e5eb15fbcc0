/*
 * Binds LoginActivity's title, username and password inputs, buttons, clear controls, loading
 * indicator and its container, and forwards clicks on seven of those views to one handler. Views
 * that only display or take input are fetched with a typed lookup; clickable ones are fetched
 * untyped, cast into the target field, remembered here, and given a debounced listener that calls
 * the target's onViewClicked with the clicked view. unbind clears the twelve target fields,
 * detaches the seven listeners through the remembered views and drops the target, after which any
 * further unbind throws.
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

import com.wang.avi.AVLoadingIndicatorView;
import com.fennoria.ywkjee.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * One remembered view per click listener; each is needed in unbind, because the matching target
   * field has already been nulled by then.
   */
  private View buttonLoginToLoginView;

  private View buttonLoginToRegisterView;

  private View imageViewLoginQqView;

  private View imageViewLoginWeChatView;

  private View textViewUsernameClearView;

  private View textViewPasswordClearView;

  private View relativeLayoutLoginForgetView;

  /**
   * All seven listeners share one handler, so the target must tell the clicks apart by the view
   * passed in.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_Title, "field 'textViewTitle'", TextView.class);
    target.editTextLoginUsername = Utils.findRequiredViewAsType(source, R.id.editText_login_username, "field 'editTextLoginUsername'", EditText.class);
    target.editTextLoginPassword = Utils.findRequiredViewAsType(source, R.id.editText_login_password, "field 'editTextLoginPassword'", EditText.class);
    // Reused for each clickable view in turn; its value is copied into a dedicated field before it
    // is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.button_login_toLogin, "field 'buttonLoginToLogin' and method 'onViewClicked'");
    target.buttonLoginToLogin = Utils.castView(view, R.id.button_login_toLogin, "field 'buttonLoginToLogin'", Button.class);
    buttonLoginToLoginView = view;
    // Debounced: once a click is dispatched, further clicks on any debounced listener are dropped
    // until a re-enable posted to the main thread runs, so a double tap on login is delivered only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login_toRegister, "field 'buttonLoginToRegister' and method 'onViewClicked'");
    target.buttonLoginToRegister = Utils.castView(view, R.id.button_login_toRegister, "field 'buttonLoginToRegister'", Button.class);
    buttonLoginToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_login_qq, "field 'imageViewLoginQq' and method 'onViewClicked'");
    // The cast is checked against TextView, so the layout must supply a TextView or a subclass at
    // this id; any other view type fails with an exception naming the field.
    target.imageViewLoginQq = Utils.castView(view, R.id.imageView_login_qq, "field 'imageViewLoginQq'", TextView.class);
    imageViewLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat' and method 'onViewClicked'");
    // Same rule as the entry above: the view at this id must be a TextView for the cast to pass.
    target.imageViewLoginWeChat = Utils.castView(view, R.id.imageView_login_weChat, "field 'imageViewLoginWeChat'", TextView.class);
    imageViewLoginWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator class comes from the com.wang.avi library, so the layout element at this id
    // must be that same class.
    target.loadAnim = Utils.findRequiredViewAsType(source, R.id.load_anim, "field 'loadAnim'", AVLoadingIndicatorView.class);
    target.relativeLayoutLoadAnim = Utils.findRequiredViewAsType(source, R.id.relativeLayout_loadAnim, "field 'relativeLayoutLoadAnim'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textView_username_clear, "field 'textViewUsernameClear' and method 'onViewClicked'");
    target.textViewUsernameClear = Utils.castView(view, R.id.textView_username_clear, "field 'textViewUsernameClear'", TextView.class);
    textViewUsernameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_password_clear, "field 'textViewPasswordClear' and method 'onViewClicked'");
    target.textViewPasswordClear = Utils.castView(view, R.id.textView_password_clear, "field 'textViewPasswordClear'", TextView.class);
    textViewPasswordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget' and method 'onViewClicked'");
    target.relativeLayoutLoginForget = Utils.castView(view, R.id.relativeLayout_login_forget, "field 'relativeLayoutLoginForget'", RelativeLayout.class);
    relativeLayoutLoginForgetView = view;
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
    // Double-unbind guard: target is set to null only at the very end of a completed unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTitle = null;
    target.editTextLoginUsername = null;
    target.editTextLoginPassword = null;
    target.buttonLoginToLogin = null;
    target.buttonLoginToRegister = null;
    target.imageViewLoginQq = null;
    target.imageViewLoginWeChat = null;
    target.loadAnim = null;
    target.relativeLayoutLoadAnim = null;
    target.textViewUsernameClear = null;
    target.textViewPasswordClear = null;
    target.relativeLayoutLoginForget = null;

    // Detaching each listener releases the anonymous class and the activity it captured; each
    // remembered view is nulled straight after its listener is removed.
    buttonLoginToLoginView.setOnClickListener(null);
    buttonLoginToLoginView = null;
    buttonLoginToRegisterView.setOnClickListener(null);
    buttonLoginToRegisterView = null;
    imageViewLoginQqView.setOnClickListener(null);
    imageViewLoginQqView = null;
    imageViewLoginWeChatView.setOnClickListener(null);
    imageViewLoginWeChatView = null;
    textViewUsernameClearView.setOnClickListener(null);
    textViewUsernameClearView = null;
    textViewPasswordClearView.setOnClickListener(null);
    textViewPasswordClearView = null;
    relativeLayoutLoginForgetView.setOnClickListener(null);
    relativeLayoutLoginForgetView = null;

    // Nulled last, so that any later call hits the guard above.
    this.target = null;
  }
}
