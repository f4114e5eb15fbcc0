package com.fennoria.ywkjee.adapter;

import android.content.Context;

import com.fennoria.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * Rows of the third level of an asset code tree (the children of one second-level entry). Each
 * row shows the entry's name, with an arrow when next is "1".
 */
public class MyListViewPosition3Adapter extends MyListViewPositionLevelAdapter<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> {

    /**
     * The caller's list is kept, not copied, so reloadAll changes the caller's list too.
     */
    public MyListViewPosition3Adapter(Context context, List<AllPostionPOJO.DataBean.NextsBeanX.NextsBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(AllPostionPOJO.DataBean.NextsBeanX.NextsBean data) {
        return data.getName();
    }

    @Override
    protected String getNext(AllPostionPOJO.DataBean.NextsBeanX.NextsBean data) {
        return data.getNext();
    }
}
