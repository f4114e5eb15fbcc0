/*
 * Connects the search activity's view fields to the views in its layout, and sends clicks from six
 * of those views to the activity's single click handler. bind looks up each id in turn, casts the
 * view to the field's type and stores it on the target. unbind later sets the same fourteen fields
 * back to null. Binding has to run after the layout is set, because every lookup is required.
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

/**
 * The class is generic over T, so the same binder also serves subclasses of the activity. The
 * target fields cannot be private, because this class assigns them directly.
 */
public class PtSearchdetailsActivity$$ViewBinder<T extends PtSearchdetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * has another type. The quoted text names the field and method in that error, so a layout change
   * that drops or retypes any of these ids fails at bind time, not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_backIcon, "field 'searchBackIcon' and method 'onViewClicked'");
    target.searchBackIcon = finder.castView(view, R.id.search_backIcon, "field 'searchBackIcon'");
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a quick double tap does not run onViewClicked twice. All six listeners call the same
    // handler, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are only stored here; the activity sets up their behaviour itself
    // after binding.
    view = finder.findRequiredView(source, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    target.textViewSearchIcon = finder.castView(view, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    view = finder.findRequiredView(source, R.id.editText_search_hint, "field 'editTextSearchHint'");
    target.editTextSearchHint = finder.castView(view, R.id.editText_search_hint, "field 'editTextSearchHint'");
    view = finder.findRequiredView(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    target.textViewSearchIcon2 = finder.castView(view, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    view = finder.findRequiredView(source, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    target.frameLayoutSearch = finder.castView(view, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    view = finder.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
    target.searchTitleRight = finder.castView(view, R.id.search_titleRight, "field 'searchTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop' and method 'onViewClicked'");
    target.relativeLayoutSearchTop = finder.castView(view, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_show, "field 'recyclerViewShow'");
    target.recyclerViewShow = finder.castView(view, R.id.recyclerView_show, "field 'recyclerViewShow'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xrefreshview'");
    target.xrefreshview = finder.castView(view, R.id.xrefreshview, "field 'xrefreshview'");
    view = finder.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = finder.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = finder.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drop-down menu and the content layout are bound last. The activity attaches its own menu
    // adapter and touch listener to them once bind returns.
    view = finder.findRequiredView(source, R.id.filterDropDownView, "field 'filterDropDownView'");
    target.filterDropDownView = finder.castView(view, R.id.filterDropDownView, "field 'filterDropDownView'");
    view = finder.findRequiredView(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
    target.relativeLayoutSearchContent = finder.castView(view, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
  }

  /**
   * Clears every field that bind assigned, so the activity stops holding these views. Any use of
   * them after unbind finds null.
   */
  @Override public void unbind(T target) {
    target.searchBackIcon = null;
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
