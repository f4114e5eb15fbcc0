/*
 * Binds the six views of a ChangepswActivity, three icon TextViews and three EditTexts, into the
 * activity's fields by id. Each view is found with findRequiredView and cast to its field's type
 * before assignment, so a missing id or a view of another type fails during bind rather than on
 * later use. No click handlers are attached, because the activity's save action comes through
 * onRBtnClick. unbind nulls the same six fields, dropping the activity's references to its view
 * hierarchy.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class ChangepswActivity$$ViewBinder<T extends ChangepswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_changePsw_oldPsw, "field 'iconChangePswOldPsw'");
    target.iconChangePswOldPsw = (TextView) finder.castView(view, R.id.icon_changePsw_oldPsw, "field 'iconChangePswOldPsw'");
    view = finder.findRequiredView(source, R.id.editText_changePsw_oldPsw, "field 'editTextChangePswOldPsw'");
    target.editTextChangePswOldPsw = (EditText) finder.castView(view, R.id.editText_changePsw_oldPsw, "field 'editTextChangePswOldPsw'");
    view = finder.findRequiredView(source, R.id.icon_changePsw_newPsw, "field 'iconChangePswNewPsw'");
    target.iconChangePswNewPsw = (TextView) finder.castView(view, R.id.icon_changePsw_newPsw, "field 'iconChangePswNewPsw'");
    view = finder.findRequiredView(source, R.id.editText_changePsw_newPsw, "field 'editTextChangePswNewPsw'");
    target.editTextChangePswNewPsw = (EditText) finder.castView(view, R.id.editText_changePsw_newPsw, "field 'editTextChangePswNewPsw'");
    view = finder.findRequiredView(source, R.id.icon_changePsw_newPsw2, "field 'iconChangePswNewPsw2'");
    target.iconChangePswNewPsw2 = (TextView) finder.castView(view, R.id.icon_changePsw_newPsw2, "field 'iconChangePswNewPsw2'");
    view = finder.findRequiredView(source, R.id.editText_changePsw_newPsw2, "field 'editTextChangePswNewPsw2'");
    target.editTextChangePswNewPsw2 = (EditText) finder.castView(view, R.id.editText_changePsw_newPsw2, "field 'editTextChangePswNewPsw2'");
  }

  @Override public void unbind(T target) {
    target.iconChangePswOldPsw = null;
    target.editTextChangePswOldPsw = null;
    target.iconChangePswNewPsw = null;
    target.editTextChangePswNewPsw = null;
    target.iconChangePswNewPsw2 = null;
    target.editTextChangePswNewPsw2 = null;
  }
}
