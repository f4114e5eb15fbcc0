/*
 * Binds the two text fields of MyListViewSkillAdapter.ViewHolder to item_listView_data and
 * item_listView_data2, and nulls them in unbind. The ids are the same ones the language binder
 * uses, because both adapters inflate the same item_listview_language2 row layout.
 */
package com.fennoria.ywkjee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;

// ButterKnife finds this binder through its class name.
public class MyListViewSkillAdapter$ViewHolder$$ViewBinder<T extends MyListViewSkillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_listView_data, "field 'itemListViewData'");
        target.itemListViewData = (TextView) finder.castView(view, R.id.item_listView_data, "field 'itemListViewData'");
        view = (View) finder.findRequiredView(source, R.id.item_listView_data2, "field 'itemListViewData2'");
        target.itemListViewData2 = (TextView) finder.castView(view, R.id.item_listView_data2, "field 'itemListViewData2'");
    }

    @Override
    public void unbind(T target) {
        target.itemListViewData = null;
        target.itemListViewData2 = null;
    }
}
