/*
 * Connects the search screen's views to a SearchActivity's fields. bind looks up each view by its
 * resource id in the given source, casts it to the field's type and stores it on the target. It
 * also gives the title-right text and the back layout click listeners that both forward to
 * target.onViewClicked. unbind clears the same ten fields. SearchActivity reaches bind through
 * ButterKnife.bind(this) right after setContentView, so the fields are set before any other setup
 * code reads them.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import co.lujun.androidtagview.TagContainerLayout;

import com.fennoria.ywkjee.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and cast in two steps; the quoted description only feeds the error
   * message if the id is absent from the source or the view has another type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    target.textViewSearchIcon = (TextView) finder.castView(view, R.id.textView_search_icon, "field 'textViewSearchIcon'");
    view = (View) finder.findRequiredView(source, R.id.editText_search_hint, "field 'editTextSearchHint'");
    target.editTextSearchHint = (EditText) finder.castView(view, R.id.editText_search_hint, "field 'editTextSearchHint'");
    view = (View) finder.findRequiredView(source, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    target.textViewSearchIcon2 = (TextView) finder.castView(view, R.id.textView_search_icon2, "field 'textViewSearchIcon2'");
    view = (View) finder.findRequiredView(source, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    target.frameLayoutSearch = (FrameLayout) finder.castView(view, R.id.frameLayout_search, "field 'frameLayoutSearch'");
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = (View) finder.findRequiredView(source, R.id.search_titleRight, "field 'searchTitleRight' and method 'onViewClicked'");
    target.searchTitleRight = (TextView) finder.castView(view, R.id.search_titleRight, "field 'searchTitleRight'");
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'");
    target.relativeLayoutSearchTop = (RelativeLayout) finder.castView(view, R.id.relativeLayout_search_top, "field 'relativeLayoutSearchTop'");
    view = (View) finder.findRequiredView(source, R.id.search_backLayout, "field 'searchBackLayout' and method 'onViewClicked'");
    target.searchBackLayout = (RelativeLayout) finder.castView(view, R.id.search_backLayout, "field 'searchBackLayout'");
    // Shares onViewClicked with the title-right listener; that method tells the two apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tagcontainerLayout_allSearch, "field 'tagcontainerLayoutAllSearch'");
    target.tagcontainerLayoutAllSearch = (TagContainerLayout) finder.castView(view, R.id.tagcontainerLayout_allSearch, "field 'tagcontainerLayoutAllSearch'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
    target.relativeLayoutSearchContent = (RelativeLayout) finder.castView(view, R.id.relativeLayout_search_content, "field 'relativeLayoutSearchContent'");
    view = (View) finder.findRequiredView(source, R.id.tagcontainerLayout_mySearch, "field 'tagcontainerLayoutMySearch'");
    target.tagcontainerLayoutMySearch = (TagContainerLayout) finder.castView(view, R.id.tagcontainerLayout_mySearch, "field 'tagcontainerLayoutMySearch'");
  }

  /**
   * Only the fields are cleared; listeners attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.textViewSearchIcon = null;
    target.editTextSearchHint = null;
    target.textViewSearchIcon2 = null;
    target.frameLayoutSearch = null;
    target.searchTitleRight = null;
    target.relativeLayoutSearchTop = null;
    target.searchBackLayout = null;
    target.tagcontainerLayoutAllSearch = null;
    target.relativeLayoutSearchContent = null;
    target.tagcontainerLayoutMySearch = null;
  }
}
