/*
 * Binds the search-results screen's views into a SearchdetailsActivity and later releases them.
 * The constructor looks up 14 views by id in a source view, assigns each to a field of the target,
 * and attaches a Butter Knife DebouncingOnClickListener to six of them. Every one of those
 * listeners forwards the click to target.onViewClicked(View). The six clickable views are also
 * kept in private fields so that unbind() can detach their listeners. unbind() must run at most
 * once after construction: it nulls the target's fields, removes the listeners and then clears
 * target.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.baiiu.filter.DropDownMenu;
import com.fennoria.ywkjee.R;

/**
 * T is bounded by SearchdetailsActivity so the constructor can assign its view fields and call its
 * onViewClicked(View) directly.
 */
public class SearchdetailsActivity_ViewBinding<T extends SearchdetailsActivity> implements Unbinder {
  /**
   * Set once by the constructor and nulled as the last step of unbind(); a null value is how
   * unbind() detects a second call.
   */
  protected T target;

  /**
   * Each of these six private fields holds a view that received a click listener, so unbind() can
   * later pass null to its setOnClickListener.
   */
  private View searchBackLayoutView;

  private View searchTitleRightView;

  private View relativeLayoutSearchTopView;

  private View imageViewPositionNodataView;

  private View frameLayoutPositionNodataView;

  private View relativeLayoutSearchContentView;

  /**
   * Must run on the UI thread. source must contain every id listed below. A missing view or a view
   * of the wrong class makes Utils throw IllegalStateException partway through, and the target
   * fields assigned before that point stay set.
   */
  @UiThread
  public SearchdetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. Its raw View reference is needed both for the cast into the
    // target field and for storing in a private field.
    View view;
    // The description string only appears in the exception message if R.id.search_backLayout is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.search_backLayout, "field 'searchBackLayout' and method 'onViewClicked'");
    target.searchBackLayout = Utils.castView(view, R.id.search_backLayout, "field 'searchBackLayout'", RelativeLayout.class);
    searchBackLayoutView = view;
    // The anonymous listener captures the final target parameter, so the view keeps a reference to
    // the activity until unbind() removes the listener. Rapid repeated clicks are dropped before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and are not kept in a private field,
    // so unbind() only nulls them on the target.
    target.textViewSearchIcon = Utils.findRequiredViewAsType(source, R.id.textView_search_icon, "field 'textViewSearchIcon'", TextView.class);
    target.editTextSearchHint = Utils.findRequiredViewAsType(source, R.id.editText_search_hint, "field 'editTextSearchHint'", EditText.class);
    target.textViewSearchIcon2 = Utils.findRequiredViewAsType(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'", TextView.class);
    target.frameLayoutSearch = Utils.findRequiredViewAsType(source, R.id.frameLayout_search, "field 'frameLayoutSearch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
    target.searchTitleRight = Utils.castView(view, R.id.search_titleRight, "field 'searchTitleRight'", TextView.class);
    searchTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop' and method 'onViewClicked'");
    target.relativeLayoutSearchTop = Utils.castView(view, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'", RelativeLayout.class);
    relativeLayoutSearchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewShow = Utils.findRequiredViewAsType(source, R.id.recyclerView_show, "field 'recyclerViewShow'", RecyclerView.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.imageView_position_nodata, "field 'imageViewPositionNodata' and method 'onViewClicked'");
    target.imageViewPositionNodata = Utils.castView(view, R.id.imageView_position_nodata, "field 'imageViewPositionNodata'", ImageView.class);
    imageViewPositionNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata' and method 'onViewClicked'");
    target.frameLayoutPositionNodata = Utils.castView(view, R.id.frameLayout_position_nodata, "field 'frameLayoutPositionNodata'", FrameLayout.class);
    frameLayoutPositionNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // frameLayoutAnim is bound here without a click listener.
    target.frameLayoutAnim = Utils.findRequiredViewAsType(source, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    target.filterDropDownView = Utils.findRequiredViewAsType(source, R.id.filterDropDownView, "field 'filterDropDownView'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent' and method 'onViewClicked'");
    target.relativeLayoutSearchContent = Utils.castView(view, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'", RelativeLayout.class);
    relativeLayoutSearchContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 14 target fields are nulled, including those that never had a listener.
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

    // Removing each listener drops the view's reference to the captured target before the private
    // field itself is cleared.
    searchBackLayoutView.setOnClickListener(null);
    searchBackLayoutView = null;
    searchTitleRightView.setOnClickListener(null);
    searchTitleRightView = null;
    relativeLayoutSearchTopView.setOnClickListener(null);
    relativeLayoutSearchTopView = null;
    imageViewPositionNodataView.setOnClickListener(null);
    imageViewPositionNodataView = null;
    frameLayoutPositionNodataView.setOnClickListener(null);
    frameLayoutPositionNodataView = null;
    relativeLayoutSearchContentView.setOnClickListener(null);
    relativeLayoutSearchContentView = null;

    // Nulled last so that the guard above rejects any later call.
    this.target = null;
  }
}
