/*
 * Lists a resume's language entries, one row each, with the language name and a second text built
 * from the proficiency degree and the level name. getView reuses recycled rows through a tagged
 * ViewHolder bound by ButterKnife. It maps the numeric degree to a label, then picks one of four
 * formats depending on which of the label and the level name are empty. reloadAll changes the
 * constructor's list in place and refreshes the view.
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

public class MyListViewLanguageAdapter extends BaseAdapter {

    private List<ResumePOJO.DataBean.ResumeLangBean> list = null;
    private LayoutInflater inflater = null;

    public MyListViewLanguageAdapter(Context context, List<ResumePOJO.DataBean.ResumeLangBean> list) {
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

    /**
     * Returns the bean itself, so callers must cast it to ResumeLangBean.
     */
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
        ResumePOJO.DataBean.ResumeLangBean resumeBean = list.get(position);

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_listview_language2, parent, false);
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only degrees 1, 2 and 3 get a label; any other value leaves it empty, which drops the
        // degree from the second text.
        String degreeName = "";
        if (resumeBean.getDegree() == 1) degreeName = "入门";
        else if (resumeBean.getDegree() == 2) degreeName = "熟练";
        else if (resumeBean.getDegree() == 3) degreeName = "精通";

        viewHolder.itemListViewData.setText(resumeBean.getLanguage_name());
        // Four cases: both parts give "  |  label  |  level", one part gives "  |  " plus that
        // part alone, and neither gives empty text. The empty text also clears whatever a recycled
        // row showed before.
        if (!"".equals(degreeName)) {
            if (!"".equals(resumeBean.getLevel_name()))
                viewHolder.itemListViewData2.setText("  |  " + degreeName + "  |  " + resumeBean.getLevel_name());
            else
                viewHolder.itemListViewData2.setText("  |  " + degreeName);
        } else {
            if (!"".equals(resumeBean.getLevel_name()))
                viewHolder.itemListViewData2.setText("  |  " + resumeBean.getLevel_name());
            else
                viewHolder.itemListViewData2.setText("");
        }
        return convertView;
    }

    /**
     * With clear_old false the new entries are appended; with true they replace the current ones.
     * Either way notifyDataSetChanged redraws the rows.
     */
    public void reloadAll(List<ResumePOJO.DataBean.ResumeLangBean> data, boolean clear_old) {
        if (clear_old) this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }


}
