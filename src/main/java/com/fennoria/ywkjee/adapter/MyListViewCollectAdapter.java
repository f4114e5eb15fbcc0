/*
 * Feeds a ListView with one row per saved resume favorite, showing an avatar, the name, a joined
 * summary line, the time and the intention. getView inflates a row only when no recycled view is
 * passed in. It binds a ViewHolder through ButterKnife and keeps that holder in the view's tag, so
 * later calls reuse it instead of looking the views up again. The adapter keeps the list it was
 * given rather than a copy, and reloadAll mutates that same list, so the caller sees the change.
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.model.CollectPOJO;

import java.util.List;

public class MyListViewCollectAdapter extends BaseAdapter {

    /**
     * Must be non-null: getCount, getView and reloadAll dereference it directly.
     */
    private List<CollectPOJO.DataBean.ResumeFavoriteBean> list = null;
    private LayoutInflater inflater = null;
    private Context context;

    public MyListViewCollectAdapter(Context context, List<CollectPOJO.DataBean.ResumeFavoriteBean> list) {
        this.list = list;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The fields are package-private so the ViewBinder in the same package can assign them.
     */
    class ViewHolder {
        ImageView imageViewResumeAvatar;
        TextView textViewResumeName;
        TextView textViewResumeData;
        TextView textViewResumeTime;
        TextView textViewResumeIntention;
        TextView textViewResumeStatus;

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
        // The position doubles as the id, so ids do not follow an item when reloadAll clears or
        // reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectPOJO.DataBean.ResumeFavoriteBean resumeBean = list.get(position);

        ViewHolder viewHolder = null;
        // Recycled rows already carry their holder in the tag; if the tag were not set at
        // inflation, the cast below would yield null.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_recyclerview_receiveresume, parent, false);
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the exact string "1" selects the first sex label; any other value, including null,
        // gives the second.
        String sex = "1".equals(resumeBean.getSex()) ? "男" : "女";
        // An empty avatar URL falls back to the bundled default image. Both paths apply
        // CircleTransform, so each one produces a circular image.
        if (!"".equals(resumeBean.getAvatar())) {
            Picasso.with(context).load(resumeBean.getAvatar()).transform(new CircleTransform()).into(viewHolder.imageViewResumeAvatar);
        } else {
            Picasso.with(context).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(viewHolder.imageViewResumeAvatar);
        }
        viewHolder.textViewResumeName.setText(resumeBean.getName());
        // Joins sex, age with its unit suffix, education and home address with " | "; for example,
        // age 25 renders as "25岁" in the second slot.
        viewHolder.textViewResumeData.setText(sex + " | " + resumeBean.getAge() + "岁 | " + resumeBean.getEducation_name() + " | " + resumeBean.getHomeaddress_name());
        viewHolder.textViewResumeTime.setText(resumeBean.getTime());
        viewHolder.textViewResumeIntention.setText("意向: " + resumeBean.getIntentionjobs());
        return convertView;
    }

    /**
     * With clear_old false the new items are appended after the existing ones; with true they
     * replace them. notifyDataSetChanged makes the ListView query getCount and getView again.
     */
    public void reloadAll(List<CollectPOJO.DataBean.ResumeFavoriteBean> data, boolean clear_old) {
        if (clear_old) this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }


}
