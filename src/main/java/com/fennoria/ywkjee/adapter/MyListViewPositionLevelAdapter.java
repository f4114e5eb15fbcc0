package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennoria.ywkjee.R;

import java.util.List;

/**
 * Rows of one level of an asset code tree (model.AllPostionPOJO). Each row shows the entry's name,
 * with an arrow when next is "1" (the entry opens a further level). The subclasses name the level's
 * entry type and read its name and next.
 */
public abstract class MyListViewPositionLevelAdapter<T> extends BaseAdapter {

    private List<T> list = null;
    private LayoutInflater inflater = null;

    /**
     * The caller's list is kept, not copied, so reloadAll changes the caller's list too.
     */
    protected MyListViewPositionLevelAdapter(Context context, List<T> list) {
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The entry's name, shown in the row.
     */
    protected abstract String getName(T data);

    /**
     * The entry's next flag: "1" when it opens a further level.
     */
    protected abstract String getNext(T data);

    static class ViewHolder {
        TextView textViewName;
        TextView textViewArrow;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T data = list.get(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_position, parent, false);
            viewHolder.textViewName = (TextView) convertView.findViewById(R.id.textView_listPosition_name);
            viewHolder.textViewArrow = (TextView) convertView.findViewById(R.id.textView_listPosition_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textViewName.setText(getName(data));
        viewHolder.textViewArrow.setVisibility("1".equals(getNext(data)) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * With clear_old false, new items go after the current ones. If data is this same list,
     * clearing first leaves it empty.
     */
    public void reloadAll(List<T> data, boolean clear_old) {
        if (clear_old) this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }
}
