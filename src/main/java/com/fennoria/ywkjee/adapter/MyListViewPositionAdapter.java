package com.fennoria.ywkjee.adapter;

import android.content.Context;

import com.fennoria.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * Rows of the first level of an asset code tree (province.json, position.json, industry.json).
 * Each row shows the entry's name, with an arrow when next is "1" (the entry opens a further
 * level).
 */
public class MyListViewPositionAdapter extends MyListViewPositionLevelAdapter<AllPostionPOJO.DataBean> {

    /**
     * The caller's list is kept, not copied, so reloadAll changes the caller's list too.
     */
    public MyListViewPositionAdapter(Context context, List<AllPostionPOJO.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(AllPostionPOJO.DataBean data) {
        return data.getName();
    }

    @Override
    protected String getNext(AllPostionPOJO.DataBean data) {
        return data.getNext();
    }
}
