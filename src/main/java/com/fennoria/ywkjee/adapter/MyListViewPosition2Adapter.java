package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.model.AllPostionPOJO;

import java.util.List;

/**
 * Rows of the second level of an asset code tree (the children of one first-level entry). Each
 * row shows the entry's name, with an arrow when next is "1" (the entry opens a further level).
 */
public class MyListViewPosition2Adapter extends BaseAdapter {

    private List<AllPostionPOJO.DataBean.NextsBeanX> list = null;
    private LayoutInflater inflater = null;

    /**
     * The caller's list is kept, not copied, so reloadAll changes the caller's list too.
     */
    public MyListViewPosition2Adapter(Context context, List<AllPostionPOJO.DataBean.NextsBeanX> list) {
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    class ViewHolder {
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
        AllPostionPOJO.DataBean.NextsBeanX data = list.get(position);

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
        viewHolder.textViewName.setText(data.getName());
        viewHolder.textViewArrow.setVisibility("1".equals(data.getNext()) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * With clear_old false, new items go after the current ones. If data is this same list,
     * clearing first leaves it empty.
     */
    public void reloadAll(List<AllPostionPOJO.DataBean.NextsBeanX> data, boolean clear_old) {
        if (clear_old) this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }
}
