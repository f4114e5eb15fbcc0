/*
 * Binds a list of company jobs to rows of item_listview_composition. Each row shows the job's
 * title, its update time, and a line joining salary and recruiting count.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.model.HomepagePOJO;

import java.util.List;

/**
 * The company's jobs on its home page: title, update date, and "salary | head count" as in the
 * job list of the positions tab.
 */
public class MyListViewComPositionAdapter extends BaseAdapter {

    private List<HomepagePOJO.DataBean.CompanyJobBean> list = null;
    private LayoutInflater inflater = null;

    /**
     * The caller's list is kept, not copied.
     */
    public MyListViewComPositionAdapter(Context context, List<HomepagePOJO.DataBean.CompanyJobBean> list) {
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps a row's three TextViews in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView textViewName;
        TextView textViewDate;
        TextView textViewData;
    }

    @Override
    public int getCount() {
        // The list must not be null, since getCount and getView read it directly. Later changes to
        // the caller's list show once the adapter is notified.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomepagePOJO.DataBean.CompanyJobBean job = list.get(position);

        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated and its holder is built once.
        // Otherwise the holder comes from the recycled row's tag, and only the texts are set
        // again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_composition, parent, false);
            viewHolder.textViewName = (TextView) convertView.findViewById(R.id.textView_comPosition_name);
            viewHolder.textViewDate = (TextView) convertView.findViewById(R.id.textView_comPosition_date);
            viewHolder.textViewData = (TextView) convertView.findViewById(R.id.textView_comPosition_data);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textViewName.setText(job.getJob_title());
        viewHolder.textViewDate.setText(job.getUpdatetime());
        // A recruiting_num of 0 shows as "若干人" instead of a count, e.g. "5000-8000 | 若干人".
        String numName = job.getRecruiting_num() == 0 ? "若干人" : job.getRecruiting_num() + "人";
        viewHolder.textViewData.setText(job.getSalary() + " | " + numName);
        return convertView;
    }
}
