/*
 * Finds each view the contact screen needs by resource id, casts it to its widget type and stores
 * it in a field of the target activity. It wires debounced click listeners on the title-right text
 * and twelve row layouts, and every one of them calls the activity's single onViewClicked handler.
 * The remaining text views, the left title, the back layout and the loading overlay are only
 * stored, with no listeners. unbind nulls the same 28 fields. bind has to run after the layout is
 * inflated, because every lookup is required and fails when its id is absent.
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
 * Typed to ContactWayActivity or a subclass so it can assign the activity's package-visible view
 * fields directly; those fields cannot be made private without breaking these assignments.
 */
public class ContactWayActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.ContactWayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its view is
    // found and before the variable is reassigned; the listeners capture the final target, not
    // this variable.
    View view;
    view = finder.findRequiredView(source, R.id.textView_Title, "field 'textViewTitle'");
    target.textViewTitle = finder.<TextView>castView(view, R.id.textView_Title, "field 'textViewTitle'");
    // The description names both the field and the method, so a missing id reports that the click
    // handler could not be wired either.
    view = finder.findRequiredView(source, R.id.textView_titleRight, "field 'textViewTitleRight' and method 'onViewClicked'");
    target.textViewTitleRight = finder.<TextView>castView(view, R.id.textView_titleRight, "field 'textViewTitleRight'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // reset it posts after the first one, so a quick double tap starts one editor screen, not two.
    // Every row below forwards to the same onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_contact, "field 'relativeLayoutContact' and method 'onViewClicked'");
    target.relativeLayoutContact = finder.<RelativeLayout>castView(view, R.id.relativeLayout_contact, "field 'relativeLayoutContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_phone, "field 'relativeLayoutPhone' and method 'onViewClicked'");
    target.relativeLayoutPhone = finder.<RelativeLayout>castView(view, R.id.relativeLayout_phone, "field 'relativeLayoutPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_landline_number, "field 'relativeLayoutLandlineNumber' and method 'onViewClicked'");
    target.relativeLayoutLandlineNumber = finder.<RelativeLayout>castView(view, R.id.relativeLayout_landline_number, "field 'relativeLayoutLandlineNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_fax_no, "field 'relativeLayoutFaxNo' and method 'onViewClicked'");
    target.relativeLayoutFaxNo = finder.<RelativeLayout>castView(view, R.id.relativeLayout_fax_no, "field 'relativeLayoutFaxNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_email_no, "field 'relativeLayoutEmailNo' and method 'onViewClicked'");
    target.relativeLayoutEmailNo = finder.<RelativeLayout>castView(view, R.id.relativeLayout_email_no, "field 'relativeLayoutEmailNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_qq, "field 'relativeLayoutQq' and method 'onViewClicked'");
    target.relativeLayoutQq = finder.<RelativeLayout>castView(view, R.id.relativeLayout_qq, "field 'relativeLayoutQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_com_web, "field 'relativeLayoutComWeb' and method 'onViewClicked'");
    target.relativeLayoutComWeb = finder.<RelativeLayout>castView(view, R.id.relativeLayout_com_web, "field 'relativeLayoutComWeb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The area row is wired like the others, but the activity reads the area result from shared
    // preferences rather than from an activity result.
    view = finder.findRequiredView(source, R.id.relativeLayout_area, "field 'relativeLayoutArea' and method 'onViewClicked'");
    target.relativeLayoutArea = finder.<RelativeLayout>castView(view, R.id.relativeLayout_area, "field 'relativeLayoutArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_address, "field 'relativeLayoutAddress' and method 'onViewClicked'");
    target.relativeLayoutAddress = finder.<RelativeLayout>castView(view, R.id.relativeLayout_address, "field 'relativeLayoutAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_bus_route, "field 'relativeLayoutBusRoute' and method 'onViewClicked'");
    target.relativeLayoutBusRoute = finder.<RelativeLayout>castView(view, R.id.relativeLayout_bus_route, "field 'relativeLayoutBusRoute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // relativeLayout_coordinate and relativeLayout_coordinate_address are separate ids, and each
    // gets its own field and its own listener.
    view = finder.findRequiredView(source, R.id.relativeLayout_coordinate, "field 'relativeLayoutCoordinate' and method 'onViewClicked'");
    target.relativeLayoutCoordinate = finder.<RelativeLayout>castView(view, R.id.relativeLayout_coordinate, "field 'relativeLayoutCoordinate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_coordinate_address, "field 'relativeLayoutCoordinateAddress' and method 'onViewClicked'");
    target.relativeLayoutCoordinateAddress = finder.<RelativeLayout>castView(view, R.id.relativeLayout_coordinate_address, "field 'relativeLayoutCoordinateAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are display-only and get no listeners. These text views are the ones
    // that initData, the network callbacks and onActivityResult write values or placeholder text
    // into.
    view = finder.findRequiredView(source, R.id.textView_contact, "field 'textViewContact'");
    target.textViewContact = finder.<TextView>castView(view, R.id.textView_contact, "field 'textViewContact'");
    view = finder.findRequiredView(source, R.id.textView_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.<TextView>castView(view, R.id.textView_phone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.textView_landline_number, "field 'textViewLandlineNumber'");
    target.textViewLandlineNumber = finder.<TextView>castView(view, R.id.textView_landline_number, "field 'textViewLandlineNumber'");
    view = finder.findRequiredView(source, R.id.textView_fax_no, "field 'textViewFaxNo'");
    target.textViewFaxNo = finder.<TextView>castView(view, R.id.textView_fax_no, "field 'textViewFaxNo'");
    view = finder.findRequiredView(source, R.id.textView_email_no, "field 'textViewEmailNo'");
    target.textViewEmailNo = finder.<TextView>castView(view, R.id.textView_email_no, "field 'textViewEmailNo'");
    view = finder.findRequiredView(source, R.id.textView_qq, "field 'textViewQq'");
    target.textViewQq = finder.<TextView>castView(view, R.id.textView_qq, "field 'textViewQq'");
    view = finder.findRequiredView(source, R.id.textView_com_web, "field 'textViewComWeb'");
    target.textViewComWeb = finder.<TextView>castView(view, R.id.textView_com_web, "field 'textViewComWeb'");
    view = finder.findRequiredView(source, R.id.textView_area, "field 'textViewArea'");
    target.textViewArea = finder.<TextView>castView(view, R.id.textView_area, "field 'textViewArea'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.<TextView>castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.textView_bus_route, "field 'textViewBusRoute'");
    target.textViewBusRoute = finder.<TextView>castView(view, R.id.textView_bus_route, "field 'textViewBusRoute'");
    view = finder.findRequiredView(source, R.id.textView_coordinate_address, "field 'textViewCoordinateAddress'");
    target.textViewCoordinateAddress = finder.<TextView>castView(view, R.id.textView_coordinate_address, "field 'textViewCoordinateAddress'");
    // The left title text and the back layout are bound for manage mode, where the activity hides
    // the first and shows the second with its own click listener.
    view = finder.findRequiredView(source, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    target.textViewTitleLeft = finder.<TextView>castView(view, R.id.textView_titleLeft, "field 'textViewTitleLeft'");
    view = finder.findRequiredView(source, R.id.base_backLayout, "field 'baseBackLayout'");
    target.baseBackLayout = finder.<RelativeLayout>castView(view, R.id.base_backLayout, "field 'baseBackLayout'");
    // The loading overlay is shown around each request; the activity gives it an empty click
    // listener so taps do not reach the rows beneath.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = finder.<FrameLayout>castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  @Override
  public void unbind(T target) {
    target.textViewTitle = null;
    target.textViewTitleRight = null;
    target.relativeLayoutContact = null;
    target.relativeLayoutPhone = null;
    target.relativeLayoutLandlineNumber = null;
    target.relativeLayoutFaxNo = null;
    target.relativeLayoutEmailNo = null;
    target.relativeLayoutQq = null;
    target.relativeLayoutComWeb = null;
    target.relativeLayoutArea = null;
    target.relativeLayoutAddress = null;
    target.relativeLayoutBusRoute = null;
    target.relativeLayoutCoordinate = null;
    target.relativeLayoutCoordinateAddress = null;
    target.textViewContact = null;
    target.textViewPhone = null;
    target.textViewLandlineNumber = null;
    target.textViewFaxNo = null;
    target.textViewEmailNo = null;
    target.textViewQq = null;
    target.textViewComWeb = null;
    target.textViewArea = null;
    target.textViewAddress = null;
    target.textViewBusRoute = null;
    target.textViewCoordinateAddress = null;
    target.textViewTitleLeft = null;
    target.baseBackLayout = null;
    target.frameLayoutAnim = null;
  }
}
