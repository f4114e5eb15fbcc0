/*
 * Connects WelfareActivity's view fields to layout views by id and attaches the add button's click
 * handler, while unbind clears the same six fields. Each lookup pairs findRequiredView, which
 * fails when the id is absent from the layout, with castView to the field's declared type. The
 * description string passed with each lookup is used only in that failure message.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennoria.ywkjee.R;

public class WelfareActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.WelfareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tagcontainerLayout_myWelfare, "field 'tagcontainerLayoutMyWelfare'");
    target.tagcontainerLayoutMyWelfare = finder.castView(view, R.id.tagcontainerLayout_myWelfare, "field 'tagcontainerLayoutMyWelfare'");
    view = finder.findRequiredView(source, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
    target.tagcontainerLayoutAllWelfare = finder.castView(view, R.id.tagcontainerLayout_allWelfare, "field 'tagcontainerLayoutAllWelfare'");
    view = finder.findRequiredView(source, R.id.editText_welfareAdd, "field 'editTextWelfareAdd'");
    target.editTextWelfareAdd = finder.castView(view, R.id.editText_welfareAdd, "field 'editTextWelfareAdd'");
    // One view serves as both a field and a click source, so its lookup description names both.
    // The DebouncingOnClickListener keeps taps arriving in quick succession from each reaching
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.button_welfareAdd, "field 'buttonWelfareAdd' and method 'onViewClicked'");
    target.buttonWelfareAdd = finder.castView(view, R.id.button_welfareAdd, "field 'buttonWelfareAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_welfare, "field 'activityWelfare'");
    target.activityWelfare = finder.castView(view, R.id.activity_welfare, "field 'activityWelfare'");
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references that bind set so the target no longer holds these views. The listener
    // stays attached to the button view itself.
    target.tagcontainerLayoutMyWelfare = null;
    target.tagcontainerLayoutAllWelfare = null;
    target.editTextWelfareAdd = null;
    target.buttonWelfareAdd = null;
    target.activityWelfare = null;
    target.frameLayoutAnim = null;
  }
}
