/*
 * Lists a resume's skills, showing the skill name and, when the numeric degree is known, a degree
 * label. It inflates the same item_listview_language2 row as the language adapter and reuses
 * recycled rows through a ButterKnife-bound ViewHolder stored in the view's tag. Unlike the
 * language adapter, it never shows a level name. reloadAll edits the constructor's list in place
 * and then refreshes the view.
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

public class MyListViewSkillAdapter extends BaseAdapter {

    private List<ResumePOJO.DataBean.ResumeSkillBean> list = null;
    private LayoutInflater inflater = null;

    public MyListViewSkillAdapter(Context context, List<ResumePOJO.DataBean.ResumeSkillBean> list) {
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    class ViewHolder {

        TextView itemListViewData;
        TextView itemListViewData2;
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
        ResumePOJO.DataBean.ResumeSkillBean resumeBean = list.get(position);

        ViewHolder viewHolder = null;
        // A new row gets its holder bound and stored in the tag here, which the else branch relies
        // on for later recycled rows.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_language2, parent, false);
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Degrees 1, 2 and 3 map to the three labels; any other value leaves the label empty.
        String degreeName = "";
        if (resumeBean.getDegree() == 1) degreeName = "入门";
        else if (resumeBean.getDegree() == 2) degreeName = "熟练";
        else if (resumeBean.getDegree() == 3) degreeName = "精通";

        viewHolder.itemListViewData.setText(resumeBean.getSkillname());
        // The else branch clears text that a recycled row may still show from a previous skill.
        if (!"".equals(degreeName)) {
            viewHolder.itemListViewData2.setText("  |  " + degreeName);
        } else {
            viewHolder.itemListViewData2.setText("");
        }
        return convertView;
    }

    /**
     * With clear_old false the new skills are appended; with true they replace the current ones
     * before the view refreshes.
     */
    public void reloadAll(List<ResumePOJO.DataBean.ResumeSkillBean> data, boolean clear_old) {
        if (clear_old) this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }


}
