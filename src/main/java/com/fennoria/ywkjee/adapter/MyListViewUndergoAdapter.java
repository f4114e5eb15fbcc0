/*
 * Shows work-experience entries in a ListView, one item_listview_undergo row each. getView
 * inflates a row only when no recycled view is offered. It has ButterKnife fill a ViewHolder
 * through that holder's ViewBinder and keeps the holder as the view's tag, then writes three text
 * lines from the entry. reloadAll edits the constructor's list in place, so the caller's list
 * changes with it.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.model.ResumePOJO;

import java.util.List;

public class MyListViewUndergoAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<ResumePOJO.DataBean.ResumeWorkexpBean> list = null;

    public MyListViewUndergoAdapter(Context context, List<ResumePOJO.DataBean.ResumeWorkexpBean> list) {
        this.list = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an entry's id changes when entries before it are
        // removed.
        return position;
    }

    /**
     * 设置视图显示
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ResumePOJO.DataBean.ResumeWorkexpBean dataBean = list.get(position);

        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.item_listview_undergo, parent,
                    false);
            ButterKnife.bind(viewHolder, view);
            // Keeping the holder as the tag lets a recycled view reach its TextViews in the else
            // branch without new lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // For a start name A and an end name B the time line reads "A/B".
        viewHolder.itemListViewTime.setText(dataBean.getStarttime_name()+"/"+dataBean.getEndtime_name());
        viewHolder.itemListViewData.setText(dataBean.getPost()+" | "+
                dataBean.getCompany()+" | "+dataBean.getIndustry_name()+" | "+dataBean.getComkind_name()+" | "+
        dataBean.getScale_name());
        viewHolder.itemListViewContent.setText(dataBean.getContent());

        return view;
    }

    // 更新listView数据
    public void reloadAll(List<ResumePOJO.DataBean.ResumeWorkexpBean> list, boolean isClear) {
        // Without isClear the entries are appended, and notifyDataSetChanged redraws the rows in
        // both cases.
        if (isClear) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView itemListViewTime;
        TextView itemListViewData;
        TextView itemListViewContent;
    }
}
