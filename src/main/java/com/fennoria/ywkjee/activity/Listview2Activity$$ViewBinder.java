/*
 * Binds the activity's required list view from its layout into the listViewShow field during bind,
 * and sets that field back to null in unbind.
 */
package com.fennoria.ywkjee.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

public class Listview2Activity$$ViewBinder<T extends Listview2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView_show, "field 'listViewShow'");
    target.listViewShow = finder.castView(view, R.id.listView_show, "field 'listViewShow'");
  }

  @Override public void unbind(T target) {
    target.listViewShow = null;
  }
}
