/*
 * Binds nearby or recommended resumes to the rows of a pull-to-refresh RecyclerView and opens the
 * chosen resume on tap. onCreateViewHolder inflates a row and the holder finds its widgets, then
 * onBindViewHolder fills them from the list entry and sets a click listener. Unlike the
 * received-resume lists, no request goes to the server. A click only starts ResumeActivity with
 * the resume id and empty job fields. The list is held by reference and changed in place by
 * reloadAll, insert, remove and clear.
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
import com.fennoria.ywkjee.activity.ResumeActivity;
import com.fennoria.ywkjee.model.NearResumePOJO;

import java.util.List;

public class MyRecyclerViewRecommendAdapter extends BaseRecyclerAdapter<MyRecyclerViewRecommendAdapter.SimpleAdapterViewHolder> {

    /**
     * Held by reference, not copied; binds, counts and getItem read it directly.
     */
    private List<NearResumePOJO.DataBean> list;
    private Context context;
    private int largeCardHeight;//较大卡片高度
    private int smallCardHeight;//较小卡片高度

    public MyRecyclerViewRecommendAdapter(List<NearResumePOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        final NearResumePOJO.DataBean data = list.get(position);
        String sex;
        // Only the exact string "1" gives 男; any other value, null included, gives 女.
        if ("1".equals(list.get(position).getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }
        // Only the exact empty string falls back to a bundled image chosen by sex; any other value
        // goes to Picasso as a URL.
        if (!"".equals(list.get(position).getAvatar())) {
            Picasso.with(context).load(list.get(position).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);//头像
        }else {
            int avatar;
            if ("男".equals(sex)) {
                avatar = R.mipmap.avatar_m;
            } else {
                avatar = R.mipmap.avatar_f;
            }
            Picasso.with(context).load(avatar).transform(new CircleTransform()).into(holder.imageView_resume_avatar);//头像
        }
        holder.textView_resume_name.setText(list.get(position).getName());
        // For example, sex "0", age 24, education 本科 and home address 苏州 produce "女 | 24岁 | 本科 |
        // 苏州".
        holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge() + "岁" + " | " + list.get(position).getEducation_name() +" | "+ list.get(position).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs());

        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");
                // Here the entry's own id is the resume id; no send id is passed because nothing
                // was sent.
                String resume_id = data.getId();
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("resume_id",resume_id);
                // No job goes with this resume, so job id and title are empty strings, with
                // have_nor set to 1 and from set to NEWS for ResumeActivity to read.
                bundle.putString("job_id","");
                bundle.putString("job_title","");
                bundle.putString("have_nor","1");
                bundle.putString("from","NEWS");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {

        // The row count is the list size; a null list would throw here.
        return list.size();

    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {

        // Passing false skips the widget lookups, so every widget field of this holder stays null.
        return new SimpleAdapterViewHolder(view, false);

    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume,parent,false);
        return new SimpleAdapterViewHolder(view, true);
    }

    /**
     * Replaces the list reference and redraws everything; later in-place changes act on the new
     * list.
     */
    public void setData(List<NearResumePOJO.DataBean> list){
        this.list=list;
        notifyDataSetChanged();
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



        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item views get their widgets looked up, and the bind code uses them without
            // null checks, so it must only receive holders built with isItem true.
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) itemView.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) itemView.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView)itemView. findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) itemView.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) itemView.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) itemView.findViewById(R.id.textView_resume_status);

            }
        }
    }

    /**
     * With isClear true the held list is emptied before the new entries are appended, which
     * replaces a page. With false they are added after the existing ones. Either way the whole
     * list is redrawn.
     */
    public void reloadAll(List<NearResumePOJO.DataBean> list, boolean isClear) {
        if (isClear){
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * insert, remove and clear pass the held list to the base adapter's helpers of the same name.
     */
    public void insert(NearResumePOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null instead of throwing for a position at or past the end; with 2 entries, position
     * 2 gives null.
     */
    public NearResumePOJO.DataBean getItem(int position) {
        if (position <  list.size())
            return  list.get(position);
        return null;
    }
}
