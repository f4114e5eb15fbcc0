/*
 * Wires the undergo list adapter's ViewHolder to its row layout: bind looks up each of the three
 * TextViews by id under the source view and stores it in the holder, and unbind drops those
 * references again.
 */
package com.fennoria.ywkjee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class MyListViewUndergoAdapter$ViewHolder$$ViewBinder<T extends MyListViewUndergoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // text names the field in that failure.
    view = finder.findRequiredView(source, R.id.item_listView_time, "field 'itemListViewTime'");
    target.itemListViewTime = finder.castView(view, R.id.item_listView_time, "field 'itemListViewTime'");
    view = finder.findRequiredView(source, R.id.item_listView_data, "field 'itemListViewData'");
    target.itemListViewData = finder.castView(view, R.id.item_listView_data, "field 'itemListViewData'");
    view = finder.findRequiredView(source, R.id.item_listView_content, "field 'itemListViewContent'");
    target.itemListViewContent = finder.castView(view, R.id.item_listView_content, "field 'itemListViewContent'");
  }

  @Override public void unbind(T target) {
    target.itemListViewTime = null;
    target.itemListViewData = null;
    target.itemListViewContent = null;
  }
}
