/*
 * Binds a list of interview records to the rows of a pull-to-refresh RecyclerView. Each row shows
 * a round avatar picked by sex, the name, a sex/age/education line, the time, the applied position
 * and a colored status badge. The adapter keeps the list by reference: setData swaps it,
 * reloadAll, insert, remove and clear change it, and every count and bind reads from it. Tapping a
 * row opens PtResumeActivity with the record's send, resume and job ids, the job title and a from
 * value of "1".
 */
package com.fennoria.ywkjee.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;
import com.fennoria.ywkjee.R;
import com.fennoria.ywkjee.Util.CircleTransform;
import com.fennoria.ywkjee.Util.DensityUtil;
import com.fennoria.ywkjee.activity.PtResumeActivity;
import com.fennoria.ywkjee.model.PtInterviewPOJO;

import java.util.List;

public class MyRecyclerViewPtInterviewAdapter extends BaseRecyclerAdapter<MyRecyclerViewPtInterviewAdapter.SimpleAdapterViewHolder> {
    /**
     * Held by reference, not copied, so reloadAll's clear and addAll also change the caller's
     * list; it must not be null, since the item count and every bind call into it.
     */
    private List<PtInterviewPOJO.DataBean> list;
    private Context context;
    private int smallCardHeight;
    private int largeCardHeight;

    public MyRecyclerViewPtInterviewAdapter(List<PtInterviewPOJO.DataBean> listData, Context context) {
        list = listData;
        this.context = context;
        // Both card heights are converted from dp to pixels once, through DensityUtil with this
        // context.
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Every row inflates the same layout because getAdapterItemViewType always returns 0;
        // isItem true makes the holder look up its child views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent ,false);
        return new SimpleAdapterViewHolder(view,true);
    }

    @Override
    public int getAdapterItemViewType (int position){
        return 0;
    }

    @Override
    public void onBindViewHolder (final MyRecyclerViewPtInterviewAdapter.SimpleAdapterViewHolder holder, final int position,
                                  boolean isItem){
        // Captured as final so the click listener set below reads the record bound now, not
        // whatever the position holds later.
        final PtInterviewPOJO.DataBean data = list.get(position);
        final String sex;
        // Only a sex of "1" maps to 男 (male); any other value, null included, maps to 女 (female);
        // calling equals on the literal keeps a null sex from throwing.
        if("1".equals(list.get(position).getSex())){
            sex = "男";
        }else{
            sex = "女";
        }

        // The avatar resource follows the mapped sex and is cut to a circle by CircleTransform
        // before Picasso puts it in the image view.
        int avatar = "男".equals(sex) ? R.mipmap.avatar_m : R.mipmap.avatar_f;
        Picasso.with(context)
                .load(avatar)
                .transform(new CircleTransform())
                .into(holder.imageView_resume_avatar);
        holder.textView_resume_name.setText(list.get(position).getName());
        // Joins sex, age and education with " | ", e.g. sex "1" and age 22 give "男 | 22岁 | "
        // followed by the education name; 岁 marks years of age.
        holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge()+"岁 | " + list.get(position).getEducation_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        // Prefixes the applied job's title with 应聘岗位 (position applied for); getPart_time_job() is
        // dereferenced here and in the click handler, so it must not be null.
        holder.textView_resume_intention.setText("应聘岗位: " + list.get(position).getPart_time_job().getTitle());

        // Interview status picks the badge: 0 is 未查看 (not viewed, orange), 1 is 未回复 (no reply,
        // red), 2 is 已同意 (accepted, green), 3 is 被婉拒 (declined, gray), 4 is 已删除 (deleted).
        if(list.get(position).getInterview_status()==0){
            holder.textView_resume_status.setText("未查看");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        }else if(list.get(position).getInterview_status()==1){
            holder.textView_resume_status.setText("未回复");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
        }else if(list.get(position).getInterview_status()==2){
            holder.textView_resume_status.setText("已同意");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        }else if(list.get(position).getInterview_status()==3){
            holder.textView_resume_status.setText("被婉拒");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        }else if(list.get(position).getInterview_status()==4){
            holder.textView_resume_status.setText("已删除");
            // Null removes the badge background, so a deleted record shows only the text.
            holder.textView_resume_status.setBackground(null);
        }

        // A new listener is set on each bind and replaces the one left from the row's earlier
        // item.
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("====>","item点击了");
                // Appending "" turns the id into a string so it can go into the Bundle with the
                // other values.
                String send_id = data.getId()+"";
                String resume_id = data.getPt_resume_id();
                String job_id = data.getPart_time_job().getId();
                String job_title = data.getPart_time_job().getTitle();

                Intent intent = new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("send_id",send_id);
                bundle.putString("resume_id",resume_id);
                bundle.putString("job_id",job_id);
                bundle.putString("job_title",job_title);
                // The receiving screen must read the same key names: send_id, resume_id, job_id,
                // job_title and from.
                bundle.putString("from","1");

                intent.putExtras(bundle);
                intent.setClass(context, PtResumeActivity.class);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount () {
        // The count is the list's live size, so any change to the list must be followed by a
        // notify call, as setData and reloadAll do.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false, so no child views are looked up and their fields
        // stay null; only holders from onCreateViewHolder can go through onBindViewHolder.
        return new SimpleAdapterViewHolder(view, false);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public int position;

        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;
        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            // The ids looked up here must exist in item_recyclerview_receiveresume.
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) itemView.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) itemView.findViewById(R.id.textView_resume_status);
            }
        }
    }

    public void setData(List<PtInterviewPOJO.DataBean> list) {
        // Swaps in the caller's list reference, then redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When clear is true the current rows are dropped first, so models replaces them;
     * when false, models is appended. Passing this same list with true leaves it empty.
     */
    public void reloadAll(List<PtInterviewPOJO.DataBean> models, boolean clear) {
        if(clear)
            this.list.clear();

        this.list.addAll(models);
        // Redraws all rows rather than only the added range.
        notifyDataSetChanged();
    }

    public void insert(PtInterviewPOJO.DataBean model, int position) {
        // insert, remove and clear hand this adapter's list to BaseRecyclerAdapter's helpers of
        // the same names.
        insert(list, model, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public PtInterviewPOJO.DataBean getItem(int position) {
        // A position at or past the end gives null, e.g. with 3 items position 3 returns null.
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }
}
