/*
 * Binds the search-criteria form's views into a SearcherCreateActivity and later releases them.
 * The form has twelve rows: address, sort, education, sex, photo, experience, age, current
 * address, hometown, keyword, time and name. Each row contributes a "right" TextView, an "input"
 * TextView and a clickable RelativeLayout. Beyond the rows, the constructor also binds
 * frameLayoutAnim, a delete icon, a delete row, a search Button and a bottom layout. Fourteen
 * views get a DebouncingOnClickListener and are remembered in private fields. Thirteen listeners
 * call target.onViewClicked(View); the delete row calls the no-argument onViewClicked(). unbind()
 * then nulls all 41 target fields, detaches the fourteen listeners and clears target, and may be
 * called only once.
 */
package com.fennoria.ywkjee.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennoria.ywkjee.R;

/**
 * T is bounded by SearcherCreateActivity so the binding can write its view fields and reach both
 * onViewClicked overloads.
 */
public class SearcherCreateActivity_ViewBinding<T extends SearcherCreateActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind(); unbind() treats null as already unbound.
   */
  protected T target;

  /**
   * Each of these fourteen fields stores a view whose click listener unbind() must remove. Views
   * that are only bound and get no listener do not appear here.
   */
  private View relativeLayoutSearcherAddressView;

  private View relativeLayoutSearcherSortView;

  private View relativeLayoutSearcherEduView;

  private View relativeLayoutSearcherSexView;

  private View relativeLayoutSearcherPhotoView;

  private View relativeLayoutSearcherExpView;

  private View relativeLayoutSearcherAgeView;

  private View relativeLayoutSearcherAddressNowView;

  private View relativeLayoutSearcherHometownView;

  private View relativeLayoutSearcherKeywordView;

  private View relativeLayoutSearcherTimeView;

  private View relativeLayoutSearcherNameView;

  private View frameLayoutAnimView;

  private View relativeLayoutSearcherDeleteView;

  /**
   * Must run on the UI thread with a source that contains every id below. If Utils cannot find an
   * id, or the view has the wrong class, IllegalStateException is thrown partway through, and the
   * fields assigned before that point are left set on the target.
   */
  @UiThread
  public SearcherCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds the most recently looked-up clickable view. It is needed for the cast into the target
    // field, for the private field, and for attaching the listener.
    View view;
    // Each row is bound in the same order: the right TextView, then the input TextView, then the
    // row RelativeLayout that receives the click listener.
    target.textViewSearcherAddressRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherAddress_right, "field 'textViewSearcherAddressRight'", TextView.class);
    target.textViewSearcherAddressInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherAddress_input, "field 'textViewSearcherAddressInput'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the raw View must also be
    // stored and given a listener. The description string only appears in the error message if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddress = Utils.castView(view, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress'", RelativeLayout.class);
    relativeLayoutSearcherAddressView = view;
    // The listener captures the final target parameter, so the view references the activity until
    // unbind() clears the listener. Clicks that come in rapid succession are dropped before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so a single onViewClicked(View) on the activity
        // receives all twelve rows, frameLayoutAnim and the two search views, and can tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The sort, education, sex, photo, experience, age, hometown, keyword, time and name rows
    // repeat exactly the pattern of the address row above.
    target.textViewSearcherSortRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherSort_right, "field 'textViewSearcherSortRight'", TextView.class);
    target.textViewSearcherSortInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherSort_input, "field 'textViewSearcherSortInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort' and method 'onViewClicked'");
    target.relativeLayoutSearcherSort = Utils.castView(view, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort'", RelativeLayout.class);
    relativeLayoutSearcherSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherEduRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherEdu_right, "field 'textViewSearcherEduRight'", TextView.class);
    target.textViewSearcherEduInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherEdu_input, "field 'textViewSearcherEduInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu' and method 'onViewClicked'");
    target.relativeLayoutSearcherEdu = Utils.castView(view, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu'", RelativeLayout.class);
    relativeLayoutSearcherEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherSexRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherSex_right, "field 'textViewSearcherSexRight'", TextView.class);
    target.textViewSearcherSexInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherSex_input, "field 'textViewSearcherSexInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex' and method 'onViewClicked'");
    target.relativeLayoutSearcherSex = Utils.castView(view, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex'", RelativeLayout.class);
    relativeLayoutSearcherSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherPhotoRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherPhoto_right, "field 'textViewSearcherPhotoRight'", TextView.class);
    target.textViewSearcherPhotoInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherPhoto_input, "field 'textViewSearcherPhotoInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto' and method 'onViewClicked'");
    target.relativeLayoutSearcherPhoto = Utils.castView(view, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto'", RelativeLayout.class);
    relativeLayoutSearcherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherExpRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherExp_right, "field 'textViewSearcherExpRight'", TextView.class);
    target.textViewSearcherExpInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherExp_input, "field 'textViewSearcherExpInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp' and method 'onViewClicked'");
    target.relativeLayoutSearcherExp = Utils.castView(view, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp'", RelativeLayout.class);
    relativeLayoutSearcherExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherAgeRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherAge_right, "field 'textViewSearcherAgeRight'", TextView.class);
    target.textViewSearcherAgeInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherAge_input, "field 'textViewSearcherAgeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge' and method 'onViewClicked'");
    target.relativeLayoutSearcherAge = Utils.castView(view, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge'", RelativeLayout.class);
    relativeLayoutSearcherAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two TextViews use the searcherNow ids, while the row they sit beside uses
    // relativeLayout_searcherAddressNow. Both sets of ids must exist in source.
    target.textViewSearcherNowRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherNow_right, "field 'textViewSearcherNowRight'", TextView.class);
    target.textViewSearcherNowInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherNow_input, "field 'textViewSearcherNowInput'", TextView.class);
    // The row view is stored as relativeLayoutSearcherAddressNow, matching the row id rather than
    // the TextView ids above.
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddressNow = Utils.castView(view, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow'", RelativeLayout.class);
    relativeLayoutSearcherAddressNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherHometownRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherHometown_right, "field 'textViewSearcherHometownRight'", TextView.class);
    target.textViewSearcherHometownInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherHometown_input, "field 'textViewSearcherHometownInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown' and method 'onViewClicked'");
    target.relativeLayoutSearcherHometown = Utils.castView(view, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown'", RelativeLayout.class);
    relativeLayoutSearcherHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherKeywordRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherKeyword_right, "field 'textViewSearcherKeywordRight'", TextView.class);
    target.textViewSearcherKeywordInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherKeyword_input, "field 'textViewSearcherKeywordInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword' and method 'onViewClicked'");
    target.relativeLayoutSearcherKeyword = Utils.castView(view, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword'", RelativeLayout.class);
    relativeLayoutSearcherKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherTimeRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherTime_right, "field 'textViewSearcherTimeRight'", TextView.class);
    target.textViewSearcherTimeInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherTime_input, "field 'textViewSearcherTimeInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime' and method 'onViewClicked'");
    target.relativeLayoutSearcherTime = Utils.castView(view, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime'", RelativeLayout.class);
    relativeLayoutSearcherTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewSearcherNameRight = Utils.findRequiredViewAsType(source, R.id.textView_searcherName_right, "field 'textViewSearcherNameRight'", TextView.class);
    target.textViewSearcherNameInput = Utils.findRequiredViewAsType(source, R.id.textView_searcherName_input, "field 'textViewSearcherNameInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName' and method 'onViewClicked'");
    target.relativeLayoutSearcherName = Utils.castView(view, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName'", RelativeLayout.class);
    relativeLayoutSearcherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the twelve rows, frameLayoutAnim has no paired TextViews, but it is still clickable
    // and routed to onViewClicked(View) like them.
    view = Utils.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = Utils.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'", FrameLayout.class);
    frameLayoutAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iconDelete is only bound. Clicks on it reach nothing through this class unless they land on
    // the delete row's area.
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", TextView.class);
    // The delete row's description names method 'onViewClicked', but its listener below calls a
    // different overload.
    view = Utils.findRequiredView(source, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete' and method 'onViewClicked'");
    target.relativeLayoutSearcherDelete = Utils.castView(view, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete'", RelativeLayout.class);
    relativeLayoutSearcherDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked(), so the activity gets no view for this click. That
        // overload must exist on the target alongside onViewClicked(View).
        target.onViewClicked();
      }
    });
    // buttonSearcherSearch and relativeLayoutSearcherBottom get no listener here, so unbind() only
    // nulls their target fields.
    target.buttonSearcherSearch = Utils.findRequiredViewAsType(source, R.id.button_searcher_search, "field 'buttonSearcherSearch'", Button.class);
    target.relativeLayoutSearcherBottom = Utils.findRequiredViewAsType(source, R.id.relativeLayout_searcher_bottom, "field 'relativeLayoutSearcherBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check runs before any field is cleared, so a repeated call leaves the target unchanged
    // and only throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each of the 41 fields assigned in the constructor is nulled, row by row in the same order,
    // followed by the five non-row views.
    target.textViewSearcherAddressRight = null;
    target.textViewSearcherAddressInput = null;
    target.relativeLayoutSearcherAddress = null;
    target.textViewSearcherSortRight = null;
    target.textViewSearcherSortInput = null;
    target.relativeLayoutSearcherSort = null;
    target.textViewSearcherEduRight = null;
    target.textViewSearcherEduInput = null;
    target.relativeLayoutSearcherEdu = null;
    target.textViewSearcherSexRight = null;
    target.textViewSearcherSexInput = null;
    target.relativeLayoutSearcherSex = null;
    target.textViewSearcherPhotoRight = null;
    target.textViewSearcherPhotoInput = null;
    target.relativeLayoutSearcherPhoto = null;
    target.textViewSearcherExpRight = null;
    target.textViewSearcherExpInput = null;
    target.relativeLayoutSearcherExp = null;
    target.textViewSearcherAgeRight = null;
    target.textViewSearcherAgeInput = null;
    target.relativeLayoutSearcherAge = null;
    target.textViewSearcherNowRight = null;
    target.textViewSearcherNowInput = null;
    target.relativeLayoutSearcherAddressNow = null;
    target.textViewSearcherHometownRight = null;
    target.textViewSearcherHometownInput = null;
    target.relativeLayoutSearcherHometown = null;
    target.textViewSearcherKeywordRight = null;
    target.textViewSearcherKeywordInput = null;
    target.relativeLayoutSearcherKeyword = null;
    target.textViewSearcherTimeRight = null;
    target.textViewSearcherTimeInput = null;
    target.relativeLayoutSearcherTime = null;
    target.textViewSearcherNameRight = null;
    target.textViewSearcherNameInput = null;
    target.relativeLayoutSearcherName = null;
    // frameLayoutAnim, iconDelete, the delete row, the search button and the bottom layout are the
    // non-row fields.
    target.frameLayoutAnim = null;
    target.iconDelete = null;
    target.relativeLayoutSearcherDelete = null;
    target.buttonSearcherSearch = null;
    target.relativeLayoutSearcherBottom = null;

    // Every listener is detached before its field is cleared, which drops the view's reference to
    // the captured target.
    relativeLayoutSearcherAddressView.setOnClickListener(null);
    relativeLayoutSearcherAddressView = null;
    relativeLayoutSearcherSortView.setOnClickListener(null);
    relativeLayoutSearcherSortView = null;
    relativeLayoutSearcherEduView.setOnClickListener(null);
    relativeLayoutSearcherEduView = null;
    relativeLayoutSearcherSexView.setOnClickListener(null);
    relativeLayoutSearcherSexView = null;
    relativeLayoutSearcherPhotoView.setOnClickListener(null);
    relativeLayoutSearcherPhotoView = null;
    relativeLayoutSearcherExpView.setOnClickListener(null);
    relativeLayoutSearcherExpView = null;
    relativeLayoutSearcherAgeView.setOnClickListener(null);
    relativeLayoutSearcherAgeView = null;
    relativeLayoutSearcherAddressNowView.setOnClickListener(null);
    relativeLayoutSearcherAddressNowView = null;
    relativeLayoutSearcherHometownView.setOnClickListener(null);
    relativeLayoutSearcherHometownView = null;
    relativeLayoutSearcherKeywordView.setOnClickListener(null);
    relativeLayoutSearcherKeywordView = null;
    relativeLayoutSearcherTimeView.setOnClickListener(null);
    relativeLayoutSearcherTimeView = null;
    relativeLayoutSearcherNameView.setOnClickListener(null);
    relativeLayoutSearcherNameView = null;
    frameLayoutAnimView.setOnClickListener(null);
    frameLayoutAnimView = null;
    // The delete row's listener is removed the same way, even though it called the no-argument
    // overload.
    relativeLayoutSearcherDeleteView.setOnClickListener(null);
    relativeLayoutSearcherDeleteView = null;

    // Cleared last so that the null check at the start rejects any later call.
    this.target = null;
  }
}
