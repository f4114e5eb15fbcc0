/*
 * Looks up MainActivity's four tab radio buttons, their radio group, an unread-count text view and
 * an animation frame by id, and stores each one in the activity's field. Each lookup fails with an
 * exception naming the field if the view is missing or of the wrong type. unbind nulls those seven
 * fields and its own target reference, so a second call throws.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.radioButtonMainNews = Utils.findRequiredViewAsType(source, R.id.radioButton_main_news, "field 'radioButtonMainNews'", RadioButton.class);
    target.radioButtonMainDiscover = Utils.findRequiredViewAsType(source, R.id.radioButton_main_discover, "field 'radioButtonMainDiscover'", RadioButton.class);
    target.radioButtonMainPosition = Utils.findRequiredViewAsType(source, R.id.radioButton_main_position, "field 'radioButtonMainPosition'", RadioButton.class);
    target.radioButtonMainManager = Utils.findRequiredViewAsType(source, R.id.radioButton_main_manager, "field 'radioButtonMainManager'", RadioButton.class);
    target.radioGroupMain = Utils.findRequiredViewAsType(source, R.id.radioGroup_main, "field 'radioGroupMain'", RadioGroup.class);
    // The unread-count view is only bound here and gets no listener, so setting its text is up to
    // the activity.
    target.allUnreadNumber = Utils.findRequiredViewAsType(source, R.id.all_unread_number, "field 'allUnreadNumber'", TextView.class);
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and this exception stops a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioButtonMainNews = null;
    target.radioButtonMainDiscover = null;
    target.radioButtonMainPosition = null;
    target.radioButtonMainManager = null;
    target.radioGroupMain = null;
    target.allUnreadNumber = null;
    target.frameLayoutAnim = null;

    this.target = null;
  }
}
