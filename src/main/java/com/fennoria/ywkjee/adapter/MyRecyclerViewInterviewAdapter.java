/*
 * Binds a list of interview records to item_recyclerview_receiveresume rows in a refreshable
 * RecyclerView built on BaseRecyclerAdapter. onCreateViewHolder inflates a row and looks up its
 * views, and onBindViewHolder fills in the avatar, summary lines and status badge from the record
 * at that position. A tap on a row opens ResumeActivity with that record's ids and details. The
 * record list is held by reference and shared by every method: setData swaps it, while reloadAll,
 * insert, remove and clear change it in place, so the caller's list changes with it.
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
import com.fennoria.ywkjee.model.InterviewPOJO;

import java.util.List;

public class MyRecyclerViewInterviewAdapter extends BaseRecyclerAdapter<MyRecyclerViewInterviewAdapter.SimpleAdapterViewHolder> {

    private Context context;
    private List<InterviewPOJO.DataBean> list;
    private int largeCardHeight;
    private int smallCardHeight;

    /**
     * Keeps the given list itself rather than a copy, so later appends or clears through this
     * adapter also change the caller's list.
     */
    public MyRecyclerViewInterviewAdapter(List<InterviewPOJO.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        largeCardHeight = DensityUtil.dip2px(context, 150);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        // The record is held in a final local so the click listener below reads this row's data
        // without indexing the list again.
        final InterviewPOJO.DataBean data = list.get(position);
        String sex;

        // Any sex code other than the string "1", including null, takes the second branch, and the
        // chosen label also picks the fallback avatar below.
        if ("1".equals(list.get(position).getSex())) {
            sex = "男";
        } else {
            sex = "女";
        }

        // A non-empty avatar URL is loaded and cropped by CircleTransform; an empty one falls back
        // to a bundled picture, e.g. code "1" gives avatar_m and "2" gives avatar_f.
        if (!"".equals(list.get(position).getAvatar())) {
            Picasso.with(context).load(list.get(position).getAvatar()).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        } else {
            int picid = R.mipmap.avatar_f;
            if ("男".equals(sex)) {
                picid = R.mipmap.avatar_m;
            }
            Picasso.with(context).load(picid).transform(new CircleTransform()).into(holder.imageView_resume_avatar);
        }

        holder.textView_resume_name.setText(list.get(position).getName());
        // Four fields are joined by " | " after the sex label, e.g. age 28 shows as the label,
        // then 28, then the education and home address names.
        holder.textView_resume_data.setText(sex + " | " + list.get(position).getAge() + " | " + list.get(position).getEducation_name() + " | " + list.get(position).getHomeaddress_name());
        holder.textView_resume_time.setText(list.get(position).getTime());
        holder.textView_resume_intention.setText("意向: " + list.get(position).getIntentionjobs() + "(" + list.get(position).getCompany_job().getJob_title() + ")");



        //面试状态
        holder.textView_resume_status.setText("");
        // Both are cleared first because holders are reused: without this, a row with code 4 or an
        // unknown code would keep the badge of the row it showed before.
        holder.textView_resume_status.setBackground(null);
        if (list.get(position).getInterview_status() == 0) {
            // Codes 0 to 3 set both the label and the background shape. Code 4 sets only the
            // label, and any other code leaves both cleared.
            holder.textView_resume_status.setText("未查看");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_orange));
        } else if (list.get(position).getInterview_status() == 1) {
            holder.textView_resume_status.setText("未回复");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_red));
        } else if (list.get(position).getInterview_status() == 2) {
            holder.textView_resume_status.setText("已同意");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        } else if (list.get(position).getInterview_status() == 3) {
            holder.textView_resume_status.setText("被婉拒");
            holder.textView_resume_status.setBackground(context.getResources().getDrawable(R.drawable.shape_gray));
        } else if (list.get(position).getInterview_status() == 4) {
            holder.textView_resume_status.setText("已删除");
        }



        //item的点击事件
        holder.relativeLayout_receiver_resume.setOnClickListener(new View.OnClickListener() {
            // Reads from the record captured at bind time, and each bind installs a new listener,
            // so a reused row opens the record it currently shows.
            @Override
            public void onClick(View v) {
                Log.i("====>", "item点击了");

                //获得当前item信息
                String send_id = data.getId();
                String resume_id = data.getResume_id();
                String job_id = data.getCompany_job().getId();
                String job_title = data.getCompany_job().getJob_title();
                String interview_time = data.getInterview_time();
                String remark = data.getRemark();
                //发布intent
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Each field goes in as a string under a fixed key; a getter that returns null
                // just stores null under that key.
                bundle.putString("send_id", send_id);
                bundle.putString("resume_id", resume_id);
                bundle.putString("job_id", job_id);
                bundle.putString("job_title", job_title);
                bundle.putString("interview_time", interview_time);
                bundle.putString("remark", remark);
                //从我的面试跳转过来的
                bundle.putString("from", "INTERVIEW");
                intent.putExtras(bundle);
                intent.setClass(context, ResumeActivity.class);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // Counts only the data list, so the list must not be null when the RecyclerView asks for
        // it.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here skip every view lookup and keep null fields, so onBindViewHolder
        // needs holders made by onCreateViewHolder.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row reports type 0, which is why onCreateViewHolder ignores viewType and always
        // inflates one layout.
        return 0;
    }

    /**
     * Replaces the list reference without copying and redraws everything; later in-place changes
     * then act on this new list.
     */
    public void setData(List<InterviewPOJO.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        //首先处理布局和子view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_receiveresume, parent, false);

        SimpleAdapterViewHolder holder = new SimpleAdapterViewHolder(view, true);
        return holder;
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayout_receiver_resume;
        private ImageView imageView_resume_avatar;

        private TextView textView_resume_name;
        private TextView textView_resume_data;
        private TextView textView_resume_time;
        private TextView textView_resume_intention;
        private TextView textView_resume_status;

        public int position;

        public SimpleAdapterViewHolder(View view, boolean isItem) {   //某一个holder
            //注意这个view，也就是在RecyclerAdapter中我们绑定的itemLayout
            super(view);
            if (isItem) {
                relativeLayout_receiver_resume = (RelativeLayout) view.findViewById(R.id.relativeLayout_receiver_resume);
                imageView_resume_avatar = (ImageView) view.findViewById(R.id.imageView_resume_avatar);
                textView_resume_name = (TextView) view.findViewById(R.id.textView_resume_name);
                textView_resume_data = (TextView) view.findViewById(R.id.textView_resume_data);
                textView_resume_time = (TextView) view.findViewById(R.id.textView_resume_time);
                textView_resume_intention = (TextView) view.findViewById(R.id.textView_resume_intention);
                textView_resume_status = (TextView) view.findViewById(R.id.textView_resume_status);
            }
        }

    }

    public void reloadAll(List<InterviewPOJO.DataBean> list, boolean clear) {
        if (clear) {
            // With clear set, old entries are dropped before the new ones are appended; without it
            // the page is added after the existing rows, e.g. 10 rows plus 10 gives 20.
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void insert(InterviewPOJO.DataBean data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public InterviewPOJO.DataBean getItem(int position) {
        // Returns null at or past the end instead of throwing, e.g. with size 5, position 5 gives
        // null.
        if (position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }

    }

}
