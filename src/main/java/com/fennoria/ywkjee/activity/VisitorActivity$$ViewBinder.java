/*
 * Binds VisitorActivity's two radio buttons, their radio group and the fragment container by id.
 * Each lookup is required, so a layout without one of these ids fails during bind rather than
 * leaving a null field.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class VisitorActivity$$ViewBinder<T extends VisitorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioButton_visitor_position, "field 'radioButtonVisitorPosition'");
    target.radioButtonVisitorPosition = finder.castView(view, R.id.radioButton_visitor_position, "field 'radioButtonVisitorPosition'");
    view = finder.findRequiredView(source, R.id.radioButton_visitor_com, "field 'radioButtonVisitorCom'");
    target.radioButtonVisitorCom = finder.castView(view, R.id.radioButton_visitor_com, "field 'radioButtonVisitorCom'");
    view = finder.findRequiredView(source, R.id.radioGroup_visitor, "field 'radioGroupVisitor'");
    target.radioGroupVisitor = finder.castView(view, R.id.radioGroup_visitor, "field 'radioGroupVisitor'");
    view = finder.findRequiredView(source, R.id.layout_visitor_container, "field 'layoutVisitorContainer'");
    target.layoutVisitorContainer = finder.castView(view, R.id.layout_visitor_container, "field 'layoutVisitorContainer'");
  }

  /**
   * Only the four fields are nulled; any listener the activity set on the radio group remains on
   * the view.
   */
  @Override public void unbind(T target) {
    target.radioButtonVisitorPosition = null;
    target.radioButtonVisitorCom = null;
    target.radioGroupVisitor = null;
    target.layoutVisitorContainer = null;
  }
}
