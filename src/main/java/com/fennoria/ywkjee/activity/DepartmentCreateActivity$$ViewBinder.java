/*
 * Connects DepartmentCreateActivity's widget fields to the views of its inflated layout and sends
 * their clicks back to the activity. bind looks up every view by resource id, casts it to the
 * field's declared type and stores it straight on the target. The six editable rows, the delete
 * row and the overlay frame also get a click listener. unbind clears exactly the fields bind set,
 * so a field added to one method has to be added to the other. The activity triggers bind through
 * ButterKnife.bind(this) in onCreate, before it touches any field.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * The type parameter is bounded by the activity, so every field and handler is reached through T.
 * A subclass of the activity can therefore use the same binder.
 */
public class DepartmentCreateActivity$$ViewBinder<T extends DepartmentCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is used by the cast and, for clickable
    // rows, by the listener before the next lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout. A
    // renamed layout id therefore shows up here, at bind time, rather than as a null field later.
    view = finder.findRequiredView(source, R.id.textView_departmentName_right, "field 'textViewDepartmentNameRight'");
    // castView converts the found View to the field's type, TextView in this case. A layout whose
    // view has an incompatible type is reported with the same description text.
    target.textViewDepartmentNameRight = finder.castView(view, R.id.textView_departmentName_right, "field 'textViewDepartmentNameRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentName_input, "field 'textViewDepartmentNameInput'");
    target.textViewDepartmentNameInput = finder.castView(view, R.id.textView_departmentName_input, "field 'textViewDepartmentNameInput'");
    // The description names both a field and a method because this row is stored on the target and
    // also receives a click handler.
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentName, "field 'relativeLayoutDepartmentName' and method 'onViewClicked'");
    target.relativeLayoutDepartmentName = finder.castView(view, R.id.relativeLayout_departmentName, "field 'relativeLayoutDepartmentName'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on a row starts the
    // editor screen once rather than twice. The anonymous class captures the final target
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The six row listeners and the delete-row listener all call the same onViewClicked(View).
        // The activity tells them apart by the clicked view's id, so the ids here must match the
        // cases there.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_departmentContacts_right, "field 'textViewDepartmentContactsRight'");
    target.textViewDepartmentContactsRight = finder.castView(view, R.id.textView_departmentContacts_right, "field 'textViewDepartmentContactsRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentContacts_input, "field 'textViewDepartmentContactsInput'");
    target.textViewDepartmentContactsInput = finder.castView(view, R.id.textView_departmentContacts_input, "field 'textViewDepartmentContactsInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentContacts, "field 'relativeLayoutDepartmentContacts' and method 'onViewClicked'");
    target.relativeLayoutDepartmentContacts = finder.castView(view, R.id.relativeLayout_departmentContacts, "field 'relativeLayoutDepartmentContacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_departmentPhone_right, "field 'textViewDepartmentPhoneRight'");
    target.textViewDepartmentPhoneRight = finder.castView(view, R.id.textView_departmentPhone_right, "field 'textViewDepartmentPhoneRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentPhone_input, "field 'textViewDepartmentPhoneInput'");
    target.textViewDepartmentPhoneInput = finder.castView(view, R.id.textView_departmentPhone_input, "field 'textViewDepartmentPhoneInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentPhone, "field 'relativeLayoutDepartmentPhone' and method 'onViewClicked'");
    target.relativeLayoutDepartmentPhone = finder.castView(view, R.id.relativeLayout_departmentPhone, "field 'relativeLayoutDepartmentPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_departmentLandline_right, "field 'textViewDepartmentLandlineRight'");
    target.textViewDepartmentLandlineRight = finder.castView(view, R.id.textView_departmentLandline_right, "field 'textViewDepartmentLandlineRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentLandline_input, "field 'textViewDepartmentLandlineInput'");
    target.textViewDepartmentLandlineInput = finder.castView(view, R.id.textView_departmentLandline_input, "field 'textViewDepartmentLandlineInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentLandline, "field 'relativeLayoutDepartmentLandline' and method 'onViewClicked'");
    target.relativeLayoutDepartmentLandline = finder.castView(view, R.id.relativeLayout_departmentLandline, "field 'relativeLayoutDepartmentLandline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_departmentFax_right, "field 'textViewDepartmentFaxRight'");
    target.textViewDepartmentFaxRight = finder.castView(view, R.id.textView_departmentFax_right, "field 'textViewDepartmentFaxRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentFax_input, "field 'textViewDepartmentFaxInput'");
    target.textViewDepartmentFaxInput = finder.castView(view, R.id.textView_departmentFax_input, "field 'textViewDepartmentFaxInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentFax, "field 'relativeLayoutDepartmentFax' and method 'onViewClicked'");
    target.relativeLayoutDepartmentFax = finder.castView(view, R.id.relativeLayout_departmentFax, "field 'relativeLayoutDepartmentFax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textView_departmentEmail_right, "field 'textViewDepartmentEmailRight'");
    target.textViewDepartmentEmailRight = finder.castView(view, R.id.textView_departmentEmail_right, "field 'textViewDepartmentEmailRight'");
    view = finder.findRequiredView(source, R.id.textView_departmentEmail_input, "field 'textViewDepartmentEmailInput'");
    target.textViewDepartmentEmailInput = finder.castView(view, R.id.textView_departmentEmail_input, "field 'textViewDepartmentEmailInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_departmentEmail, "field 'relativeLayoutDepartmentEmail' and method 'onViewClicked'");
    target.relativeLayoutDepartmentEmail = finder.castView(view, R.id.relativeLayout_departmentEmail, "field 'relativeLayoutDepartmentEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete row is wired with a click listener no matter which mode the screen is in. Whether
    // it is visible is decided later, in the activity's initView.
    view = finder.findRequiredView(source, R.id.relativeLayout_department_delete, "field 'relativeLayoutDepartmentDelete' and method 'onViewClicked'");
    target.relativeLayoutDepartmentDelete = finder.castView(view, R.id.relativeLayout_department_delete, "field 'relativeLayoutDepartmentDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iconDelete is stored without a listener; the activity only sets its typeface.
    view = finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
    target.iconDelete = finder.castView(view, R.id.icon_delete, "field 'iconDelete'");
    // The overlay frame is the only view bound to the no-argument onViewClicked rather than the
    // View variant.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener does not last: the activity's initView calls setOnClickListener on the
        // same view after bind, and a view keeps only its most recent listener.
        target.onViewClicked();
      }
    });
  }

  /**
   * Only drops the references held in the target's fields. The click listeners set in bind stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigns them, which makes it easy to check that
    // both lists stay in step.
    target.textViewDepartmentNameRight = null;
    target.textViewDepartmentNameInput = null;
    target.relativeLayoutDepartmentName = null;
    target.textViewDepartmentContactsRight = null;
    target.textViewDepartmentContactsInput = null;
    target.relativeLayoutDepartmentContacts = null;
    target.textViewDepartmentPhoneRight = null;
    target.textViewDepartmentPhoneInput = null;
    target.relativeLayoutDepartmentPhone = null;
    target.textViewDepartmentLandlineRight = null;
    target.textViewDepartmentLandlineInput = null;
    target.relativeLayoutDepartmentLandline = null;
    target.textViewDepartmentFaxRight = null;
    target.textViewDepartmentFaxInput = null;
    target.relativeLayoutDepartmentFax = null;
    target.textViewDepartmentEmailRight = null;
    target.textViewDepartmentEmailInput = null;
    target.relativeLayoutDepartmentEmail = null;
    target.relativeLayoutDepartmentDelete = null;
    target.iconDelete = null;
    target.frameLayoutAnim = null;
  }
}
