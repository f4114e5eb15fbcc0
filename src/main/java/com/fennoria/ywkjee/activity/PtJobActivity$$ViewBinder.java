/*
 * Connects PtJobActivity to its layout. bind finds five views by resource ID, stores them in the
 * activity's fields, and sends taps on the empty-state image, its frame and the loading overlay to
 * onViewClicked. unbind clears the same five fields and belongs after bind.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

public class PtJobActivity$$ViewBinder<T extends com.fennoria.ywkjee.activity.PtJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the ID is missing, so the content view
    // must be set before bind.
    view = finder.findRequiredView(source, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    target.recyclerViewDepartment = finder.castView(view, R.id.recyclerView_department, "field 'recyclerViewDepartment'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_department_noSearcher, "field 'imageViewDepartmentNoSearcher' and method 'onViewClicked'");
    target.imageViewDepartmentNoSearcher = finder.castView(view, R.id.imageView_department_noSearcher, "field 'imageViewDepartmentNoSearcher'");
    // Debouncing drops a quick second tap, so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_department_noSearcher, "field 'frameLayoutDepartmentNoSearcher' and method 'onViewClicked'");
    target.frameLayoutDepartmentNoSearcher = finder.castView(view, R.id.frameLayout_department_noSearcher, "field 'frameLayoutDepartmentNoSearcher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener makes the overlay clickable, so while it is visible it absorbs taps.
    // onViewClicked has no case for its ID, or for the empty-state frame, so those taps do nothing
    // else.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerViewDepartment = null;
    target.xrefreshview = null;
    target.imageViewDepartmentNoSearcher = null;
    target.frameLayoutDepartmentNoSearcher = null;
    target.frameLayoutAnim = null;
  }
}
