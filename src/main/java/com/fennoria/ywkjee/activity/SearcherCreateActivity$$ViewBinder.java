/*
 * Wires the views of SearcherCreateActivity's layout into the activity's non-private fields, in
 * the form that ButterKnife's ViewBinder interface expects, and routes row taps back to the
 * activity. bind finds each view by resource id, casts it to the field's declared type and stores
 * it. For tappable rows it also attaches a DebouncingOnClickListener that forwards the tap to
 * onViewClicked. unbind clears the same 41 fields again. The activity calls ButterKnife.bind(this)
 * in onCreate right after setContentView, so every id used here must exist in the inflated layout
 * at that moment.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennoria.ywkjee.R;

/**
 * The type parameter lets the same binder fill any subclass of SearcherCreateActivity. It writes
 * the fields directly, so they must stay non-private and keep exactly these names and compatible
 * types.
 */
public class SearcherCreateActivity$$ViewBinder<T extends SearcherCreateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up, and source is the root it searches. The description
   * strings only feed the exception thrown when an id is absent or a cast fails. A missing view
   * therefore aborts binding at that point and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each listener is attached to whatever it
    // holds at that moment, so every setOnClickListener call must stay directly after the lookup
    // of its own row.
    View view;
    // Each criterion row is bound as a triple: an icon TextView on the right, a TextView that
    // shows the chosen value, and the RelativeLayout that receives the tap. This triple is the
    // work-address row.
    view = finder.findRequiredView(source, R.id.textView_searcherAddress_right, "field 'textViewSearcherAddressRight'");
    // castView infers its target type from the assignment, so changing a field's type in the
    // activity changes the cast here without an edit here. A mismatch with the layout only
    // surfaces at runtime.
    target.textViewSearcherAddressRight = finder.castView(view, R.id.textView_searcherAddress_right, "field 'textViewSearcherAddressRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherAddress_input, "field 'textViewSearcherAddressInput'");
    target.textViewSearcherAddressInput = finder.castView(view, R.id.textView_searcherAddress_input, "field 'textViewSearcherAddressInput'");
    // The description names both the field and the handler because this view serves as both. The
    // row layout, not its text children, is the click target.
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddress = finder.castView(view, R.id.relativeLayout_searcherAddress, "field 'relativeLayoutSearcherAddress'");
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap does not open a picker or launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so that onViewClicked can switch on its id. Every criterion row
        // shares this single handler.
        target.onViewClicked(v);
      }
    });
    // Job-category row triple, bound the same way as the address row.
    view = finder.findRequiredView(source, R.id.textView_searcherSort_right, "field 'textViewSearcherSortRight'");
    target.textViewSearcherSortRight = finder.castView(view, R.id.textView_searcherSort_right, "field 'textViewSearcherSortRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherSort_input, "field 'textViewSearcherSortInput'");
    target.textViewSearcherSortInput = finder.castView(view, R.id.textView_searcherSort_input, "field 'textViewSearcherSortInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort' and method 'onViewClicked'");
    target.relativeLayoutSearcherSort = finder.castView(view, R.id.relativeLayout_searcherSort, "field 'relativeLayoutSearcherSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Education row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherEdu_right, "field 'textViewSearcherEduRight'");
    target.textViewSearcherEduRight = finder.castView(view, R.id.textView_searcherEdu_right, "field 'textViewSearcherEduRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherEdu_input, "field 'textViewSearcherEduInput'");
    target.textViewSearcherEduInput = finder.castView(view, R.id.textView_searcherEdu_input, "field 'textViewSearcherEduInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu' and method 'onViewClicked'");
    target.relativeLayoutSearcherEdu = finder.castView(view, R.id.relativeLayout_searcherEdu, "field 'relativeLayoutSearcherEdu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Sex row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherSex_right, "field 'textViewSearcherSexRight'");
    target.textViewSearcherSexRight = finder.castView(view, R.id.textView_searcherSex_right, "field 'textViewSearcherSexRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherSex_input, "field 'textViewSearcherSexInput'");
    target.textViewSearcherSexInput = finder.castView(view, R.id.textView_searcherSex_input, "field 'textViewSearcherSexInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex' and method 'onViewClicked'");
    target.relativeLayoutSearcherSex = finder.castView(view, R.id.relativeLayout_searcherSex, "field 'relativeLayoutSearcherSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Photo row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherPhoto_right, "field 'textViewSearcherPhotoRight'");
    target.textViewSearcherPhotoRight = finder.castView(view, R.id.textView_searcherPhoto_right, "field 'textViewSearcherPhotoRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherPhoto_input, "field 'textViewSearcherPhotoInput'");
    target.textViewSearcherPhotoInput = finder.castView(view, R.id.textView_searcherPhoto_input, "field 'textViewSearcherPhotoInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto' and method 'onViewClicked'");
    target.relativeLayoutSearcherPhoto = finder.castView(view, R.id.relativeLayout_searcherPhoto, "field 'relativeLayoutSearcherPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Experience row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherExp_right, "field 'textViewSearcherExpRight'");
    target.textViewSearcherExpRight = finder.castView(view, R.id.textView_searcherExp_right, "field 'textViewSearcherExpRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherExp_input, "field 'textViewSearcherExpInput'");
    target.textViewSearcherExpInput = finder.castView(view, R.id.textView_searcherExp_input, "field 'textViewSearcherExpInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp' and method 'onViewClicked'");
    target.relativeLayoutSearcherExp = finder.castView(view, R.id.relativeLayout_searcherExp, "field 'relativeLayoutSearcherExp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Age row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherAge_right, "field 'textViewSearcherAgeRight'");
    target.textViewSearcherAgeRight = finder.castView(view, R.id.textView_searcherAge_right, "field 'textViewSearcherAgeRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherAge_input, "field 'textViewSearcherAgeInput'");
    target.textViewSearcherAgeInput = finder.castView(view, R.id.textView_searcherAge_input, "field 'textViewSearcherAgeInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge' and method 'onViewClicked'");
    target.relativeLayoutSearcherAge = finder.castView(view, R.id.relativeLayout_searcherAge, "field 'relativeLayoutSearcherAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The current-residence row mixes names. Its TextViews use the Now stem, while the tappable
    // layout id and field use AddressNow, and onViewClicked matches on
    // relativeLayout_searcherAddressNow.
    view = finder.findRequiredView(source, R.id.textView_searcherNow_right, "field 'textViewSearcherNowRight'");
    target.textViewSearcherNowRight = finder.castView(view, R.id.textView_searcherNow_right, "field 'textViewSearcherNowRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherNow_input, "field 'textViewSearcherNowInput'");
    target.textViewSearcherNowInput = finder.castView(view, R.id.textView_searcherNow_input, "field 'textViewSearcherNowInput'");
    // Only the layout id is checked in onViewClicked, so renaming the TextView ids does not affect
    // routing.
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow' and method 'onViewClicked'");
    target.relativeLayoutSearcherAddressNow = finder.castView(view, R.id.relativeLayout_searcherAddressNow, "field 'relativeLayoutSearcherAddressNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Hometown row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherHometown_right, "field 'textViewSearcherHometownRight'");
    target.textViewSearcherHometownRight = finder.castView(view, R.id.textView_searcherHometown_right, "field 'textViewSearcherHometownRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherHometown_input, "field 'textViewSearcherHometownInput'");
    target.textViewSearcherHometownInput = finder.castView(view, R.id.textView_searcherHometown_input, "field 'textViewSearcherHometownInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown' and method 'onViewClicked'");
    target.relativeLayoutSearcherHometown = finder.castView(view, R.id.relativeLayout_searcherHometown, "field 'relativeLayoutSearcherHometown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Keyword row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherKeyword_right, "field 'textViewSearcherKeywordRight'");
    target.textViewSearcherKeywordRight = finder.castView(view, R.id.textView_searcherKeyword_right, "field 'textViewSearcherKeywordRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherKeyword_input, "field 'textViewSearcherKeywordInput'");
    target.textViewSearcherKeywordInput = finder.castView(view, R.id.textView_searcherKeyword_input, "field 'textViewSearcherKeywordInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword' and method 'onViewClicked'");
    target.relativeLayoutSearcherKeyword = finder.castView(view, R.id.relativeLayout_searcherKeyword, "field 'relativeLayoutSearcherKeyword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Update-time row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherTime_right, "field 'textViewSearcherTimeRight'");
    target.textViewSearcherTimeRight = finder.castView(view, R.id.textView_searcherTime_right, "field 'textViewSearcherTimeRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherTime_input, "field 'textViewSearcherTimeInput'");
    target.textViewSearcherTimeInput = finder.castView(view, R.id.textView_searcherTime_input, "field 'textViewSearcherTimeInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime' and method 'onViewClicked'");
    target.relativeLayoutSearcherTime = finder.castView(view, R.id.relativeLayout_searcherTime, "field 'relativeLayoutSearcherTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Search-name row triple.
    view = finder.findRequiredView(source, R.id.textView_searcherName_right, "field 'textViewSearcherNameRight'");
    target.textViewSearcherNameRight = finder.castView(view, R.id.textView_searcherName_right, "field 'textViewSearcherNameRight'");
    view = finder.findRequiredView(source, R.id.textView_searcherName_input, "field 'textViewSearcherNameInput'");
    target.textViewSearcherNameInput = finder.castView(view, R.id.textView_searcherName_input, "field 'textViewSearcherNameInput'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName' and method 'onViewClicked'");
    target.relativeLayoutSearcherName = finder.castView(view, R.id.relativeLayout_searcherName, "field 'relativeLayoutSearcherName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The frame used as the busy overlay also gets the shared click handler. Its id matches no
    // case in onViewClicked, so a tap on it reaches the default branch and is consumed without
    // effect.
    view = finder.findRequiredView(source, R.id.frameLayout_anim, "field 'frameLayoutAnim' and method 'onViewClicked'");
    target.frameLayoutAnim = finder.castView(view, R.id.frameLayout_anim, "field 'frameLayoutAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete icon is bound only so initView can set its typeface. The tap target is the
    // surrounding row bound next.
    view = finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
    target.iconDelete = finder.castView(view, R.id.icon_delete, "field 'iconDelete'");
    view = finder.findRequiredView(source, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete' and method 'onViewClicked'");
    target.relativeLayoutSearcherDelete = finder.castView(view, R.id.relativeLayout_searcher_delete, "field 'relativeLayoutSearcherDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, which opens the delete confirmation. Every other row
        // calls the overload that takes the view.
        target.onViewClicked();
      }
    });
    // The search button gets no listener here. initView attaches one only when the intent extra
    // from equals "from_manage".
    view = finder.findRequiredView(source, R.id.button_searcher_search, "field 'buttonSearcherSearch'");
    target.buttonSearcherSearch = finder.castView(view, R.id.button_searcher_search, "field 'buttonSearcherSearch'");
    // The bottom bar holds the search button, and initView makes it visible in the same
    // from_manage case.
    view = finder.findRequiredView(source, R.id.relativeLayout_searcher_bottom, "field 'relativeLayoutSearcherBottom'");
    target.relativeLayoutSearcherBottom = finder.castView(view, R.id.relativeLayout_searcher_bottom, "field 'relativeLayoutSearcherBottom'");
  }

  /**
   * Releases the view references so the activity no longer holds them. Fields are cleared in the
   * order bind set them, but the click listeners stay attached to the view objects.
   */
  @Override public void unbind(T target) {
    // Each criterion triple is nulled in turn: right icon, value text, then row.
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
    // The overlay, delete icon, delete row, search button and bottom bar are cleared last,
    // matching their binding order.
    target.frameLayoutAnim = null;
    target.iconDelete = null;
    target.relativeLayoutSearcherDelete = null;
    target.buttonSearcherSearch = null;
    target.relativeLayoutSearcherBottom = null;
  }
}
