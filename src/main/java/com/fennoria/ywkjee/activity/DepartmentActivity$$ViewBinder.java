/*
 * Connects DepartmentActivity's fields to its layout. bind looks up five views by id, casts each
 * to its declared widget type and assigns it, and unbind sets the same fields back to null. The
 * no-data image and its container both forward taps to the activity's onViewClicked, so that
 * handler must tell them apart by view id.
 */
package com.fennoria.ywkjee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.fennoria.ywkjee.R;

public class DepartmentActivity$$ViewBinder<T extends DepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes bind fail, and the quoted field name appears in
    // the error message.
    view = finder.findRequiredView(source, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    target.recyclerViewDepartment = (RecyclerView) finder.castView(view, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = (XRefreshView) finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_department_nodepartment, "field 'imageViewDepartmentNodepartment' and method 'onViewClicked'");
    target.imageViewDepartmentNodepartment = (ImageView) finder.castView(view, R.id.imageView_department_nodepartment, "field 'imageViewDepartmentNodepartment'");
    // The debouncing listener collapses rapid repeat taps into one call, so a single tap sends a
    // single retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_department_nodepartment, "field 'frameLayoutDepartmentNodepartment' and method 'onViewClicked'");
    target.frameLayoutDepartmentNodepartment = (FrameLayout) finder.castView(view, R.id.frameLayout_department_nodepartment, "field 'frameLayoutDepartmentNodepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The loading overlay gets no click listener here; the activity sets its own in initView.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.frameLayoutAnim = (FrameLayout) finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
  }

  /**
   * After this call the activity's view fields are null, so code that runs later must not use
   * them.
   */
  @Override public void unbind(T target) {
    target.recyclerViewDepartment = null;
    target.xrefreshview = null;
    target.imageViewDepartmentNodepartment = null;
    target.frameLayoutDepartmentNodepartment = null;
    target.frameLayoutAnim = null;
  }
}
