package com.fennoria.ywkjee.adapter;

import android.content.Context;

import com.fennoria.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * Rows of the second level of an asset code tree (the children of one first-level entry). Each
 * row shows the entry's name, with an arrow when next is "1" (the entry opens a further level).
 */
public class MyListViewPosition2Adapter extends MyListViewPositionLevelAdapter<AllPostionPOJO.DataBean.NextsBeanX> {

    /**
     * The caller's list is kept, not copied, so reloadAll changes the caller's list too.
     */
    public MyListViewPosition2Adapter(Context context, List<AllPostionPOJO.DataBean.NextsBeanX> list) {
        super(context, list);
    }

    @Override
    protected String getName(AllPostionPOJO.DataBean.NextsBeanX data) {
        return data.getName();
    }

    @Override
    protected String getNext(AllPostionPOJO.DataBean.NextsBeanX data) {
        return data.getNext();
    }
}
