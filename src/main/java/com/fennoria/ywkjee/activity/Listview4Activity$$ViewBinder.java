/*
 * Binds Listview4Activity's listViewShow field to the required view R.id.listView_show found
 * through the ButterKnife finder, failing if that view is absent, and sets the field back to null
 * on unbind.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class Listview4Activity$$ViewBinder<T extends Listview4Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_show, "field 'listViewShow'");
    target.listViewShow = finder.castView(view, R.id.listView_show, "field 'listViewShow'");
  }

  @Override public void unbind(T target) {
    target.listViewShow = null;
  }
}
