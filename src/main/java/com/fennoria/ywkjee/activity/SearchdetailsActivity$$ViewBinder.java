/*
 * Binds the fourteen views SearchdetailsActivity reads from its layout and routes clicks on six of
 * them to the activity's single onViewClicked handler. bind looks each view up by resource id in
 * the source, casts it to the field's declared type and stores it on the target, and unbind clears
 * the same fields. bind has to run after the layout is set and before the activity touches any of
 * these fields.
 */
package com.fennoria.ywkjee.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.baiiu.filter.DropDownMenu;
import com.fennoria.ywkjee.R;

public class SearchdetailsActivity$$ViewBinder<T extends SearchdetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout fails here, with the
   * quoted field name in the message, instead of leaving a null field. castView fails the same way
   * when the view's class does not match the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in the shared local so the instance stored on the field is the same one
    // that gets the click listener.
    view = (View) finder.findRequiredView(source, R.id.search_backLayout, "field 'searchBackLayout' and method 'onViewClicked'");
    target.searchBackLayout = (RelativeLayout) finder.castView(view, R.id.search_backLayout, "field 'searchBackLayout'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // re-enabled on the next main-loop pass, so a rapid double tap calls onViewClicked once. The
    // handler tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression, since the local is
    // only needed when a listener is attached.
    target.textViewSearchIcon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_search_icon, "field 'textViewSearchIcon'"), R.id.textView_search_icon, "field 'textViewSearchIcon'");
    target.editTextSearchHint = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.editText_search_hint, "field 'editTextSearchHint'"), R.id.editText_search_hint, "field 'editTextSearchHint'");
    target.textViewSearchIcon2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'"), R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    target.frameLayoutSearch = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameLayout_search, "field 'frameLayoutSearch'"), R.id.frameLayout_search, "field 'frameLayoutSearch'");
    view = (View) finder.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
    target.searchTitleRight = (TextView) finder.castView(view, R.id.search_titleRight, "field 'searchTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop' and method 'onViewClicked'");
    target.relativeLayoutSearchTop = (RelativeLayout) finder.castView(view, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewShow = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'"), R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.xrefreshview = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'"), R.id.xrefreshview, "field 'xrefreshview'");
    // The no-data image and the frame around it both forward clicks to the same handler. The
    // activity switches on the clicked view's id.
    view = (View) finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = (ImageView) finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = (FrameLayout) finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayoutAnim = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'"), R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    target.filterDropDownView = (DropDownMenu) finder.castView((View) finder.findRequiredView(source, R.id.filterDropDownView, "field 'filterDropDownView'"), R.id.filterDropDownView, "field 'filterDropDownView'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent' and method 'onViewClicked'");
    target.relativeLayoutSearchContent = (RelativeLayout) finder.castView(view, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.searchBackLayout = null;
    target.textViewSearchIcon = null;
    target.editTextSearchHint = null;
    target.textViewSearchIcon2 = null;
    target.frameLayoutSearch = null;
    target.searchTitleRight = null;
    target.relativeLayoutSearchTop = null;
    target.recyclerViewShow = null;
    target.xrefreshview = null;
    target.imageViewPositionNodata = null;
    target.frameLayoutPositionNodata = null;
    target.frameLayoutAnim = null;
    target.filterDropDownView = null;
    target.relativeLayoutSearchContent = null;
  }
}
