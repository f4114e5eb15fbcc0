/*
 * Fills PermitActivity's four check-box fields from the layout by id, and each lookup fails with
 * an exception naming the field if the view is missing or is not a CheckBox. unbind nulls the four
 * fields and then the target, so a repeat call throws.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

public class PermitActivity_ViewBinding<T extends PermitActivity> implements Unbinder {
  protected T target;

  /**
   * These fields must be filled before the activity's initData calls setChecked on them.
   */
  @UiThread
  public PermitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.permit1 = Utils.findRequiredViewAsType(source, R.id.permit1, "field 'permit1'", CheckBox.class);
    target.permit2 = Utils.findRequiredViewAsType(source, R.id.permit2, "field 'permit2'", CheckBox.class);
    target.permit3 = Utils.findRequiredViewAsType(source, R.id.permit3, "field 'permit3'", CheckBox.class);
    target.permit4 = Utils.findRequiredViewAsType(source, R.id.permit4, "field 'permit4'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the fields were already cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.permit1 = null;
    target.permit2 = null;
    target.permit3 = null;
    target.permit4 = null;

    this.target = null;
  }
}
